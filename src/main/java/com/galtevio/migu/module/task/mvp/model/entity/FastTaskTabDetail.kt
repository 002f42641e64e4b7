/*
 * Holds the details of one task item in nine mutable, non-null properties, with money kept as a
 * String; as a data class, equality and copy cover all nine.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class FastTaskTabDetail(
        var id:String ,
        var is_screenshot:Int ,
        var item_money:String ,
        var item_name:String ,
        var item_remark:String ,
        var judgement_field:String ,
        var status:Int ,
        var status_text:String ,
        var task_sub_id:String
)
