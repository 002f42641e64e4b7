/*
 * Contact details (email, mobile, qq, wx) returned by the GET feedback endpoint.
 */
package com.galtevio.migu.module.my.mvp.model.entity

data class FeedBackContactWay(var email: String,
                              var mobile: String,
                              var qq: String,
                              var wx: String)
