/*
 * Binds TryPlayRedPacketModel as Dagger's implementation of TryPlayRedPacketContract.Model,
 * covering both the red packet list and the guide popup requests.
 */
package com.galtevio.migu.module.my.di.module

import com.galtevio.migu.module.my.mvp.contract.TryPlayRedPacketContract
import com.galtevio.migu.module.my.mvp.model.TryPlayRedPacketModel

import dagger.Binds
import dagger.Module

/**
 * @Title: TryPlayRedPacketModule
 * @Description: 试玩红包 Module
 */

@Module
abstract class TryPlayRedPacketModule {
    /**
     * The return type decides which requests this binding answers.
     */
    @Binds
    abstract fun bindTryPlayRedPacketModel(model: TryPlayRedPacketModel): TryPlayRedPacketContract.Model
}
