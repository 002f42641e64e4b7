/*
 * Makes Dagger inject TaskRecordModel wherever TaskRecordContract.Model is requested.
 */
package com.galtevio.migu.module.my.di.module

import com.galtevio.migu.module.my.mvp.contract.TaskRecordContract
import com.galtevio.migu.module.my.mvp.model.TaskRecordModel

import dagger.Binds
import dagger.Module

/**
 * @Title: TaskRecordModule
 * @Description:任务记录 module
 */
@Module
abstract class TaskRecordModule {
    /**
     * Only the type mapping lives here, and TaskRecordModel must be injectable by Dagger on its
     * own.
     */
    @Binds
    abstract fun bindTaskRecordModel(model: TaskRecordModel): TaskRecordContract.Model
}
