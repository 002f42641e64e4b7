/*
 * Serves the phone-binding screen by forwarding its two requests, code sending and binding, to
 * UserService through the repository manager. The Retrofit Observables are returned untouched, so
 * no request runs until a caller subscribes.
 */
package com.galtevio.migu.module.my.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.my.mvp.contract.BindPhoneContract
import com.galtevio.migu.module.user.mvp.model.api.UserService

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class BindPhoneModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), BindPhoneContract.Model{
    override fun sendCode(phone: String, option: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(UserService::class.java).sendCode(phone,option)
    }

    /**
     * The phone, code and both passwords pass straight through; nothing here validates them or
     * compares the two passwords.
     */
    override fun bindPhone(phone: String, code: String, onePwd: String, twoPwd: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(UserService::class.java).bindPhone(phone,code,onePwd,twoPwd)
    }

}
