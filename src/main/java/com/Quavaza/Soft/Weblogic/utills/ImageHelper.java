/*
 * Decodes an image file into a Bitmap shrunk by a power of two while both sides stay at least 200
 * pixels. It reads the file twice, first for its dimensions only and then for the pixels.
 */
package com.Quavaza.Soft.Weblogic.utills;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageHelper {


	public Bitmap decodeFile(File f)throws OutOfMemoryError{
		try {
			//Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			int scale = 1;
			o.inJustDecodeBounds = true;
			FileInputStream fis = new FileInputStream(f);
			BitmapFactory.decodeStream(fis, null, o);
			fis.close();

			// Halve the size while both sides stay at least REQUIRED_SIZE
			int REQUIRED_SIZE = 200;
			int width = o.outWidth;
			int height = o.outHeight;
			// Example: 1000x800 becomes 500x400 (scale 2), then 250x200 (scale 4), then stops
			// because 125 < 200, so inSampleSize is 4.
			while (width / 2 >= REQUIRED_SIZE && height / 2 >= REQUIRED_SIZE) {
				width /= 2;
				height /= 2;
				scale *= 2;
			}

			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;

			fis = new FileInputStream(f);
			try {
				return BitmapFactory.decodeStream(fis, null, o2);
			} finally {
				fis.close();
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached when the file is missing or reading fails.
		return null;
	}
}
