/*
 * Loads the message list one page at a time by handing the page number straight to MyService and
 * returning its PageJson Observable.
 */
package com.galtevio.migu.module.my.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.my.mvp.contract.MessageListContract
import com.galtevio.migu.module.my.mvp.model.api.MyService
import com.galtevio.migu.module.my.mvp.model.entity.MessageList

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class MessageListModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MessageListContract.Model{
    /**
     * The request only runs once the Observable is subscribed; the page argument is not checked or
     * adjusted.
     */
    override fun getMessageList(page: Int): Observable<PageJson<MessageList>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).getMessageList(page)
    }

}
