/*
 * Declares two separate loads for the invite screen, each wrapped in BaseJson: the InviteFriends
 * data and a ShareInfo from the wxapi package. The View has a matching method for each payload and
 * a shared complete callback.
 */
package com.galtevio.migu.module.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.model.entity.InviteFriends
import com.galtevio.migu.wxapi.ShareInfo

import io.reactivex.Observable

interface InviteFriendsContract {
    interface Model : IModel {
        fun getInviteFriends(): Observable<BaseJson<InviteFriends>>
        fun getShareInfo():Observable<BaseJson<ShareInfo>>
    }

    interface View : IView {
        fun showInviteFriends(data: InviteFriends)
        fun showShareInfo(data: ShareInfo)
        fun complete()
    }
}
