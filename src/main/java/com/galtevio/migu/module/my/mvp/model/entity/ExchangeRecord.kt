/*
 * Row type for the paged withdrawal record list returned by getExchangeRecord.
 */
package com.galtevio.migu.module.my.mvp.model.entity

/**
 * Property names keep the server's snake_case keys; desc is typed Any, so it accepts any value
 * shape.
 */
data class ExchangeRecord(var account_no: String,
                          var create_time: String,
                          var desc: Any,
                          var head_img: String,
                          var money: String,
                          var nickname: String,
                          var s_time: Int,
                          var status: Int,
                          var str_time: String,
                          var type: Int)
