/*
 * Gives the WeChat withdraw screen three server calls. One reads the personal profile through
 * MyService, and the other two post a withdrawal or a WeChat binding through HomeService. Each
 * method gets its Retrofit interface from the injected repository manager every time it is called.
 * It returns the Observable as it is, so threading and error handling are left to the subscriber.
 */
package com.galtevio.migu.module.home.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.WithdrawWechatContract
import com.galtevio.migu.module.home.mvp.model.api.HomeService
import com.galtevio.migu.module.my.mvp.model.api.MyService
import com.galtevio.migu.module.my.mvp.model.entity.PersonageData

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class WithdrawWechatModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    WithdrawWechatContract.Model {

    override fun getPersonageInfo(): Observable<BaseJson<PersonageData>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).getPersonageInfo()
    }

    override fun withdrawWechat(
        money: String?,
        type: Int,
        real_name: String?,
        account_no: String?,
        id_number: String?,
        pwd: String?
    ): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).withdrawCommon(money, type, real_name, account_no, id_number, pwd)
    }

    /**
     * The code is sent as the only form field, and Retrofit leaves a null code out of the body.
     */
    override fun bindWechat(code: String?): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).bindWechat(code)
    }
}
