package com.galtevio.migu.module.home.di.module

import com.galtevio.migu.module.home.mvp.contract.InviteFriendsContract
import com.galtevio.migu.module.home.mvp.model.InviteFriendsModel
import dagger.Binds
import dagger.Module

@Module
abstract class InviteFriendsModule {
    @Binds
    abstract fun bindInviteFriendsModel(model: InviteFriendsModel): InviteFriendsContract.Model
}
