/* Stand-in for oy ImageSelector (not served): how the selector shows one image. */
package com.oy.imageselector.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
