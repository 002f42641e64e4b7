/*
 * Dagger component for the personal-data screen: its builder collects the contract view and
 * AppComponent, and the resulting activity-scoped graph injects PersonalDataActivity.
 */
package com.galtevio.migu.module.my.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.my.di.module.PersonalDataModule
import com.galtevio.migu.module.my.mvp.contract.PersonalDataContract
import com.galtevio.migu.module.my.mvp.ui.activity.PersonalDataActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [PersonalDataModule::class])
interface PersonalDataComponent {

    fun inject(activity: PersonalDataActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: PersonalDataContract.View): Builder

        // Must be set before build(), because Dagger's builder throws IllegalStateException when a
        // required dependency is missing.
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): PersonalDataComponent
    }
}
