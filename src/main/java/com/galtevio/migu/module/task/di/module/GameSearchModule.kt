/*
 * Dagger module that maps requests for GameSearchContract.Model onto the GameSearchModel binding
 * with one @Binds method.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.GameSearchContract
import com.galtevio.migu.module.task.mvp.model.GameSearchModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class GameSearchModule {
    @Binds
    abstract fun bindGameSearchModel(model: GameSearchModel): GameSearchContract.Model
}
