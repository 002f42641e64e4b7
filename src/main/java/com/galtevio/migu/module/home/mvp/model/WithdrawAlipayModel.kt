/*
 * Implements the Alipay withdrawal contract with one forward to HomeService.
 */
package com.galtevio.migu.module.home.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.WithdrawAlipayContract
import com.galtevio.migu.module.home.mvp.model.api.HomeService

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class WithdrawAlipayModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WithdrawAlipayContract.Model {

    /**
     * Calls withdrawCommon rather than a method of its own. All six arguments are passed in their
     * declared order and unchanged, nulls included, so this order must keep matching
     * withdrawCommon's parameters.
     */
    override fun withdrawAlipay(money: String?, type: Int, real_name: String?, account_no: String?, id_number: String?, pwd: String?): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).withdrawCommon(money, type, real_name, account_no, id_number, pwd)
    }
}
