/* Stand-in for Banner 1.x (com.youth.banner, not served; 2.x is androidx and dropped this class): how a banner shows
   one image; a subclass loads the path into the ImageView that createImageView makes. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
