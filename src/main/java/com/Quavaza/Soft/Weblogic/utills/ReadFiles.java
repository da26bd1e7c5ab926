/*
 * Reads a raw resource as text line by line and joins the lines with no separator, so line breaks
 * are dropped: "a\nb" comes back as "ab".
 */
package com.Quavaza.Soft.Weblogic.utills;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadFiles {
	public static String readRawFileAsString(Context ctx, int resourceId)
			throws IOException {
		InputStream is = ctx.getResources().openRawResource(resourceId);
		// Decodes with the platform default charset.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		String line;
		StringBuffer buffer = new StringBuffer();
		while ((line = reader.readLine()) != null) {
			buffer.append(line);
		}
		reader.close();
		return buffer.toString();
	}
}
