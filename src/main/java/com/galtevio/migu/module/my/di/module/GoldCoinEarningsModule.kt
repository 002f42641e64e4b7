/*
 * Wires the gold-coin earnings contract's Model to ReadEarningsModel, so the contract name and the
 * implementation name differ here.
 */
package com.galtevio.migu.module.my.di.module

import com.galtevio.migu.module.my.mvp.contract.GoldCoinEarningsContract
import com.galtevio.migu.module.my.mvp.model.ReadEarningsModel

import dagger.Binds
import dagger.Module

/**
 * @Title: GoldCoinEarningsModule
 * @Description: GoldCoinEarnings Module
 */
@Module
abstract class GoldCoinEarningsModule {
    /**
     * ReadEarningsModel must implement GoldCoinEarningsContract.Model, or Dagger rejects this
     * binding at compile time.
     */
    @Binds
    abstract fun bindGoldCoinEarningsModel(model: ReadEarningsModel): GoldCoinEarningsContract.Model
}
