/*
 * Holds the latitude and longitude of the northeast bounding corner.
 */
package com.galtevio.migu.common.entity

data class Northeast(
    val lat: Double,
    val lng: Double
)
