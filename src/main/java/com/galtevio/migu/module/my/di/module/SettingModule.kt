/*
 * Points SettingContract.Model at SettingModel for Dagger, even though that contract's Model
 * declares no methods.
 */
package com.galtevio.migu.module.my.di.module

import com.galtevio.migu.module.my.mvp.contract.SettingContract
import com.galtevio.migu.module.my.mvp.model.SettingModel

import dagger.Binds
import dagger.Module

/**
 * @Title: SettingModule
 * @Description: 设置 Module
 */

@Module
abstract class SettingModule {
    /**
     * The binding still lets injecting code depend on the interface type.
     */
    @Binds
    abstract fun bindSettingModel(model: SettingModel): SettingContract.Model
}
