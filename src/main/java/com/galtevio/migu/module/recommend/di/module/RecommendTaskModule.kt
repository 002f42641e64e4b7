/*
 * Binds RecommendTaskContract.Model to RecommendTaskModel, so Dagger hands out that
 * fragment-scoped model wherever the contract type is requested.
 */
package com.galtevio.migu.module.recommend.di.module

import com.galtevio.migu.module.recommend.mvp.contract.RecommendTaskContract
import com.galtevio.migu.module.recommend.mvp.model.RecommendTaskModel
import dagger.Binds
import dagger.Module


@Module
abstract class RecommendTaskModule {

   @Binds
    abstract fun bindRecommendTaskModel(model: RecommendTaskModel): RecommendTaskContract.Model


}
