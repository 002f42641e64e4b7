/*
 * Dagger module that maps requests for SpeedinessContract.Model onto the SpeedinessModel binding
 * through @Binds.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.SpeedinessContract
import com.galtevio.migu.module.task.mvp.model.SpeedinessModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class SpeedinessModule {
    @Binds
    abstract fun bindSpeedinessModel (model: SpeedinessModel): SpeedinessContract.Model
}
