/* Stand-in for the Bytedance ad SDK (com.bytedance.sdk.openadsdk, not served), plain: there is no ad service, so
 * every splash request ends in onError and the app's own splash image runs. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    /** The error code answered when no ad can be had. */
    static final int ERROR_NO_AD = 20001;

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative() {
                @Override
                public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener) {
                    // Answered later on the main thread, as the SDK answers after its request.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(ERROR_NO_AD, "no ad service for code id " + adSlot.getCodeId());
                        }
                    });
                }
            };
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
