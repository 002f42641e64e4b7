/*
 * Holds a banner image and its link, and can be passed through Java serialization.
 */
package com.galtevio.migu.module.home.mvp.model.entity

import java.io.Serializable

/**
 * 功 能:首页Banner的Bean
 */
data class HomeBanner(var ad_img: String, var url: String):Serializable{

    /**
     * Overrides the data class's default string form, so it gives only ad_img and leaves out url.
     */
    override fun toString(): String {
        return ad_img
    }
}
