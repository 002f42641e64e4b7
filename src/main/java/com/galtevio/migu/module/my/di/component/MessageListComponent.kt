/*
 * Dagger component that assembles the message-list screen's dependencies from MessageListModule,
 * AppComponent and the bound view, and injects them into MessageListActivity.
 */
package com.galtevio.migu.module.my.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.my.di.module.MessageListModule
import com.galtevio.migu.module.my.mvp.contract.MessageListContract
import com.galtevio.migu.module.my.mvp.ui.activity.MessageListActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [MessageListModule::class])
interface MessageListComponent {

    fun inject(activity: MessageListActivity)

    @Component.Builder
    interface Builder {
        // Binding the view instance directly lets anything in this graph take
        // MessageListContract.View as a constructor argument without a provider method.
        @BindsInstance
        fun view(view: MessageListContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): MessageListComponent
    }
}
