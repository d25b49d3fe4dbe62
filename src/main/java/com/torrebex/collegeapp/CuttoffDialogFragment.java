/*
 * Frameless, title-less dialog that lays SingletonClass's cutoff list out in a TableFixHeaders
 * table through a MatrixTableAdapter.
 */
package com.torrebex.collegeapp;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.inqbarna.tablefixheaders.TableFixHeaders;

public class CuttoffDialogFragment extends DialogFragment {
	View v;
	// The style takes effect only when set before the dialog is created.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
	}
	@Override
	public View onCreateView(LayoutInflater inflate, ViewGroup container,
			Bundle savedInstanceState) {
		// The no-title feature has to be requested before the dialog's content view is set, so it
		// comes before inflation here.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		v = inflate.inflate(R.layout.table, container, false);
		TableFixHeaders tableFixHeaders = (TableFixHeaders) v.findViewById(R.id.table);
        MatrixTableAdapter<String> matrixTableAdapter = new MatrixTableAdapter<String>(getActivity(),SingletonClass.getinstance().getCutlist());
        tableFixHeaders.setAdapter(matrixTableAdapter);
		return v;
	}
}
