/*
 * Drives the feedback screen. The Model loads the contact way to show and submits feedback text
 * with a phone contact, and the View displays the contact way and confirms submission.
 */
package com.galtevio.migu.module.my.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.my.mvp.model.entity.FeedBackContactWay

import io.reactivex.Observable

/**
 * @Title: UserFeedbackContract
 * @Description: 用户反馈 contract
 */
interface UserFeedbackContract {
    /**
     * commitFeedBack returns BaseJson<Any>, so a successful submit carries no typed data.
     */
    interface Model : IModel {
        // 获取反馈的联系方式
        fun getFeedBackInfoContactWay(): Observable<BaseJson<FeedBackContactWay>>

        /**
         * 提交反馈
         * feedBackContent 反馈内容
         * phone 联系方式
         */
        fun commitFeedBack(feedBackContent: String, phone: String): Observable<BaseJson<Any>>
    }

    interface View : IView {
        // 显示反馈的联系方式
        fun showFeedBackContactWay(data: FeedBackContactWay)

        // 提交反馈成功
        fun commitFeedBackSuccess()
    }
}
