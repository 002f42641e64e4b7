/*
 * Covers viewing and editing personal data. The Model fetches PersonageData, uploads an avatar as
 * an OkHttp RequestBody and saves edited fields. The View shows the data and confirms the upload
 * and the save.
 */
package com.galtevio.migu.module.my.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.my.mvp.model.entity.PersonageData
import com.galtevio.migu.module.my.mvp.model.entity.UploadAvatar

import io.reactivex.Observable

import okhttp3.RequestBody

interface PersonalDataContract {
    interface Model : IModel {
        fun getPersonageInfo(): Observable<BaseJson<PersonageData>>
        /**
         * The upload result comes back as UploadAvatar, which the View receives in
         * uploadAvatarSuccess.
         */
        fun uploadAvatar(body: RequestBody): Observable<BaseJson<UploadAvatar>>
        /**
         * avatar is a String, separate from the uploaded RequestBody, and sex and profession are
         * passed as Ints.
         */
        fun updatePersonageInfo(
            avatar: String,
            nickname: String,
            sex: Int,
            birthday: String,
            profession: Int
        ): Observable<BaseJson<Any>>
    }

    interface View : IView {
        // 显示个人信息
        fun showPresonageInfo(data: PersonageData)

        // 上传头像成功
        fun uploadAvatarSuccess(data: UploadAvatar)

        // 修改个人信息成功
        fun updatePersonageInfoSuccess()
    }
}
