/*
 * Registers MessageListModel as Dagger's answer to MessageListContract.Model requests.
 */
package com.galtevio.migu.module.my.di.module

import com.galtevio.migu.module.my.mvp.contract.MessageListContract
import com.galtevio.migu.module.my.mvp.model.MessageListModel

import dagger.Binds
import dagger.Module

/**
 * @Title: MessageListModule
 * @Description: 消息列表Module
 */
@Module
abstract class MessageListModule {
    @Binds
    abstract fun bindMessageListModel(model: MessageListModel): MessageListContract.Model
}
