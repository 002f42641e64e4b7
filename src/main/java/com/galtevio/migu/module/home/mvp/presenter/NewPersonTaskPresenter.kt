/*
 * Loads the new-user task list from the injected model, shows it in the view and then signals
 * completion. Scheduling comes from RxUtils.applySchedulers bound to the view. Failures are
 * handled by the injected RxErrorHandler through ErrorHandleSubscriber.
 */
package com.galtevio.migu.module.home.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.NewPersonTaskContract
import com.galtevio.migu.module.home.mvp.model.entity.NewPersonTask
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class NewPersonTaskPresenter @Inject
constructor(model: NewPersonTaskContract.Model, view: NewPersonTaskContract.View) : BasePresenter<NewPersonTaskContract.Model, NewPersonTaskContract.View>(model, view) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * 新人任务 任务列表
     */
    fun getNewPersonTaskList() {
        mModel.getNewPersonTaskList()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<List<NewPersonTask>>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<List<NewPersonTask>>) {
                        // The data is passed without a null check, and complete() follows it only
                        // on success. On error this subscriber never calls complete(), so the view
                        // is not told the load ended.
                        mRootView.showNewPersonTaskList(result.data)
                        mRootView.complete()
                    }
                })
    }

    // Has an empty body, so the ON_CREATE lifecycle event does nothing here.
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }
}
