/*
 * Implements the splash contract over two services. Registration goes to UserService from the user
 * module, while the system config and splash ad go to CommonService. Each service comes from the
 * repository manager on every call, and every Observable is returned unchanged, so the three
 * requests run only as subscribers decide.
 */
package com.galtevio.migu.module.home.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.api.CommonService
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.SplashAd
import com.galtevio.migu.common.entity.SystemConfig
import com.galtevio.migu.module.home.mvp.contract.SplashContract
import com.galtevio.migu.module.user.mvp.model.api.UserService
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class SplashModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SplashContract.Model {

    /**
     * The nullable device, phone and channel strings are passed through without null checks, so
     * any nulls reach UserService.oneKeyRegister.
     */
    override fun oneKeyRegister(device: String?, phone: String?, channel: String?): Observable<BaseJson<LoginInfo>> {
        return mRepositoryManager.obtainRetrofitService(UserService::class.java).oneKeyRegister(device, phone, channel)
    }

    override fun getSystemConfig(): Observable<BaseJson<SystemConfig>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).getSystemConfig()
    }

    override fun getSplashAd(): Observable<BaseJson<SplashAd>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).getSplashAd()
    }
}
