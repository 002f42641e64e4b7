/*
 * Dagger module that makes the AttentionModel binding satisfy every injection point asking for
 * AttentionContract.Model.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.AttentionContract
import com.galtevio.migu.module.task.mvp.model.AttentionModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class AttentionModule {
    @Binds
    abstract fun bindAttentionModel(model: AttentionModel): AttentionContract.Model
}
