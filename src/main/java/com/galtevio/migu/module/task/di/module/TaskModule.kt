/*
 * Dagger module whose @Binds method makes TaskModel the object supplied for TaskContract.Model.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.TaskContract
import com.galtevio.migu.module.task.mvp.model.TaskModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class TaskModule {
    @Binds
    abstract fun bindTaskModel(model: TaskModel): TaskContract.Model
}
