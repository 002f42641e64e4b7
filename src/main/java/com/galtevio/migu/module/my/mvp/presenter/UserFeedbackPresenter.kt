/*
 * Loads the feedback contact details and submits feedback text with a phone number for the user
 * feedback screen. Both requests follow the same path: the model observable is composed with
 * RxUtils.applySchedulers(mRootView) and consumed by an ErrorHandleSubscriber. Errors are routed
 * to the field-injected mErrorHandler, which must be set before either method runs. Only emitted
 * results reach the view, through showFeedBackContactWay or commitFeedBackSuccess.
 */
package com.galtevio.migu.module.my.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.my.mvp.contract.UserFeedbackContract
import com.galtevio.migu.module.my.mvp.model.entity.FeedBackContactWay
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class UserFeedbackPresenter @Inject constructor(model: UserFeedbackContract.Model, view: UserFeedbackContract.View)
    : BasePresenter<UserFeedbackContract.Model, UserFeedbackContract.View>(model, view) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * 获取反馈联系方式
     */
    fun getFeedBackInfoContactWay() {
        mModel.getFeedBackInfoContactWay().compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseJson<FeedBackContactWay>>(mErrorHandler) {
            override fun onNext(result: BaseJson<FeedBackContactWay>) {
                // result.data goes to the view without a null check, so the view must cope with
                // whatever the response carries.
                mRootView.showFeedBackContactWay(result.data)
            }
        })
    }

    /**
     * 提交反馈信息
     */
    fun commitFeedBack(feedBackContent: String, phone: String) {
        // Content and phone are passed on unchecked. Success is reported only from
        // onNext, so a failed submit shows nothing here and is left to mErrorHandler.
        mModel.commitFeedBack(feedBackContent, phone).compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
            override fun onNext(t: BaseJson<Any>) {
                // The payload t is never read, so any emitted response counts as success whatever
                // its contents.
                mRootView.commitFeedBackSuccess()
            }
        })
    }

    /**
     * Bound to the ON_CREATE lifecycle event; the body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }

}
