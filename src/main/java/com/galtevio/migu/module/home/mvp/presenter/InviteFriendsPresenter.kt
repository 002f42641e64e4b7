/*
 * Loads invite-friends data and sharing info from the injected model and passes each result to the
 * view. Both requests use RxUtils.applySchedulers bound to the view, and both send failures to the
 * injected RxErrorHandler. The two calls share no state and can run in either order.
 */
package com.galtevio.migu.module.home.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.InviteFriendsContract
import com.galtevio.migu.module.home.mvp.model.entity.InviteFriends
import com.galtevio.migu.wxapi.ShareInfo
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class InviteFriendsPresenter @Inject
constructor(model: InviteFriendsContract.Model, view: InviteFriendsContract.View) : BasePresenter<InviteFriendsContract.Model, InviteFriendsContract.View>(model, view) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * 邀请好友
     */
    fun getInviteFriends() {
        mModel.getInviteFriends()
                .compose(RxUtils.applySchedulers(mRootView))
                .safeSubscribe(object : ErrorHandleSubscriber<BaseJson<InviteFriends>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<InviteFriends>) {
                        // The data is passed as is, possibly null, and complete() is reached only
                        // after a successful emission, never on error.
                        mRootView.showInviteFriends(result.data)
                        mRootView.complete()
                    }
                })
    }

    /**
     * 邀请好友 获取分享信息
     */
    fun getShareInfo() {
        mModel.getShareInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<ShareInfo>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<ShareInfo>) {
                        // The share info is handed to the view without a null check on the data.
                        mRootView.showShareInfo(result.data)
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }
}
