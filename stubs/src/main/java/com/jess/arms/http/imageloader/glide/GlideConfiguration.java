/* Stand-in for MVPArms (not served): its AppGlideModule; from it Glide's annotation processor generates GlideArms,
   GlideRequests and GlideRequest (with diskCacheStrategy and the other request options). */
package com.jess.arms.http.imageloader.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule(glideName = "GlideArms")
public class GlideConfiguration extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
