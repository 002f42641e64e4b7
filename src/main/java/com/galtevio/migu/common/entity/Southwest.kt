/*
 * Immutable latitude/longitude pair with value-based equality and copy support.
 */
package com.galtevio.migu.common.entity

data class Southwest(val lat: Double, val lng: Double)
