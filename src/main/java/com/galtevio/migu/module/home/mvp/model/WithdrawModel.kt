/*
 * Implements the withdraw contract with a single forward: getWithdrawInfo asks the repository
 * manager for HomeService and returns its Observable of BaseJson-wrapped WithdrawInfo without
 * changing it. Threads and errors are left to subscribers.
 */
package com.galtevio.migu.module.home.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.WithdrawContract
import com.galtevio.migu.module.home.mvp.model.api.HomeService
import com.galtevio.migu.module.home.mvp.model.entity.WithdrawInfo

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class WithdrawModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WithdrawContract.Model {
    override fun getWithdrawInfo(): Observable<BaseJson<WithdrawInfo>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getWithdrawInfo()
    }
}
