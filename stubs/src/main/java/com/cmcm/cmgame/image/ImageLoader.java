/* Stand-in for the cmgame SDK's ImageLoader (not served): draws an icon through the app's IImageLoader given to
 * CmGameSdk.init, with the SDK's placeholder drawable. */
package com.cmcm.cmgame.image;

import android.content.Context;
import android.widget.ImageView;

import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.IImageLoader;

public final class ImageLoader {
    private ImageLoader() {
    }

    public static void display(Context context, String url, ImageView imageView) {
        int placeholder = context.getResources().getIdentifier("cmgame_sdk_default_loading_game", "drawable",
                context.getPackageName());
        IImageLoader loader = CmGameSdk.getImageLoader();
        if (loader != null) {
            loader.loadImage(context, url, imageView, placeholder);
        } else {
            imageView.setImageResource(placeholder);
        }
    }
}
