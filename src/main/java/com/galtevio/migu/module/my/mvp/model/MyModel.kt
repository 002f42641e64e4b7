/*
 * Backs the fragment-scoped My screen with two calls: the user's info comes from MyService and the
 * sign-in action from HomeService. Each call fetches its service from the repository manager. This
 * is the only model here bound to FragmentScope rather than ActivityScope.
 */
package com.galtevio.migu.module.my.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.model.api.HomeService
import com.galtevio.migu.module.my.mvp.contract.MyContract
import com.galtevio.migu.module.my.mvp.model.api.MyService
import com.galtevio.migu.module.my.mvp.model.entity.MyInfo

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class MyModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MyContract.Model{
    override fun getMyInfo(): Observable<BaseJson<MyInfo>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).getMyInfo()
    }

    /**
     * Sign-in is declared on HomeService, so this model calls into the home module's API; the
     * reply has no typed payload.
     */
    override fun signIn(): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).signIn()
    }
}
