/*
 * Fragment-scoped model for the task screen with no methods of its own; it exists only so a
 * TaskContract.Model can be injected.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.module.task.mvp.contract.TaskContract

import javax.inject.Inject

@FragmentScope
class TaskModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        TaskContract.Model {


}
