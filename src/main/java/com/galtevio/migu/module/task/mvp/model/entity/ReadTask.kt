/*
 * A mutable data class that bundles an app's logo, name and description with a money string, SDK
 * code, task number, integer type code and URL.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class ReadTask(var app_logo: String,
                    var app_name: String,
                    var desc: String,
                    var money: String,
                    var sdk_code: String,
                    var task_no: String,
                    var type: Int,
                    var url: String)
