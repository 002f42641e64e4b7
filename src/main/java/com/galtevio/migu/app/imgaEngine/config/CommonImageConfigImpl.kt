package com.galtevio.migu.app.imgaEngine.config

import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * What to load with Glide: the url, the view to show it in and the disk cache strategy
 * (AUTOMATIC unless set). Made through [builder].
 */
class CommonImageConfigImpl private constructor(builder: Builder) {
    val url: String? = builder.url
    val imageView: ImageView? = builder.imageView
    val cacheStrategy: DiskCacheStrategy = builder.cacheStrategy

    class Builder {
        internal var url: String? = null
        internal var imageView: ImageView? = null
        internal var cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC

        fun url(url: String?) = apply { this.url = url }

        fun imageView(imageView: ImageView) = apply { this.imageView = imageView }

        fun cacheStrategy(strategy: DiskCacheStrategy) = apply { this.cacheStrategy = strategy }

        fun build() = CommonImageConfigImpl(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
