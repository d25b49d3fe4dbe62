/*
 * Shared helpers for the Robolectric tests. `start` boots the launcher with stored preferences,
 * `next` builds whatever activity was last started, `idle` and `await` drive the main looper, and
 * `serveDrive` runs a local HTTP server. One static server is shared by every test in the JVM.
 */
package com.torrebex.collegeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Starts the app from its launcher, and serves stubs/drive as the drive folder. */
final class TestApp {
	/**
	 * Created on the first `serveDrive` call and never stopped.
	 */
	private static HttpServer drive;

	/** Launches the launcher (database built and opened) with the given stored name and year. */
	static MainActivity start(String name, String year) {
		// Runs AsyncTasks inline and replaces any queueing executor an earlier test set, so
		// launcher setup finishes before `setupActivity` returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// A null name writes nothing to the activation preferences.
		if (name != null) {
			org.robolectric.RuntimeEnvironment.getApplication()
					.getSharedPreferences("ActivationPreference", 0).edit()
					.putString("name", name).putString("year", year).commit();
		}
		return Robolectric.setupActivity(MainActivity.class);
	}

	static DatabaseHandler handler() {
		return new DatabaseHandler(SingletonClass.getinstance().getDb());
	}

	/** Starts the activity that from's last startActivity asked for. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) {
		// If nothing was started the intent is null, and the next line throws a
		// NullPointerException.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			T activity = Robolectric.buildActivity(type, intent).setup().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds, for a network answer. */
	static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Gives up after 200 rounds of 25 ms, about 5 s, without failing; the caller's assertions
		// report the timeout.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle();
		}
	}

	/** Points the drive setting at a local server of stubs/drive. */
	static synchronized void serveDrive() throws Exception {
		if (drive == null) {
			drive = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			drive.createContext("/", exchange -> {
				// Maps the request path onto the stubs/drive folder, relative to the working
				// directory.
				File file = new File("stubs/drive", exchange.getRequestURI().getPath());
				byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
				// A missing file gets a 404, and any empty body is sent with length -1, meaning no
				// body.
				exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
			drive.start();
		}
		// Port 0 lets the system pick a free port; the property is reset on every call, even when
		// the server already exists.
		System.setProperty("collegeapp.drive", "http://127.0.0.1:" + drive.getAddress().getPort() + "/");
	}
}
