// Stand-in for the sign-in and payment SDK's LogoutNotifier (the SDK is not rebuilt here).
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();
	void onFailed(String code, String msg);
}
