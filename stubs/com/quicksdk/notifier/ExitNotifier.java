// Stand-in for the sign-in and payment SDK's ExitNotifier (the SDK is not rebuilt here).
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
