/*
 * Dagger module whose single @Binds method lets any request for ArticleContract.Model be met by
 * the ArticleModel binding.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.ArticleContract
import com.galtevio.migu.module.task.mvp.model.ArticleModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class ArticleModule {
    @Binds
    abstract fun bindArticleModel (model : ArticleModel) : ArticleContract.Model
}
