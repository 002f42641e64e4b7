/*
 * Supplies PersonalDataModel when Dagger is asked for PersonalDataContract.Model.
 */
package com.galtevio.migu.module.my.di.module

import com.galtevio.migu.module.my.mvp.contract.PersonalDataContract
import com.galtevio.migu.module.my.mvp.model.PersonalDataModel

import dagger.Binds
import dagger.Module

@Module
abstract class PersonalDataModule {
    /**
     * The module stays abstract since it declares only bindings and no instance methods.
     */
    @Binds
    abstract fun bindPersonalDataModel(model: PersonalDataModel): PersonalDataContract.Model
}
