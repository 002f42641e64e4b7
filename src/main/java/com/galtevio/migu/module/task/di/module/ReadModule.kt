/*
 * Dagger module binding ReadModel as the object supplied for every ReadContract.Model injection
 * point.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.ReadContract
import com.galtevio.migu.module.task.mvp.model.ReadModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class ReadModule {
    @Binds
    abstract fun bindReadModel(model: ReadModel): ReadContract.Model
}
