/*
 * Recommended-task payload: an image, a link and a mutable list of TaskList entries.
 */
package com.galtevio.migu.module.recommend.mvp.model.entity

import com.galtevio.migu.module.task.mvp.model.entity.TaskList

data class RecommendTask (
        var exquisite_img:String,
        var exquisite_url:String,
        var recommend_task: MutableList<TaskList>
        )
