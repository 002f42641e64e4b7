/*
 * Reads and updates the user's personal data and uploads an avatar, forwarding every call to
 * MyService. uploadAvatar takes an already built OkHttp RequestBody and yields an UploadAvatar
 * result. updatePersonageInfo takes the avatar separately as a String, so an upload and a profile
 * update are two distinct requests.
 */
package com.galtevio.migu.module.my.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.my.mvp.contract.PersonalDataContract
import com.galtevio.migu.module.my.mvp.model.api.MyService
import com.galtevio.migu.module.my.mvp.model.entity.PersonageData
import com.galtevio.migu.module.my.mvp.model.entity.UploadAvatar

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.RequestBody

@ActivityScope
class PersonalDataModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PersonalDataContract.Model{
    override fun getPersonageInfo(): Observable<BaseJson<PersonageData>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).getPersonageInfo()
    }

    /**
     * Sex and profession are sent as Ints and the birthday as a String; all five values are
     * forwarded without validation.
     */
    override fun updatePersonageInfo(avatar: String, nickname: String, sex: Int, birthday: String, profession: Int): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).updatePersonageInfo(avatar,nickname,sex,birthday,profession)
    }

    /**
     * The body goes to MyService exactly as given, so its content type and bytes must already be
     * set by the caller.
     */
    override fun uploadAvatar(body: RequestBody): Observable<BaseJson<UploadAvatar>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).uploadAvatar(body)
    }

}
