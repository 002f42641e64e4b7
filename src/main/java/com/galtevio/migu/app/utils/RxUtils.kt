/*
 * Shared Rx helpers. applySchedulers wraps a request so it runs on the io scheduler, retries
 * connection failures, delivers on the main thread, ends with the view's lifecycle and passes on
 * only responses that the private filter accepts. Both filters show any server message as a toast,
 * accept only code 0 and log out on session codes. countdown emits the remaining seconds down to
 * zero.
 */
package com.galtevio.migu.app.utils

import android.app.Application
import android.text.TextUtils
import com.jess.arms.base.BaseActivity
import com.jess.arms.base.BaseFragment
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.logout
import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

object RxUtils {


    fun <T> applySchedulers(view: IView): ObservableTransformer<T, T> {
        // Only ConnectException and UnknownHostException reach RetryWithDelay; any other error is
        // rethrown inside map, so it ends the stream with no retry. The final cast requires T to
        // be a BaseJson.
        return ObservableTransformer { observable ->
            observable.subscribeOn(Schedulers.io())
                    .retryWhen { e -> RetryWithDelay(3, 5).apply(e.map { if (it is ConnectException || it is UnknownHostException) it else throw it }) }//连不上服务器时重试(请求未发出,提现、下注、签到不会重复提交),第一个参数为重试几次,第二个参数为重试的间隔
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())//在主线程中更新ui
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    //统一判断返回结果
                    .filter { ret -> filter(view, ret as BaseJson<*>) }
        }
    }

    /**
     * Drops every response unless the view is a BaseActivity or BaseFragment. A non-empty message
     * is shown whatever the code, and codes 1000001 and 1000002 also log out.
     */
    private fun filter(view: IView, result: BaseJson<*>?): Boolean {
        val context: Application?
        when (view) {
            is BaseActivity<*> -> {
                context = view.application
            }
            is BaseFragment<*> -> {
                // A detached fragment gives a null context, so the logout below is skipped.
                context = view.activity?.application
            }
            else -> return false
        }
        if (result == null) {
            return false
        } else if (!TextUtils.isEmpty(result.message)) {
            ArmsUtils.makeText(context, result.message)
        }
        val code = result.code
        if (code == 400) {
            return false
        } else if (code == 1000001 || code == 1000002) {
            if (context != null) {
                logout(context)
            }
            return false
        } else if (code == 0) {
            return true
        }
        return false
    }

    /**
     * Variant for callers that hold an Application: same rules, except that code 401 is the one
     * that logs out.
     */
    fun filter(application: Application, result: BaseJson<*>?): Boolean {
        if (result == null) {
            return false
        } else if (!TextUtils.isEmpty(result.message)) {
            ArmsUtils.makeText(application, result.message)
        }
        val code = result.code
        if (code == 400) {
            return false
        } else if (code == 401) {
            logout(application)
            return false
        } else if (code == 0) {
            return true
        }
        return false
    }

    @Deprecated("Use {@link RxLifecycleUtils#bindToLifecycle(IView)} instead")
    fun <T> bindToLifecycle(view: IView): LifecycleTransformer<T> {
        return RxLifecycleUtils.bindToLifecycle(view)
    }

    /**
     * 倒计时
     */
    fun countdown(time: Int): Observable<Long> {
        var time = time

        // A negative input is clamped to 0, which emits a single 0.
        if (time < 0) time = 0

        val countTime = time.toLong()
        // The interval starts at once, take(n+1) keeps n+1 ticks and map turns tick k into n-k, so
        // countdown(3) emits 3, 2, 1, 0 and completes.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .take(countTime + 1)
                .map { aLong -> countTime - aLong }
    }
}
