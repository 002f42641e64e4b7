package com.galtevio.migu.module.home.di.module

import com.galtevio.migu.module.home.mvp.contract.WithdrawWechatContract
import com.galtevio.migu.module.home.mvp.model.WithdrawWechatModel
import dagger.Binds
import dagger.Module

@Module
abstract class WithdrawWechatModule {
    @Binds
    abstract fun bindWithdrawWechatModel(model: WithdrawWechatModel): WithdrawWechatContract.Model
}
