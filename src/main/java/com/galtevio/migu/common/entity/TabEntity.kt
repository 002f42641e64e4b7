package com.galtevio.migu.common.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A text-only tab: no selected or unselected icon.
 */
class TabEntity(private val title: String) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
