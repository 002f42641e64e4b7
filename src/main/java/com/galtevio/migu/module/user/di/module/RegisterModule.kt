/*
 * Binds RegisterContract.Model to RegisterModel; @Binds only aliases the type, so the model's own
 * @Inject constructor and scope still apply.
 */
package com.galtevio.migu.module.user.di.module

import com.galtevio.migu.module.user.mvp.contract.RegisterContract
import com.galtevio.migu.module.user.mvp.model.RegisterModel

import dagger.Binds
import dagger.Module

/**
 * @Description:     注册
 */
@Module
abstract class RegisterModule {
    @Binds
    abstract fun bindRegisterModel(model: RegisterModel): RegisterContract.Model

}
