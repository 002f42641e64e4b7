package com.galtevio.migu.module.home.di.module

import com.galtevio.migu.module.home.mvp.contract.SignInContract
import com.galtevio.migu.module.home.mvp.model.SignInModel
import dagger.Binds
import dagger.Module

@Module
abstract class SignInModule {
    @Binds
    abstract fun bindSignInModel(model: SignInModel): SignInContract.Model
}
