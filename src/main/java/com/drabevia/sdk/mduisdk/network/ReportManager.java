/*
 * Forwards event ids to a single Reporter that is created lazily and shared across calls. report
 * is synchronized, ignores a null context and prints any exception rather than throwing it.
 */
package com.drabevia.sdk.mduisdk.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ReportManager {
	private static Map<String, String> cachedMap = new HashMap<String, String>();
	private static Reporter reporter;
	public static synchronized void report(Context context, String eventId) {
		if (context == null) {
			return;
		}
		try {
			boolean success = ensureInit(context);
			if (success) {
				reporter.report(eventId);
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	// Lazily creates the reporter
	public static boolean ensureInit(Context context) {
		if (context == null) {
			return false;
		}
		// The reporter is built from the first non-null context and is reused afterwards, even
		// when later calls pass a different context.
		if (reporter == null) {
			reporter = new Reporter(context);
		}
		return reporter != null;
	}

}
