/*
 * Dagger component that builds an activity-scoped object graph for the password-change screen from
 * AmendPasswordModule plus the bindings AppComponent exposes, and injects it into
 * AmendPasswordActivity.
 */
package com.galtevio.migu.module.my.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.my.di.module.AmendPasswordModule
import com.galtevio.migu.module.my.mvp.contract.AmendPasswordContract
import com.galtevio.migu.module.my.mvp.ui.activity.AmendPasswordActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [AmendPasswordModule::class])
interface AmendPasswordComponent {

    fun inject(activity: AmendPasswordActivity)

    @Component.Builder
    interface Builder {
        // The view passed here becomes injectable anywhere in this graph, and build() throws
        // IllegalStateException if it was never set.
        @BindsInstance
        fun view(view: AmendPasswordContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): AmendPasswordComponent
    }
}
