package com.galtevio.migu

import com.galtevio.migu.backend.BackendServer
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.jess.arms.utils.DataHelper
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The job tests' base: the backend stand-in on a free port with the app's server setting pointed at it, and a
 * [Host] that runs the app's screens. [login] leaves the login state as LoginActivity saves it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer(0).apply { start() }
            System.setProperty("migu.server", "http://127.0.0.1:${backend.port}/")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val hostDelegate = lazy { Host() }
    val host by hostDelegate

    @After
    fun closeHost() {
        if (hostDelegate.isInitialized()) host.close()
    }

    /** The seeded user 13800000001, logged in. */
    fun login(mobile: String = "13800000001", password: String = "123456") {
        val token = backend.registerUser(mobile, password)
        val user = backend.user(mobile)
        DataHelper.saveDeviceData(host.app, "LOGIN_INFO", LoginInfo(user.get("member_id").asInt,
                user.get("member_no").asString, mobile, user.get("nickname").asString, token, mobile, 0))
        DataHelper.setStringSF(host.app, "public_token", token)
    }
}
