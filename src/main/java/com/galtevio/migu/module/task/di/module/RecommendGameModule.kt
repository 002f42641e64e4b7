/*
 * Dagger module with one @Binds method that resolves RecommendGameContract.Model to the
 * RecommendGameModel binding.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.RecommendGameContract
import com.galtevio.migu.module.task.mvp.model.RecommendGameModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class RecommendGameModule {
    @Binds
    abstract fun bindRecommendGameModel(model: RecommendGameModel): RecommendGameContract.Model
}
