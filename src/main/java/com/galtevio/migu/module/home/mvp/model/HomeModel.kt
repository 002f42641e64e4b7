/*
 * Implements the home contract by delegating each request to HomeService from the repository
 * manager. The resulting Observable comes back unchanged, leaving scheduling and error handling to
 * subscribers.
 */
package com.galtevio.migu.module.home.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.home.mvp.contract.HomeContract
import com.galtevio.migu.module.home.mvp.model.api.HomeService
import com.galtevio.migu.module.home.mvp.model.entity.Home
import com.galtevio.migu.module.home.mvp.model.entity.HomeArticleDeposit

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class HomeModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HomeContract.Model {
    override fun getHomeIndex(): Observable<BaseJson<Home>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getHomeIndex()
    }

    /**
     * Maps to getHomeWithdrawDeposit on the service. The page number is passed through with no
     * range check, so paging starts wherever the caller begins counting.
     */
    override fun getWithdrawDeposit(page: Int): Observable<PageJson<HomeArticleDeposit>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getHomeWithdrawDeposit(page)
    }

    /**
     * Calls the same HomeService.signIn that SignInModel.signIn uses.
     */
    override fun signIn(): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).signIn()
    }
}
