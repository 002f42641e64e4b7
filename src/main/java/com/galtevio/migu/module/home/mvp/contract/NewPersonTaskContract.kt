/*
 * Declares one request for the new person task list, returned as a BaseJson-wrapped List of
 * NewPersonTask, and a View that shows that list and signals completion.
 */
package com.galtevio.migu.module.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.model.entity.NewPersonTask

import io.reactivex.Observable

interface NewPersonTaskContract {
    interface Model : IModel {
        fun getNewPersonTaskList(): Observable<BaseJson<List<NewPersonTask>>>
    }

    interface View : IView {
        fun showNewPersonTaskList(data: List<NewPersonTask>)
        fun complete()
    }
}
