// Small replacement for the NDK message helper (no registry serves it), written from its callers: a message from
// the game's native side names a public method of the receiver and carries its parameters; a message to the native
// side goes to the engine stand-in, which logs it.
package com.easyndk.classes;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidNDKHelper {
	private static final String NAME = "calling_method_name";
	private static final String PARAMS = "calling_method_params";
	private static Object receiver;

	public static void SetNDKReciever(Object reciever) {
		receiver = reciever;
	}

	// Called by the native side with {"calling_method_name": ..., "calling_method_params": {...}}.
	public static void RecieveCppMessage(String message) throws Exception {
		JSONObject json = new JSONObject(message);
		receiver.getClass().getMethod(json.getString(NAME), JSONObject.class).invoke(receiver, json.optJSONObject(PARAMS));
	}

	public static void SendMessageWithParameters(String methodName, JSONObject params) {
		try {
			Log.i("AndroidNDKHelper", new JSONObject().put(NAME, methodName).put(PARAMS, params).toString());
		} catch (JSONException e) {
			Log.e("AndroidNDKHelper", "bad message to " + methodName, e);
		}
	}
}
