package com.galtevio.migu.module.home.mvp.ui.activity

import android.content.ClipboardManager
import android.content.Intent
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.WebViewActivity
import com.galtevio.migu.module.home.*
import android.support.v7.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.*
import org.junit.Test

/** Invite friends — counts, income, the two lists, copy the link, share, the strategy page. */
class InviteFriendsActivityTest : AppTest() {
    @Test fun invite() {
        login()                                                         // 13800000001 invited 13800000002
        host.start(Intent(host.app, InviteFriendsActivity::class.java))
        host.settle()
        assertEquals("1", host.text("tv_cumulative_disciple"))
        assertEquals("1.00", host.text("tv_accumulated_income"))
        assertTrue(host.texts().toString(), host.texts().contains("贡献 ￥1.00"))
        assertFalse(host.texts().toString(), host.texts().contains("米粒"))  // the income row names the friend who gave it
        host.press("我邀请的好友")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("小麦", "￥1.00")))
        backend.registerUser("13900000011", "123456")                   // a second friend joins
        backend.setUser("13900000011", "inviter", backend.user("13800000001").get("member_id").asInt)
        (host.view("refreshLayout") as SmartRefreshLayout).autoRefresh()
        host.settle()
        assertEquals(2, (host.view("recyclerView") as RecyclerView).adapter!!.itemCount) // pulled on this tab, its list is refilled

        host.tap("rtv_copy_link_invite")
        val link = host.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(link, link.endsWith("/page/invite.html?code=MG10001"))
        assertTrue(host.texts().contains("个人邀请复制链接成功"))
        host.press("我知道了")

        host.tap("rtv_immediately_invite").tap("ll_share_wechat")      // no WeChat on this phone
        assertEquals("您未安装微信!", toast())
        host.tap("rtv_immediately_invite").tap("ll_share_qq")
        assertEquals("您未安装QQ!", toast())

        host.view("tv_invite_strategy").performClick()
        host.next().run {
            assertEquals(WebViewActivity::class.java.name, component!!.className)
            assertTrue(extras.toString(), extras!!.keySet().any { getStringExtra(it)?.endsWith("/page/invite_strategy.html") == true })
        }
    }
}
