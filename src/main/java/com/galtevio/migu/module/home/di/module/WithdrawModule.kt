package com.galtevio.migu.module.home.di.module

import com.galtevio.migu.module.home.mvp.contract.WithdrawContract
import com.galtevio.migu.module.home.mvp.model.WithdrawModel
import dagger.Binds
import dagger.Module

@Module
abstract class WithdrawModule {
    @Binds
    abstract fun bindWithdrawModel(model: WithdrawModel): WithdrawContract.Model
}
