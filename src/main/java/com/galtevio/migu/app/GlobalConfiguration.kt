package com.galtevio.migu.app

import android.content.Context
import com.google.gson.JsonParseException
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.http.BaseUrl
import com.jess.arms.http.GlobalHttpHandler
import com.jess.arms.integration.ConfigModule
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.LogUtils
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The app's framework configuration: the server (JVM property `migu.server`, read at the first request), the login token sent in the
 * `token` header of every request, and the listener that reports failed requests (RxUtils filters the
 * answers that did arrive; a request that fails after RxUtils' retries ends here).
 */
class GlobalConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
        builder.baseurl(BaseUrl { HttpUrl.get(System.getProperty("migu.server", "http://127.0.0.1:8080/")) })
                .globalHttpHandler(object : GlobalHttpHandler {
                    override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request =
                            request.newBuilder()
                                    .header("token", DataHelper.getStringSF(context, "public_token") ?: "")
                                    .build()
                })
                .responseErrorListener(ResponseErrorListener { ctx, t ->
                    LogUtils.w("request failed: $t")
                    ArmsUtils.makeText(ctx, when (t) {
                        is UnknownHostException -> "网络不可用"
                        is SocketTimeoutException -> "请求网络超时"
                        is HttpException -> "服务器错误（${t.code()}）"
                        is JsonParseException -> "数据解析错误"
                        else -> "网络连接失败"
                    })
                })
    }
}
