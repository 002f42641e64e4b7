/*
 * Hands both calls straight to UserService through the repository manager with no validation,
 * mapping or error handling, so errors and the BaseJson envelope reach the caller exactly as
 * Retrofit emits them.
 */
package com.galtevio.migu.module.user.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.user.mvp.contract.LoginContract
import com.galtevio.migu.module.user.mvp.model.api.UserService
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class LoginModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    LoginContract.Model {
    override fun login(phone: String?, password: String?, device: String?,
                       is_oaid: Boolean?, android_id: String?): Observable<BaseJson<LoginInfo>> {
        // The argument order must match UserService.login, since the values bind to form fields by
        // position: phone goes to mobile and device to device_no.
        return mRepositoryManager.obtainRetrofitService(UserService::class.java).login(phone, password, device,
                                                                                      is_oaid, android_id)
    }

    override fun oneKeyRegister(device: String?, phone: String?, channel: String?): Observable<BaseJson<LoginInfo>> {
        return mRepositoryManager.obtainRetrofitService(UserService::class.java).oneKeyRegister(device, phone, channel)
    }
}
