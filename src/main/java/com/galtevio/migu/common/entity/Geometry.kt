/*
 * Groups a result's bounds, location point, location type and viewport together.
 */
package com.galtevio.migu.common.entity

data class Geometry(
    val bounds: Bounds,
    val location: Location,
    val location_type: String,
    val viewport: Viewport
)
