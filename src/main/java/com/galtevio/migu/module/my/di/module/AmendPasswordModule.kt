/*
 * Binds AmendPasswordModel as the implementation Dagger injects wherever
 * AmendPasswordContract.Model is requested.
 */
package com.galtevio.migu.module.my.di.module

import com.galtevio.migu.module.my.mvp.contract.AmendPasswordContract
import com.galtevio.migu.module.my.mvp.model.AmendPasswordModel

import dagger.Binds
import dagger.Module

/**
 * @Title: AmendPasswordModule
 * @Description: 修改密码 module
 */
@Module
abstract class AmendPasswordModule {
    /**
     * Dagger only aliases the type here, so AmendPasswordModel must itself be injectable.
     */
    @Binds
    abstract fun bindAmendPasswordModel(model: AmendPasswordModel): AmendPasswordContract.Model
}
