/*
 * Lets Dagger satisfy ExchangeRecordContract.Model requests with ExchangeRecordModel, keeping the
 * concrete model out of injecting code.
 */
package com.galtevio.migu.module.my.di.module

import com.galtevio.migu.module.my.mvp.contract.ExchangeRecordContract
import com.galtevio.migu.module.my.mvp.model.ExchangeRecordModel

import dagger.Binds
import dagger.Module

/**
 * @Title: ExchangeRecordModule
 * @Description: 兑换记录 module
 */
@Module
abstract class ExchangeRecordModule {
    /**
     * The parameter type is the implementation, and the return type is the interface being bound.
     */
    @Binds
    abstract fun bindExchangeRecordModel(model: ExchangeRecordModel): ExchangeRecordContract.Model
}
