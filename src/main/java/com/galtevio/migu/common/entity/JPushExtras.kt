/*
 * Holds one mutable url string; unlike its sibling entities, it is not a data class.
 */
package com.galtevio.migu.common.entity

class JPushExtras(
    var url: String

)
