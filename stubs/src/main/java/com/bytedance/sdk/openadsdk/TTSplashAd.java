/* Stand-in for the Bytedance ad SDK's TTSplashAd (not served), plain: see TTAdSdk. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();

    void setNotAllowSdkCountdown();
}
