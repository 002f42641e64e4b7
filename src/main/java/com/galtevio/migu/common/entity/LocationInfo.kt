/*
 * Wraps a list of location results together with a status string.
 */
package com.galtevio.migu.common.entity

data class LocationInfo(
    val results: List<LocationInfoResult>,
    val status: String
)
