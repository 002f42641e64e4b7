/*
 * Each method builds nothing itself and returns the UserService Observable from the repository
 * manager, so no request is sent until the caller subscribes.
 */
package com.galtevio.migu.module.user.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.user.mvp.contract.RegisterContract
import com.galtevio.migu.module.user.mvp.model.api.UserService
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo

import io.reactivex.Observable

import javax.inject.Inject

/**
 * @Description:     注册
 */
@ActivityScope
class RegisterModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        RegisterContract.Model {
    override fun smsLogin(phone: String?, code: String?, imei: String?, channel: String?, is_oaid: Boolean?,
                          android_id: String?): Observable<BaseJson<LoginInfo>> {
        // imei is sent in the device_no field and channel in in_channel, while is_oaid and
        // android_id keep their own field names.
        return mRepositoryManager.obtainRetrofitService(UserService::class.java).smsLogin(
                phone, code, imei, channel, is_oaid, android_id)
    }

    override fun sendCode(phone: String?, option: String?): Observable<BaseJson<Any>> {
        // Calls the same UserService.sendCode that FindPasswordModel uses, so any change to that
        // endpoint affects both screens.
        return mRepositoryManager.obtainRetrofitService(UserService::class.java).sendCode(phone, option)
    }
}
