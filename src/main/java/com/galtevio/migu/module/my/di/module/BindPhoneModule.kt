/*
 * Maps BindPhoneContract.Model to BindPhoneModel for Dagger, so injection sites receive the
 * concrete model through the interface.
 */
package com.galtevio.migu.module.my.di.module

import com.galtevio.migu.module.my.mvp.contract.BindPhoneContract
import com.galtevio.migu.module.my.mvp.model.BindPhoneModel

import dagger.Binds
import dagger.Module

/**
 * @Title: BindPhoneModule
 * @Description: 绑定手机号 module
 */

@Module
abstract class BindPhoneModule {
    /**
     * No body is needed; Dagger generates the delegation.
     */
    @Binds
    abstract fun bindBindPhoneModel(model: BindPhoneModel): BindPhoneContract.Model
}
