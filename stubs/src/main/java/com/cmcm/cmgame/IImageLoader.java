/* Stand-in for the cmgame SDK's IImageLoader (com.cmcm.cmgame, not served): the app's loader the SDK draws icons with. */
package com.cmcm.cmgame;

import android.content.Context;
import android.widget.ImageView;

public interface IImageLoader {
    void loadImage(Context context, String imageUrl, ImageView imageView, int defRsid);
}
