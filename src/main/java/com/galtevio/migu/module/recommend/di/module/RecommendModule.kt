/*
 * Tells Dagger to satisfy requests for RecommendContract.Model with the @Inject-constructed
 * RecommendModel, without writing a provider method.
 */
package com.galtevio.migu.module.recommend.di.module

import com.galtevio.migu.module.recommend.mvp.contract.RecommendContract
import com.galtevio.migu.module.recommend.mvp.model.RecommendModel
import dagger.Binds
import dagger.Module


@Module
abstract class RecommendModule {

   @Binds
    abstract fun bindRecommendModel(model: RecommendModel): RecommendContract.Model


}
