/*
 * Dagger module whose single @Binds method makes NewPersonRedPacketModel the object supplied
 * wherever NewPersonRedPacketContract.Model is injected.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.NewPersonRedPacketContract
import com.galtevio.migu.module.task.mvp.model.NewPersonRedPacketModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class NewPersonRedPacketModule {
    @Binds
    abstract fun bindNewPersonRedPacketModel(model: NewPersonRedPacketModel): NewPersonRedPacketContract.Model
}
