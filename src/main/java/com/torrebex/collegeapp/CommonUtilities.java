package com.torrebex.collegeapp;

import android.content.Context;
import android.content.Intent;

/**
 * Constants for GCM registration and for broadcasting messages to the UI.
 */
public final class CommonUtilities {
	
	// give your server registration url here
	static final String SERVER_URL = "http://collegeapp-server.example/gcm_module/register.php"; 
 
    // Google project id
    static final String SENDER_ID = "YOUR_GCM_SENDER_ID"; 
 
    /**
     * Tag used on log messages.
     */
    static final String TAG = "AndroidHive GCM";
 
    /**
     * Receivers must register for this exact action string to get displayMessage broadcasts.
     */
    static final String DISPLAY_MESSAGE_ACTION =
            "com.androidhive.pushnotifications.DISPLAY_MESSAGE";
 
    static final String EXTRA_MESSAGE = "message";
 
    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
        // The text travels under EXTRA_MESSAGE and reaches every receiver registered for the
        // action.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
