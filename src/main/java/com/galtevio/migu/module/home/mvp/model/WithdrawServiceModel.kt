/*
 * Backs the model layer of the withdraw screen. Its one call gets the HomeService Retrofit
 * interface through the injected repository manager and passes its arguments on unchanged. No
 * request goes out until the returned Observable is subscribed.
 */
package com.galtevio.migu.module.home.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.WithdrawServiceContract
import com.galtevio.migu.module.home.mvp.model.api.HomeService

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class WithdrawServiceModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    WithdrawServiceContract.Model {

    override fun withdrawService(
        money: String?,
        type: Int,
        real_name: String?,
        account_no: String?,
        id_number: String?,
        pwd: String?
    ): Observable<BaseJson<Any>> {
        // Uses the same endpoint and argument order as WithdrawWechatModel.withdrawWechat, so both
        // screens post the same form.
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).withdrawCommon(money, type, real_name, account_no, id_number, pwd)
    }
}
