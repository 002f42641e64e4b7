/*
 * Pairs an ad image and URL with a list of TaskList entries from the task module.
 */
package com.galtevio.migu.module.my.mvp.model.entity

import com.galtevio.migu.module.task.mvp.model.entity.TaskList

data class TryPlayRedPacket(
    var ad_img: String,
    var ad_url: String,
    var list: List<TaskList>
)
