/*
 * Tells Dagger to hand out UserFeedbackModel for UserFeedbackContract.Model.
 */
package com.galtevio.migu.module.my.di.module

import com.galtevio.migu.module.my.mvp.contract.UserFeedbackContract
import com.galtevio.migu.module.my.mvp.model.UserFeedbackModel

import dagger.Binds
import dagger.Module

/**
 * @Title: UserFeedbackModule
 * @Description: 反馈 module
 */
@Module
abstract class UserFeedbackModule {
    /**
     * The argument is the concrete model, and the return type is what injection sites ask for.
     */
    @Binds
    abstract fun bindUserFeedbackModel(model: UserFeedbackModel): UserFeedbackContract.Model
}
