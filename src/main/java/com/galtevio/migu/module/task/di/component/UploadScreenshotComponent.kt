/*
 * Dagger component that joins UploadScreenshotModule with AppComponent's exposed bindings and
 * injects the @Inject members of an UploadScreenshotActivity.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.task.di.module.UploadScreenshotModule
import com.galtevio.migu.module.task.mvp.contract.UploadScreenshotContract
import com.galtevio.migu.module.task.mvp.ui.activity.UploadScreenshotActivity

import dagger.BindsInstance
import dagger.Component

/**
 * ActivityScope-annotated bindings from the module are created once for each built component.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [UploadScreenshotModule::class])
interface UploadScreenshotComponent {
    fun inject(activity: UploadScreenshotActivity)

    @Component.Builder
    interface Builder {
        // Places the given View in the graph so the module's providers can take it. Passing null
        // throws here.
        @BindsInstance
        fun view(view: UploadScreenshotContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Throws IllegalStateException if either appComponent or view has not been set beforehand.
        fun build(): UploadScreenshotComponent
    }
}
