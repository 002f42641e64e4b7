/*
 * Holds a tab's integer id and title together with its list of HighTaskTabDetail entries.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class HighTaskTab(
    var detail: List<HighTaskTabDetail>,
    var id: Int,
    var title: String
)
