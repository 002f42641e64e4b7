/*
 * Dagger module that binds TaskRankModel as the implementation injected wherever
 * TaskRankContract.Model is requested.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.TaskRankContract
import com.galtevio.migu.module.task.mvp.model.TaskRankModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class TaskRankModule {
    @Binds
    abstract fun bindTaskRankModel(model: TaskRankModel): TaskRankContract.Model
}
