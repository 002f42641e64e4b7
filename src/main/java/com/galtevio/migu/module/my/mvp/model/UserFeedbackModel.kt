/*
 * Handles user feedback: one call fetches the FeedBackContactWay info and the other submits the
 * feedback text together with a phone number, both through MyService.
 */
package com.galtevio.migu.module.my.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.my.mvp.contract.UserFeedbackContract
import com.galtevio.migu.module.my.mvp.model.api.MyService
import com.galtevio.migu.module.my.mvp.model.entity.FeedBackContactWay

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class UserFeedbackModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), UserFeedbackContract.Model{
    /**
     * The contract name getFeedBackInfoContactWay maps onto the service method
     * getFeedBackContactWay.
     */
    override fun getFeedBackInfoContactWay(): Observable<BaseJson<FeedBackContactWay>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).getFeedBackContactWay()
    }

    /**
     * Content and phone are forwarded unchanged, so empty strings reach the request as they are.
     */
    override fun commitFeedBack(feedBackContent: String, phone: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).commitFeedBack(feedBackContent,phone)
    }
}
