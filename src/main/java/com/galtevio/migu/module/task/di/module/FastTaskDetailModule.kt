/*
 * Dagger module binding FastTaskDetailModel as the implementation handed out wherever
 * FastTaskDetailContract.Model is injected.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.FastTaskDetailContract
import com.galtevio.migu.module.task.mvp.model.FastTaskDetailModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class FastTaskDetailModule {
    @Binds
    abstract fun bindFastTaskDetailModel(model: FastTaskDetailModel): FastTaskDetailContract.Model
}
