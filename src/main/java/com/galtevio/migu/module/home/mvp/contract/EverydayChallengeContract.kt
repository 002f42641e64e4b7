/*
 * Declares the daily challenge screen's Model, which loads the task data and claims an award by a
 * string id. Its View shows an EverydayChallenge and reports a successful claim or completion.
 */
package com.galtevio.migu.module.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.model.entity.EverydayChallenge

import io.reactivex.Observable

interface EverydayChallengeContract {
    interface Model : IModel {
        fun getEverydayChallengeTask(): Observable<BaseJson<EverydayChallenge>>
        fun getChallengeAward(id: String): Observable<BaseJson<Any>>
    }

    interface View : IView {
        fun showEverydayChallengeTask(data: EverydayChallenge)
        fun getChallengeAwardSuccess()
        fun complete()
    }
}
