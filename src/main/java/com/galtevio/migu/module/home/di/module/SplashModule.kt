package com.galtevio.migu.module.home.di.module

import com.galtevio.migu.module.home.mvp.contract.SplashContract
import com.galtevio.migu.module.home.mvp.model.SplashModel
import dagger.Binds
import dagger.Module

@Module
abstract class SplashModule {
    @Binds
    abstract fun bindSplashModel(model: SplashModel): SplashContract.Model
}
