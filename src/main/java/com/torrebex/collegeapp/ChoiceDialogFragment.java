package com.torrebex.collegeapp;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ChoiceDialogFragment extends DialogFragment {

	View v;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Runs in onCreateView, before the view is attached, so the window feature can still be
		// requested.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
		
		v = inflater.inflate(R.layout.choicedialog, container, false);
		return v;
	}

	
}
