/*
 * Supplies paged exchange records by passing the page number to MyService.getExchangeRecord and
 * returning its PageJson Observable. The activity scope gives one instance per activity component.
 */
package com.galtevio.migu.module.my.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.my.mvp.contract.ExchangeRecordContract
import com.galtevio.migu.module.my.mvp.model.api.MyService
import com.galtevio.migu.module.my.mvp.model.entity.ExchangeRecord

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class ExchangeRecordModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ExchangeRecordContract.Model{
    /**
     * The page value is forwarded as given, so its starting index and valid range are never
     * checked here.
     */
    override fun getExchangeRecord(page: Int): Observable<PageJson<ExchangeRecord>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).getExchangeRecord(page)
    }

}
