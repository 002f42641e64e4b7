package com.galtevio.migu.module.home.di.module

import com.galtevio.migu.module.home.mvp.contract.WithdrawAlipayContract
import com.galtevio.migu.module.home.mvp.model.WithdrawAlipayModel
import dagger.Binds
import dagger.Module

@Module
abstract class WithdrawAlipayModule {
    @Binds
    abstract fun bindWithdrawAlipayModel(model: WithdrawAlipayModel): WithdrawAlipayContract.Model
}
