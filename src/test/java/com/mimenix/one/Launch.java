package com.mimenix.one;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import loginserver.LoginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

// The start: launches vega_one as Android does, with the login server stand-in up, and prints the app's log and
// its screen before and after the splash animation. Run: mvn -q test -Dtest=Launch
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() throws Exception {
		HttpServer server = LoginServer.start(0);
		SdkConfig.ServerURL = "http://127.0.0.1:" + server.getAddress().getPort();
		ShadowLog.stream = System.out;
		ShadowChoreographer.setPaused(true);
		vega_one activity = Robolectric.buildActivity(vega_one.class).create().start().resume().visible().get();
		print("Screen", activity.findViewById(android.R.id.content), "");
		ShadowChoreographer.setPaused(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		print("Screen after the splash", activity.findViewById(android.R.id.content), "");
		server.stop(0);
	}

	private static void print(String title, View view, String indent) {
		System.out.println(indent + (title == null ? "" : title + ": ") + view.getClass().getName());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(null, ((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
