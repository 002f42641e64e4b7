/*
 * Implements the new person task contract with one forward, mapping the list request to
 * HomeService.getNewPersonList. The Observable of a BaseJson-wrapped List of NewPersonTask is
 * returned unchanged, so an empty list or a failure reaches the subscriber exactly as the service
 * yields it.
 */
package com.galtevio.migu.module.home.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.NewPersonTaskContract
import com.galtevio.migu.module.home.mvp.model.api.HomeService
import com.galtevio.migu.module.home.mvp.model.entity.NewPersonTask

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class NewPersonTaskModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), NewPersonTaskContract.Model {
    override fun getNewPersonTaskList(): Observable<BaseJson<List<NewPersonTask>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getNewPersonList()
    }
}
