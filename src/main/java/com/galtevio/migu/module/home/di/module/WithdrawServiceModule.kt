package com.galtevio.migu.module.home.di.module

import com.galtevio.migu.module.home.mvp.contract.WithdrawServiceContract
import com.galtevio.migu.module.home.mvp.model.WithdrawServiceModel
import dagger.Binds
import dagger.Module

@Module
abstract class WithdrawServiceModule {
    @Binds
    abstract fun bindWithdrawServiceModel(model: WithdrawServiceModel): WithdrawServiceContract.Model
}
