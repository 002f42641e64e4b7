/*
 * Holds a latitude and longitude pair as double values.
 */
package com.galtevio.migu.common.entity

data class Location(
    val lat: Double,
    val lng: Double
)
