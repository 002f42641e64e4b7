/*
 * Exposes the password-change network calls to the presenter by forwarding each one to a Retrofit
 * service obtained from the repository manager. Sending the code goes through UserService, while
 * changing the password goes through MyService. Both return a BaseJson envelope with an untyped
 * Any payload.
 */
package com.galtevio.migu.module.my.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.my.mvp.contract.AmendPasswordContract
import com.galtevio.migu.module.my.mvp.model.api.MyService
import com.galtevio.migu.module.user.mvp.model.api.UserService

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class AmendPasswordModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AmendPasswordContract.Model{

    override fun sendCode(phone: String,option: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(UserService::class.java).sendCode(phone,option)
    }
    /**
     * The code and both password strings are forwarded unchanged; nothing here checks that they
     * are non-empty or that they match.
     */
    override fun amendPassword(code: String, onePwd: String, twoPwd:String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).amendPassword(code,onePwd,twoPwd)
    }
}
