package com.galtevio.migu.app

import com.jess.arms.base.BaseApplication
import com.jess.arms.integration.ConfigModule

/**
 * The manifest's Application: hands the framework the app's configuration.
 */
class MiguApplication : BaseApplication() {

    override fun getConfigModule(): ConfigModule = GlobalConfiguration()
}
