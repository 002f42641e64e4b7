/*
 * Tells Dagger to satisfy any LoginContract.Model request with the LoginModel built through its
 * @Inject constructor.
 */
package com.galtevio.migu.module.user.di.module

import com.galtevio.migu.module.user.mvp.contract.LoginContract
import com.galtevio.migu.module.user.mvp.model.LoginModel

import dagger.Binds
import dagger.Module

@Module
abstract class LoginModule {
    @Binds
    abstract fun bindLoginModel(model: LoginModel): LoginContract.Model

}
