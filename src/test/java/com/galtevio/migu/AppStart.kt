package com.galtevio.migu

import com.galtevio.migu.backend.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the backend stand-in, then the app as Android runs it, from the manifest's Application and
 * its launcher activity until the screen settles; prints the activity and its texts and writes target/start.png.
 * `-Dtaps=id,id` are the user's taps (views by id name), each made once the screen has settled.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer(Integer.getInteger("backend.port", 0)).apply { start() }
            System.setProperty("migu.server", "http://127.0.0.1:${backend.port}/")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun start() {
        val host = Host()
        host.launch()
        host.settle(8)
        System.getProperty("taps", "").split(',').filter { it.isNotBlank() }.forEach { host.tap(it.trim()).settle(8) }
        println("Activity: ${host.top.javaClass.name}")
        host.texts().forEach { println("  $it") }
        host.png(File("target/start.png"))
        println("Screen: ${File("target/start.png").absolutePath}")
    }
}
