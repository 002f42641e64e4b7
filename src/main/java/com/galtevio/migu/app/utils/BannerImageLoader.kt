/*
 * Adapts the banner library's image loader to the app's shared loadImage extension, passing the
 * path as a string and ignoring null views.
 */
package com.galtevio.migu.app.utils

import android.content.Context
import android.widget.ImageView
import com.galtevio.migu.common.loadImage
import com.youth.banner.loader.ImageLoader

class BannerImageLoader : ImageLoader() {


    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        if (imageView != null) {
            imageView!!.loadImage(path.toString())
        }
    }

}
