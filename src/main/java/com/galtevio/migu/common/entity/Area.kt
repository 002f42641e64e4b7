package com.galtevio.migu.common.entity

/**
 * An area picked in AreaDialog, shown by its name.
 */
data class Area(val name: String)
