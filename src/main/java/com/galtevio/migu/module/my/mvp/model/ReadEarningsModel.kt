/*
 * Provides the gold coin earnings data: the user's coin summary, a coin conversion action and
 * paged read earnings, all forwarded to MyService. The class implements
 * GoldCoinEarningsContract.Model, and that contract type is what gets injected, despite the class
 * name.
 */
package com.galtevio.migu.module.my.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.my.mvp.contract.GoldCoinEarningsContract
import com.galtevio.migu.module.my.mvp.model.api.MyService
import com.galtevio.migu.module.my.mvp.model.entity.GoldCoinInfo
import com.galtevio.migu.module.my.mvp.model.entity.ReadEarnings

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class ReadEarningsModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), GoldCoinEarningsContract.Model{
    override fun getUserGoldCoinInfo(): Observable<BaseJson<GoldCoinInfo>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).getUserGoldCoinInfo()
    }

    /**
     * Takes no arguments, so the conversion request carries no client-chosen amount; the reply is
     * an untyped BaseJson.
     */
    override fun conversionGoldCoin(): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).conversionGoldCoin()
    }

    /**
     * The page number is forwarded unchanged, with no range check.
     */
    override fun getReadEarningsList(page: Int): Observable<PageJson<ReadEarnings>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).getReadEarningsList(page)
    }

}
