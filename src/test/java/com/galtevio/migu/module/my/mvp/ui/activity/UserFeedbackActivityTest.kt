package com.galtevio.migu.module.my.mvp.ui.activity

import com.galtevio.migu.AppTest
import com.galtevio.migu.module.my.fromMy
import com.galtevio.migu.module.my.toast
import org.junit.Assert.*
import org.junit.Test

/** Feedback from the my tab — an empty message refused, a message sent. */
class UserFeedbackActivityTest : AppTest() {
    @Test fun sendFeedback() {
        val screen = fromMy("tv_user_feedback")
        host.type("et_feedback_content", "  ").tap("rtv_commit_feedback")
        assertEquals("请输入需要反馈的内容！", toast)
        assertFalse(screen.isFinishing)
        host.type("et_feedback_content", "提现很快，希望多些任务").tap("rtv_commit_feedback")
        assertEquals("提交成功，感谢您的反馈！", toast)
        assertTrue(screen.isFinishing)
    }
}
