/* Stand-in for the Bytedance ad SDK's TTAdManager (not served), plain: see TTAdSdk. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
