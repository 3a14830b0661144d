// Stand-in for the sign-in and payment SDK's InitNotifier (the SDK is not rebuilt here).
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();
	void onFailed(String code, String msg);
}
