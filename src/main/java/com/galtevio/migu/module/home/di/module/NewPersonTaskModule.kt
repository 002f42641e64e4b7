package com.galtevio.migu.module.home.di.module

import com.galtevio.migu.module.home.mvp.contract.NewPersonTaskContract
import com.galtevio.migu.module.home.mvp.model.NewPersonTaskModel
import dagger.Binds
import dagger.Module

@Module
abstract class NewPersonTaskModule {
    @Binds
    abstract fun bindNewPersonTaskModel(model: NewPersonTaskModel): NewPersonTaskContract.Model
}
