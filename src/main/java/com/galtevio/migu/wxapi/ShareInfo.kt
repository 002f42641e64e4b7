/*
 * Mutable data holder for the title, description, image and url of a share.
 */
package com.galtevio.migu.wxapi

import java.io.Serializable

/**
 * Serializable, so instances can go through Java object serialization.
 */
data class ShareInfo(var title: String, var desc: String, var image: String, var url: String):Serializable
