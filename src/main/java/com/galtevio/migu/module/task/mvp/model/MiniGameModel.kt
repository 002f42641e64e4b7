/*
 * Activity-scoped model for the mini game screen that adds no methods of its own; it only carries
 * the repository manager inherited from BaseModel, so a MiniGameContract.Model can be injected.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.module.task.mvp.contract.MiniGameContract

import javax.inject.Inject

@ActivityScope
class MiniGameModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        MiniGameContract.Model {
}
