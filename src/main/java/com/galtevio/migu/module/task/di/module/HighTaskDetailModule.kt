/*
 * Dagger module that binds HighTaskDetailModel to HighTaskDetailContract.Model, so injection sites
 * depend only on the contract interface.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.HighTaskDetailContract
import com.galtevio.migu.module.task.mvp.model.HighTaskDetailModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class HighTaskDetailModule {
    @Binds
    abstract fun bindHighTaskDetailModel(modelHigh: HighTaskDetailModel): HighTaskDetailContract.Model
}
