/*
 * Binds a TaskContract model and view through the BasePresenter constructor at fragment scope and
 * receives an injected RxErrorHandler. Its ON_CREATE hook has an empty body, so it starts no
 * requests of its own.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.module.task.mvp.contract.TaskContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class TaskPresenter @Inject constructor(model: TaskContract.Model, view: TaskContract.View)
    : BasePresenter<TaskContract.Model, TaskContract.View>(model, view) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }
}
