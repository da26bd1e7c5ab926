/*
 * Shows one full-screen translucent progress dialog at a time. The dialog is held in a static
 * field, so any caller can close it with removeDialog.
 */
package com.Quavaza.Soft.Weblogic.utills;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.R;

public class CustomProgressDialog {
	private static Dialog mDialog;

	public static void showProgressDialog(Context context, String msg, boolean cancelable) {
		// Dismisses any earlier dialog first; otherwise the field would be overwritten and the old
		// dialog left showing.
		removeDialog();

		mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.custom_progressbar, null);
		mDialog.setContentView(convertView);
		TextView txt = (TextView) convertView.findViewById(R.id.txtWait);
		// An empty message hides the text view, leaving only the rest of the layout.
		if(msg.equals("")){
			txt.setVisibility(View.GONE);
		}else{
		txt.setText(msg);
		txt.setVisibility(View.VISIBLE);
		}
		mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning true consumes the search key; every other key, including back, gets
				// default handling, which obeys setCancelable.
				if (keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				}
				return false;
			}
		});

		mDialog.setCancelable(cancelable);
		mDialog.show();
	}

	public static void removeDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
	}
}
