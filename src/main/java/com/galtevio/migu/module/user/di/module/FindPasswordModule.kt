/*
 * Maps FindPasswordContract.Model to FindPasswordModel, so callers depend on the contract while
 * Dagger builds the concrete model.
 */
package com.galtevio.migu.module.user.di.module

import com.galtevio.migu.module.user.mvp.contract.FindPasswordContract
import com.galtevio.migu.module.user.mvp.model.FindPasswordModel

import dagger.Binds
import dagger.Module

@Module
abstract class FindPasswordModule {
    @Binds
    abstract fun bindFindPasswordModel(model: FindPasswordModel): FindPasswordContract.Model

}
