package com.galtevio.migu.app

import com.cmcm.cmgame.CmGameSdk
import com.galtevio.migu.app.utils.CmGameImageLoader
import com.jess.arms.base.BaseApplication
import com.jess.arms.integration.ConfigModule

/**
 * The manifest's Application: hands the framework the app's configuration and starts the mini-game SDK
 * with the app's image loader.
 */
class MiguApplication : BaseApplication() {

    override fun getConfigModule(): ConfigModule = GlobalConfiguration()

    override fun onCreate() {
        super.onCreate()
        CmGameSdk.init(this, CmGameImageLoader())
    }
}
