/*
 * Requests rank data for one task detail from the model, shows it in the view, then signals
 * complete(). The presenter is activity scoped, and its ON_CREATE hook has an empty body.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.TaskRankContract
import com.galtevio.migu.module.task.mvp.model.entity.TaskRank
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class TaskRankPresenter @Inject constructor(model: TaskRankContract.Model, view: TaskRankContract.View)
    : BasePresenter<TaskRankContract.Model, TaskRankContract.View>(model, view) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }

    /**
     * Both ids are passed to the model as they are.
     */
    fun getTaskRank(task_no: String, task_detail_id: String) {
        mModel.getTaskRank(task_no, task_detail_id)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<TaskRank>>(mErrorHandler) {
                    // complete() is reached only after a successful emission. A failed request
                    // goes to the injected error handler through the base subscriber, and this
                    // subscriber does not call complete() for it.
                    override fun onNext(result: BaseJson<TaskRank>) {
                        mRootView.showTaskRank(result.data)
                        mRootView.complete()
                    }
                })
    }
}
