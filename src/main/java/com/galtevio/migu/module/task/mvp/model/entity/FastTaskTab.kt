/*
 * Groups a titled, identified tab with its list of FastTaskTabDetail entries.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class FastTaskTab(
    var detail: List<FastTaskTabDetail>,
    var id: String,
    var title: String
)
