/*
 * Pairs the northeast and southwest corner points that bound an area.
 */
package com.galtevio.migu.common.entity

data class Bounds(
    val northeast: Northeast,
    val southwest: Southwest
)
