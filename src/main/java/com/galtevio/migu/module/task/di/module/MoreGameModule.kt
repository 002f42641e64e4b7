/*
 * Dagger module making the MoreGameModel binding answer every injection request for
 * MoreGameContract.Model.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.MoreGameContract
import com.galtevio.migu.module.task.mvp.model.MoreGameModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class MoreGameModule {
    @Binds
    abstract fun bindMoreGameModel(model: MoreGameModel): MoreGameContract.Model
}
