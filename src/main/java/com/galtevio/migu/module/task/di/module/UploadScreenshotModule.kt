/*
 * Dagger module whose single @Binds method resolves UploadScreenshotContract.Model to the
 * UploadScreenshotModel binding for injection.
 */
package com.galtevio.migu.module.task.di.module

import com.galtevio.migu.module.task.mvp.contract.UploadScreenshotContract
import com.galtevio.migu.module.task.mvp.model.UploadScreenshotModel

import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class UploadScreenshotModule {
    @Binds
    abstract fun bindUploadScreenshotModel(model: UploadScreenshotModel): UploadScreenshotContract.Model
}
