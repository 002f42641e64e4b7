/*
 * Holds a single image string and is Serializable, so Java serialization can write it.
 */
package com.galtevio.migu.common.entity

import java.io.Serializable

data class SplashAd(val img: String) : Serializable
