/*
 * Builds a platform alert from the title and message and shows it at once; the only button closes
 * it and reports nothing back to the caller.
 */
package com.torrebex.collegeapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows a one-button alert; status, when given, picks an info (true) or alert (false) icon.
 */
public class AlertDialogManager {
	public void showAlertDialog(Context context, String title, String message, Boolean status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		// A null status leaves the dialog without an icon; unboxing it before this check would
		// throw.
		if (status != null) {
			builder.setIcon(status ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
		}
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
