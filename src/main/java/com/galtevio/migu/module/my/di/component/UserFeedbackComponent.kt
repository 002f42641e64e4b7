/*
 * Dagger component for the user-feedback screen: the builder takes UserFeedbackContract.View and
 * AppComponent, and build() returns a graph that injects UserFeedbackActivity.
 */
package com.galtevio.migu.module.my.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.my.di.module.UserFeedbackModule
import com.galtevio.migu.module.my.mvp.contract.UserFeedbackContract
import com.galtevio.migu.module.my.mvp.ui.activity.UserFeedbackActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [UserFeedbackModule::class])
interface UserFeedbackComponent {

    /**
     * Call after build() and before the activity uses its injected members, since bindings from
     * UserFeedbackModule may depend on the bound view.
     */
    fun inject(activity: UserFeedbackActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: UserFeedbackContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): UserFeedbackComponent
    }
}
