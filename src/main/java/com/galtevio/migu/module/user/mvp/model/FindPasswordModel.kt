/*
 * Implements the reset-password model by forwarding each call to the Retrofit UserService obtained
 * from the repository manager, and returns the Observable untouched, so the caller picks the
 * threads and subscribes.
 */
package com.galtevio.migu.module.user.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.user.mvp.contract.FindPasswordContract
import com.galtevio.migu.module.user.mvp.model.api.UserService

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class FindPasswordModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        FindPasswordContract.Model {
    override fun sendCode(phone: String?, option: String?): Observable<BaseJson<Any>> {
        // The service is fetched from the repository manager on every call and never stored here,
        // and the request runs only once the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(UserService::class.java).sendCode(phone, option)
    }

    override fun resetPassword(
            phone: String?,
            code: String?,
            onePwd: String?,
            twoPwd: String?
    ): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(UserService::class.java).resetPassword(phone, code, onePwd, twoPwd)
    }
}
