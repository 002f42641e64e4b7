package com.drabevia.sdk.mduisdk.network;

public class TraceLog {
	private static final String TAG=TraceLog.class.getSimpleName();
	// Logging is disabled; messages are discarded.
	public static void trace(String msg){
	}

}
