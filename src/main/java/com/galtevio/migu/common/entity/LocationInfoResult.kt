/*
 * Describes one location result: address parts, formatted address, geometry, place id, types.
 */
package com.galtevio.migu.common.entity

data class LocationInfoResult(
    val address_components: List<AddressComponent>,
    val formatted_address: String,
    val geometry: Geometry,
    val place_id: String,
    val types: List<String>
)
