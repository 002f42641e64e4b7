/*
 * Implements the game library's image-loading callback by forwarding to the app's loadImage
 * extension, passing the default resource id twice.
 */
package com.galtevio.migu.app.utils

import android.content.Context
import android.widget.ImageView
import com.cmcm.cmgame.IImageLoader
import com.galtevio.migu.common.loadImage

class CmGameImageLoader : IImageLoader {


    override fun loadImage(context: Context, imageUrl: String, imageView: ImageView, defRsid: Int) {

        imageView.loadImage(imageUrl, defRsid, defRsid)
    }
}
