package com.galtevio.migu.module.home.di.module

import com.galtevio.migu.module.home.mvp.contract.HomeContract
import com.galtevio.migu.module.home.mvp.model.HomeModel
import dagger.Binds
import dagger.Module

@Module
abstract class HomeModule {
    @Binds
    abstract fun bindHomeModel(model: HomeModel): HomeContract.Model
}
