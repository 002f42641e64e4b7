/*
 * Dagger module that resolves ReadDetailContract.Model to the ReadDetailModel binding, keeping
 * injection sites tied to the interface.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.ReadDetailContract
import com.galtevio.migu.module.task.mvp.model.ReadDetailModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class ReadDetailModule {
    @Binds
    abstract fun bindReadDetailModel (model : ReadDetailModel) : ReadDetailContract.Model
}
