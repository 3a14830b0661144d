package com.mimenix.one;

public class SdkConfig {
	// 游戏登录服务器地址 (本机); a test or a try may point it at the port of the server that it started
	public static String ServerURL = "http://127.0.0.1:8080";
}
