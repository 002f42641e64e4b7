/*
 * Binds MyModel to MyContract.Model for Dagger injection.
 */
package com.galtevio.migu.module.my.di.module

import com.galtevio.migu.module.my.mvp.contract.MyContract
import com.galtevio.migu.module.my.mvp.model.MyModel

import dagger.Binds
import dagger.Module

@Module
abstract class MyModule {
    /**
     * Dagger fails compilation if MyModel does not implement MyContract.Model.
     */
    @Binds
    abstract fun bindMyModel(model: MyModel): MyContract.Model
}
