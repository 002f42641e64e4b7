/*
 * Dagger component for the task-record screen: it builds an activity-scoped graph from
 * TaskRecordModule, AppComponent and the supplied view, then injects TaskRecordActivity.
 */
package com.galtevio.migu.module.my.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.my.di.module.TaskRecordModule
import com.galtevio.migu.module.my.mvp.contract.TaskRecordContract
import com.galtevio.migu.module.my.mvp.ui.activity.TaskRecordActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [TaskRecordModule::class])
interface TaskRecordComponent {

    fun inject(activity: TaskRecordActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: TaskRecordContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): TaskRecordComponent
    }
}
