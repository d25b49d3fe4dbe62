/*
 * Shows the choicedialog layout as a frameless Holo Light dialog without a title. onCreate sets
 * the style first, then onCreateView requests the no-title feature on the dialog's window,
 * inflates the layout without attaching it, and keeps the inflated view in v.
 */
package com.torrebex.collegeapp;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ChoiceDialogFragment extends DialogFragment {

	View v;

	// The style takes effect only when set before the dialog is created.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		v = inflater.inflate(R.layout.choicedialog, container, false);
		return v;
	}

	
}
