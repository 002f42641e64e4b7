package com.galtevio.migu.common

import android.content.Context
import android.content.Intent
import android.net.UrlQuerySanitizer
import android.os.Bundle

import com.iBookStar.views.YmConfig
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.LogUtils
import com.galtevio.migu.module.WebViewActivity
import com.galtevio.migu.module.home.mvp.ui.activity.ConstantlyLotteryActivity
import com.galtevio.migu.module.home.mvp.ui.activity.EverydayChallengeActivity
import com.galtevio.migu.module.home.mvp.ui.activity.InviteFriendsActivity
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.home.mvp.ui.activity.NewPersonTaskActivity
import com.galtevio.migu.module.home.mvp.ui.activity.SignInActivity
import com.galtevio.migu.module.home.mvp.ui.activity.WithdrawActivity
import com.galtevio.migu.module.home.mvp.ui.activity.WithdrawAlipayActivity
import com.galtevio.migu.module.home.mvp.ui.activity.WithdrawServiceActivity
import com.galtevio.migu.module.home.mvp.ui.activity.WithdrawWechatActivity
import com.galtevio.migu.module.my.mvp.ui.activity.AboutActivity
import com.galtevio.migu.module.my.mvp.ui.activity.AmendPasswordActivity
import com.galtevio.migu.module.my.mvp.ui.activity.BindPhoneActivity
import com.galtevio.migu.module.my.mvp.ui.activity.ExchangeRecordActivity
import com.galtevio.migu.module.my.mvp.ui.activity.GoldCoinEarningsActivity
import com.galtevio.migu.module.my.mvp.ui.activity.MessageListActivity
import com.galtevio.migu.module.my.mvp.ui.activity.PersonalDataActivity
import com.galtevio.migu.module.my.mvp.ui.activity.SettingActivity
import com.galtevio.migu.module.my.mvp.ui.activity.ShowBindPhoneActivity
import com.galtevio.migu.module.my.mvp.ui.activity.TaskRecordActivity
import com.galtevio.migu.module.my.mvp.ui.activity.TryPlayRedPacketActivity
import com.galtevio.migu.module.my.mvp.ui.activity.UserFeedbackActivity
import com.galtevio.migu.module.task.mvp.ui.activity.FastTaskDetailActivity
import com.galtevio.migu.module.task.mvp.ui.activity.GameSearchActivity
import com.galtevio.migu.module.task.mvp.ui.activity.HighTaskDetailActivity
import com.galtevio.migu.module.task.mvp.ui.activity.MiniGameActivity
import com.galtevio.migu.module.task.mvp.ui.activity.NewPersonRedPacketActivity
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.galtevio.migu.module.user.mvp.ui.activity.FindPasswordActivity
import com.galtevio.migu.module.user.mvp.ui.activity.LoginActivity
import com.galtevio.migu.module.user.mvp.ui.activity.RegisterActivity

object Router {
    /**
     * Each constant is matched against Path.route, which has the query, the hash and one trailing
     * slash removed, so a key must be written without any of them.
     */
    const val MAIN_HOME = "jingle://main/home"
    const val MAIN_RECOMMEND = "jingle://main/recommend"
    const val MAIN_TASK = "jingle://main/task"
    const val MAIN_MY = "jingle://main/my"

    const val HOME_INVITE_FRIENDS = "jingle://home/inviteFriends"
    const val HOME_NEW_PERSON_TASK = "jingle://home/newPersonTask"
    const val HOME_SIGN_IN = "jingle://home/signIn"
    const val HOME_WITHDRAW = "jingle://home/withdraw"
    const val HOME_WITHDRAW_ALIPAY = "jingle://home/withdrawAlipay"
    const val HOME_WITHDRAW_WECHAT = "jingle://home/withdrawWechat"
    const val HOME_WITHDRAW_SERVICE = "jingle://home/withdrawService"
    const val HOME_EVERYDAY_CHALLENGE = "jingle://home/EverydayChallenge"
    const val HOME_CONSTANTLY_LOTTERY = "jingle://home/ConstantlyLottery"

    const val MY_SHOW_BIND_PHONE = "jingle://my/showBindPhone"
    const val USER_BIND_PHONE = "jingle://user/bingPhone"
    const val MY_SETTING = "jingle://my/setting"
    const val MY_USER_FEEDBACK = "jingle://my/userFeedBack"
    const val MY_AMEND_PASSWORD = "jingle://my/amendPassword"
    const val MY_MESSAGE_LIST = "jingle://my/messageList"
    const val MY_ABOUT = "jingle://my/about"
    const val MY_PERSONAL_DATA = "jingle://my/personalData"
    const val MY_READ_EARNINGS = "jingle://my/readEarnings"
    const val MY_EXCHANGE_RECORD = "jingle://my/exchangeRecord"

    const val USER_LOGIN = "jingle://user/login"
    const val USER_REGISTER = "jingle://user/register"
    const val USER_FIND_PASSWORD = "jingle://user/findPassword"

    const val TASK_HIGH_BONUSES = "jingle://task/highBonuses"
    const val TASK_TASK_DETAIL = "jingle://task/taskDetail"
    const val TASK_HIGH_TASK_DETAIL = "jingle://task/highTaskDetail"
    const val TASK_FAST_TASK_DETAIL = "jingle://task/fastTaskDetail"
    const val TASK_SPEEDINESS = "jingle://task/speediness"
    const val TASK_ATTENTION = "jingle://task/attention"
    const val TASK_NEW_PERSON_RED_PACKET = "jingle://task/newPersonRedPacket"
    const val TASK_JOVIALITY_MINI_GAME = "jingle://task/jovialityMiniGame"
    const val TASK_YUEMENG_FICTION = "jingle://task/yuemengFiction"
    const val TASK_TRY_PLAY_RED_PACKET = "jingle://task/tryPlayRedPacket"
    const val TASK_GAME_SEARCH = "jingle://task/gameSearch"
    const val TASK_DY_GAME = "jingle://task/taskDyGame"
    const val TASK_MINI_GAME = "jingle://task/miniGame"

    const val USER_TASK_RECORD = "jingle://my/taskRecord"

    /**
     * go() matches this by prefix before it looks in map, so any URL starting with it only shows a
     * toast.
     */
    const val NEED_OPEN = "jingle://need_open"

    /**
     * Each value is either a Class, which go() starts with no extras, or a RouteHandler, which
     * gets the parsed Path; go() ignores any other kind of value.
     */
    val map: MutableMap<String, Any> = HashMap()

    /**
     * The map is filled once, when the object is first used; a later put under the same key would
     * replace the earlier target.
     */
    init {
        map[HOME_INVITE_FRIENDS] = InviteFriendsActivity::class.java
        map[HOME_NEW_PERSON_TASK] = NewPersonTaskActivity::class.java
        map[HOME_SIGN_IN] = SignInActivity::class.java
        map[HOME_WITHDRAW] = WithdrawActivity::class.java
        map[HOME_WITHDRAW_ALIPAY] = WithdrawAlipayActivity::class.java
        map[HOME_WITHDRAW_WECHAT] = WithdrawWechatActivity::class.java
        map[HOME_WITHDRAW_SERVICE] = WithdrawServiceActivity::class.java
        map[HOME_EVERYDAY_CHALLENGE] = EverydayChallengeActivity::class.java
        map[HOME_CONSTANTLY_LOTTERY] = ConstantlyLotteryActivity::class.java
        map[USER_BIND_PHONE] = BindPhoneActivity::class.java
        map[MY_ABOUT] = AboutActivity::class.java
        map[MY_AMEND_PASSWORD] = AmendPasswordActivity::class.java
        map[MY_EXCHANGE_RECORD] = ExchangeRecordActivity::class.java
        map[MY_MESSAGE_LIST] = MessageListActivity::class.java
        map[MY_PERSONAL_DATA] = PersonalDataActivity::class.java
        map[MY_SETTING] = SettingActivity::class.java
        map[MY_SHOW_BIND_PHONE] = ShowBindPhoneActivity::class.java
        map[USER_TASK_RECORD] = TaskRecordActivity::class.java
        map[TASK_TRY_PLAY_RED_PACKET] = TryPlayRedPacketActivity::class.java
        map[MY_USER_FEEDBACK] = UserFeedbackActivity::class.java
        map[MY_READ_EARNINGS] = GoldCoinEarningsActivity::class.java
        // These three pass the same first argument as MAIN_TASK (3); the second is the task tab's
        // child: 0 for high bonuses, 2 (the speediness list) for speediness and attention.
        map[TASK_HIGH_BONUSES] = object : RouteHandler {
            override fun handle(context: Context, path: Path) {
                MainActivity.start(context, 3, 0)
            }
        }
        map[TASK_SPEEDINESS] = object : RouteHandler {
            override fun handle(context: Context, path: Path) {
                MainActivity.start(context, 3, 2)
            }
        }
        map[TASK_ATTENTION] = object : RouteHandler {
            override fun handle(context: Context, path: Path) {
                MainActivity.start(context, 3, 2)
            }
        }
        // Both detail routes open the same screen with the taskNo query parameter.
        map[TASK_TASK_DETAIL] = object : RouteHandler {
            override fun handle(context: Context, path: Path) {
                HighTaskDetailActivity.start(context, path.params.getValue("taskNo"))
            }
        }
        map[TASK_HIGH_TASK_DETAIL] = object : RouteHandler {
            override fun handle(context: Context, path: Path) {
                HighTaskDetailActivity.start(context, path.params.getValue("taskNo"))
            }
        }
        map[TASK_FAST_TASK_DETAIL] = object : RouteHandler {
            override fun handle(context: Context, path: Path) {
                FastTaskDetailActivity.start(context, path.params.getValue("taskNo"))
            }
        }
        // This handler ignores the path and its parameters, and it starts no Activity through the
        // context.
        map[TASK_YUEMENG_FICTION] = object : RouteHandler {
            override fun handle(context: Context, path: Path) {
                // If the stored value is null, the safe call below passes a null user id to the
                // reader.
                val loginInfo = DataHelper.getDeviceData(context, "LOGIN_INFO") as LoginInfo?
                YmConfig.setOutUserId(loginInfo?.member_no)
                YmConfig.openReader()
            }
        }
        map[TASK_NEW_PERSON_RED_PACKET] = NewPersonRedPacketActivity::class.java
        map[TASK_GAME_SEARCH] = GameSearchActivity::class.java
        map[TASK_MINI_GAME] = MiniGameActivity::class.java

        map[USER_FIND_PASSWORD] = FindPasswordActivity::class.java
        map[USER_LOGIN] = LoginActivity::class.java
        map[USER_REGISTER] = RegisterActivity::class.java
        // The four MAIN_* routes differ only in the integer passed to MainActivity.start: 0 for
        // home, 1 for recommend, 3 for task and 4 for my.
        map[MAIN_HOME] = object : RouteHandler {
            override fun handle(context: Context, path: Path) {
                MainActivity.start(context, 0)
            }
        }
        map[MAIN_RECOMMEND] = object : RouteHandler {
            override fun handle(context: Context, path: Path) {
                MainActivity.start(context, 1)
            }
        }
        map[MAIN_TASK] = object : RouteHandler {
            override fun handle(context: Context, path: Path) {
                MainActivity.start(context, 3)
            }
        }
        map[MAIN_MY] = object : RouteHandler {
            override fun handle(context: Context, path: Path) {
                MainActivity.start(context, 4)
            }
        }
    }

    /**
     * Used for routes that need more than starting a class, such as choosing a MainActivity
     * argument or reading query parameters from the Path.
     */
    interface RouteHandler {
        fun handle(context: Context, path: Path)
    }

    /**
     * Pairs a query-parameter name with a type; ParamsHandler only checks whether clazz is
     * Int::class.java, and treats every other class as a string.
     */
    class A(val clazz: Class<*>, val name: String)

    /**
     * Starts mClass with one extra for each mFields entry present in the query. For example,
     * A(Int::class.java, "id") with "?id=7" gives the int extra id=7, while "?id=x" gives 0.
     */
    class ParamsHandler(val mClass: Class<*>, vararg val mFields: A) : RouteHandler {

        override fun handle(context: Context, path: Path) {
            val b = Bundle()
            for (a in mFields) {
                // A parameter that is missing from the query adds no extra at all, so the target
                // sees an absent key rather than 0 or an empty string.
                if (path.params.hasParameter(a.name)) {
                    if (a.clazz == Int::class.java) {
                        b.putInt(a.name, intValue(path.params, a.name))
                    } else {
                        b.putString(a.name, path.params.getValue(a.name))
                    }
                }
            }
            val intent = Intent(context, mClass)
            intent.putExtras(b)
            context.startActivity(intent)
        }
    }

    class Path(var url: String) {
        var query: String
        var route: String
        /**
         * Assigned only when the URL contains '#'.
         */
        lateinit var hash: String
        var params: UrlQuerySanitizer

        init {
            // Both indexes are -1 when their character is absent; the two parse functions test for
            // that with >= 0.
            val i = url.indexOf('?')
            val i1 = url.indexOf('#')
            query = parseQuery(url, i, i1)
            route = parseRouteId(url, i, i1)
            if (i1 >= 0) {
                hash = url.substring(i1)
            }
            params = UrlQuerySanitizer()
            // Every name in the query is kept, not just registered ones, and sDefaultSanitizer
            // keeps each value as written.
            params.setAllowUnregisteredParamaters(true)
            params.setUnregisteredParameterValueSanitizer(sDefaultSanitizer)
            // An empty query string leaves params without any parameters, so hasParameter is false
            // for every name.
            params.parseQuery(query)
            LogUtils.w("url = $url")
            LogUtils.w("route = $route")
            LogUtils.w("query = $query")
        }

        fun parseRouteId(url: String, queryIndex: Int, hashIndex: Int): String {
            var routeId = url
            if (queryIndex >= 0) {
                routeId = url.substring(0, queryIndex)
            } else if (hashIndex >= 0) {
                routeId = url.substring(0, hashIndex)
            }
            if (routeId.endsWith("/")) {
                routeId = routeId.substring(0, routeId.length - 1)
            }
            return routeId
        }

        /**
         * Returns the text between '?' and '#', or everything after '?' when there is no '#'. It
         * returns "" when the URL has no '?', even if it has a hash.
         */
        fun parseQuery(url: String, queryIndex: Int, hashIndex: Int): String {
            var query = ""
            if (queryIndex >= 0 && hashIndex >= 0) {
                query = url.substring(queryIndex + 1, hashIndex)
            } else if (queryIndex >= 0) {
                query = url.substring(queryIndex + 1)
            }
            return query
        }

    }

    /**
     * Any exception from a missing or non-numeric value gives 0, so "abc" and "" both come back as
     * 0.
     */
    private fun intValue(params: UrlQuerySanitizer, name: String): Int {
        return try {
            Integer.valueOf(params.getValue(name))!!.toInt()
        } catch (e: Exception) {
            0
        }

    }

    // Passes query values through unchanged
    internal var sDefaultSanitizer: UrlQuerySanitizer.ValueSanitizer = UrlQuerySanitizer.ValueSanitizer { value -> value }

    /**
     * Lets Java callers use Router.javaGo(context, url) as a static call, with no INSTANCE
     * reference and no title argument; the title then defaults to "".
     */
    @JvmStatic
    fun javaGo(context: Context, url: String?) {
        go(context, url)
    }

    /**
     * A null URL returns at once. The title is used only for web links and is ignored for jingle
     * routes.
     */
    fun go(context: Context, url: String?, title: String = "") {
        if (url == null) {
            return
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            WebViewActivity.start(context, url, title)
        } else if (url.startsWith("jingle://")) {
            // The Path is built, and its parts logged, before the NEED_OPEN check, so need_open
            // links are parsed too.
            val path = Path(url)
            if (url.startsWith(NEED_OPEN)) {
                ArmsUtils.makeText(context, "暂未开放，敬请期待！")
            } else {
                // A route without an entry falls through with no toast and no log.
                if (map.containsKey(path.route)) {
                    val o = map[path.route]
                    // A plain Class target drops the query: none of its parameters become extras.
                    if (o is Class<*>) {
                        context.startActivity(Intent(context, o))
                    } else if (o is RouteHandler) {
                        o.handle(context, path)
                    }
                }
            }
        }
    }
}
