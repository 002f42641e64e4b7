/*
 * Implements the sign-in contract by forwarding the gift packs, sign-in and sign-in info requests
 * to HomeService from the repository manager. Its signIn calls the same HomeService.signIn as
 * HomeModel, so both screens issue that one request. The returned Observables are not altered.
 */
package com.galtevio.migu.module.home.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.SignInContract
import com.galtevio.migu.module.home.mvp.model.api.HomeService
import com.galtevio.migu.module.home.mvp.model.entity.SignInInfo

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class SignInModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SignInContract.Model {
    /**
     * The payload type is Any, so no result data is read from this response.
     */
    override fun getGiftPacks(): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getGiftPacks()
    }

    override fun signIn(): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).signIn()
    }

    override fun getSignInInfo(): Observable<BaseJson<SignInInfo>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getSignInInfo()
    }
}
