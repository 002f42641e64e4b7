/*
 * Holds one address part with long and short names and type tags.
 */
package com.galtevio.migu.common.entity

data class AddressComponent(
    val long_name: String,
    val short_name: String,
    val types: List<String>
)
