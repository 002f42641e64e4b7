/*
 * Implements the invite contract with two separate forwards to HomeService: one for the invite
 * data and one for the ShareInfo. Each gets the service from the repository manager per call and
 * returns its Observable untouched. Nothing here links the two requests, so callers may subscribe
 * to them in any order.
 */
package com.galtevio.migu.module.home.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.InviteFriendsContract
import com.galtevio.migu.module.home.mvp.model.api.HomeService
import com.galtevio.migu.module.home.mvp.model.entity.InviteFriends
import com.galtevio.migu.wxapi.ShareInfo

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class InviteFriendsModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), InviteFriendsContract.Model {

    override fun getShareInfo(): Observable<BaseJson<ShareInfo>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getShareInfo()
    }

    override fun getInviteFriends(): Observable<BaseJson<InviteFriends>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getInviteFriends()
    }
}
