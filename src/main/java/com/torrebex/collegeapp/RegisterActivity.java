/*
 * An empty name raises an alert and keeps the user here. Otherwise the year goes into
 * SingletonClass first and is read back from there for the preferences, then the main screen
 * replaces this one.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

/**
 * Asks for the user's name and year; both are stored in "ActivationPreference" and the main
 * screen opens.
 */
public class RegisterActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		final EditText name = (EditText) findViewById(R.id.name);
		final RadioButton second = (RadioButton) findViewById(R.id.second);
		findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = name.getText().toString().trim();
				if (text.length() == 0) {
					new AlertDialogManager().showAlertDialog(RegisterActivity.this,
							"Register", "Please enter your name", false);
					return;
				}
				// Only the second-year button is read, and anything else counts as First.
				SingletonClass.getinstance().setyear(second.isChecked() ? "Second" : "First");
				// commit writes synchronously, so the launcher's later read of year sees the new
				// value.
				getSharedPreferences("ActivationPreference", MODE_PRIVATE).edit()
						.putString("name", text)
						.putString("year", SingletonClass.getinstance().getyear()).commit();
				startActivity(new Intent(RegisterActivity.this, DrawerActivity.class));
				finish();
			}
		});
	}
}
