/*
 * Dagger module with one @Binds method that resolves MiniGameContract.Model to the MiniGameModel
 * binding.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.MiniGameContract
import com.galtevio.migu.module.task.mvp.model.MiniGameModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class MiniGameModule {
    @Binds
    abstract fun bindMiniGameModel(model: MiniGameModel): MiniGameContract.Model
}
