package com.galretix.update

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UpdateManagerTest {
    private lateinit var server: HttpServer
    private var serverVersion = 1
    private var asked: String? = null

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/Home/getVersionUpdate") { ex ->
            asked = ex.requestURI.query
            val body = """{"code":0,"msg":"","data":{"version_code":$serverVersion,"version_name":"1.$serverVersion",
                "content":"fixes","download_url":"http://127.0.0.1/none.apk"}}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        UpdateAgent.setChannel("official")
        System.setProperty("migu.server", "http://127.0.0.1:${server.address.port}/")
        UpdateAgent.setUpdateUrl("https://update.example/api/Home/getVersionUpdate")
    }

    @After
    fun stopServer() = server.stop(0)

    private class Result(var needed: UpdateInfo? = null, var returned: UpdateInfo? = null)

    private fun check(activity: Activity): Result {
        val result = Result()
        UpdateManager.update(activity, object : UpdateListener {
            override fun needUpdate(code: Int, info: UpdateInfo): Boolean {
                result.needed = info
                return info.hasUpdate
            }

            override fun onUpdateReturned(code: Int, info: UpdateInfo?) {
                result.returned = info
            }
        })
        val end = System.currentTimeMillis() + 10000
        while (result.returned == null && ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun newerVersionIsOfferedAndSameVersionIsNot() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        serverVersion = 2
        val newer = check(activity)
        assertTrue(newer.needed!!.hasUpdate)
        assertEquals("1.2", newer.needed!!.versionName)
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertEquals("channel=official&version_code=1", asked)
        ShadowDialog.reset()

        serverVersion = 1
        val same = check(activity)
        assertFalse(same.needed!!.hasUpdate)
        assertNotNull(same.returned)
    }
}
