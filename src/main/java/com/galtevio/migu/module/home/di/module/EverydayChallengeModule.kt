package com.galtevio.migu.module.home.di.module

import com.galtevio.migu.module.home.mvp.contract.EverydayChallengeContract
import com.galtevio.migu.module.home.mvp.model.EverydayChallengeModel
import dagger.Binds
import dagger.Module

@Module
abstract class EverydayChallengeModule {
    @Binds
    abstract fun bindEverydayChallengeModel(model: EverydayChallengeModel): EverydayChallengeContract.Model
}
