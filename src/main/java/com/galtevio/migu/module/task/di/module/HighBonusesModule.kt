/*
 * Dagger module whose @Binds method resolves HighBonusesContract.Model to the HighBonusesModel
 * binding, with no hand-written factory code.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.HighBonusesContract
import com.galtevio.migu.module.task.mvp.model.HighBonusesModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class HighBonusesModule {
    @Binds
    abstract fun bindHighBonusesModel(model: HighBonusesModel): HighBonusesContract.Model
}
