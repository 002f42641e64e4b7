/*
 * Shows a timed lottery betting screen where the user picks card-type items and a multiplier,
 * places gold-coin bets and converts between gold coins and red packets. initData parses the item
 * list from an asset JSON into mLotteryAdapter, wires the clicks, then calls onRefresh, which asks
 * the presenter for round data. The presenter answers through showLotteryData, which fills the
 * balance, the bets and both record lists, then starts a countdown whose end calls onRefresh
 * again, so loading repeats once per round. Bets and conversions also go through the presenter,
 * and their success callbacks reload. Server bet arrays line up with the adapter's items by index.
 */
package com.galtevio.migu.module.home.mvp.ui.activity

import android.app.Application
import android.os.Bundle
import com.flyco.roundview.RoundTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DataHelper
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.IoUtil
import com.galtevio.migu.common.click
import com.galtevio.migu.common.isNull
import com.galtevio.migu.common.setTextColorRes
import com.galtevio.migu.common.toast
import com.galtevio.migu.common.event.RefreshBalanceEvent
import com.galtevio.migu.module.home.di.component.DaggerConstantlyLotteryComponent
import com.galtevio.migu.module.home.mvp.contract.ConstantlyLotteryContract
import com.galtevio.migu.module.home.mvp.model.entity.CurrencyInterconvert
import com.galtevio.migu.module.home.mvp.model.entity.LotteryData
import com.galtevio.migu.module.home.mvp.model.entity.LotteryItem
import com.galtevio.migu.module.home.mvp.presenter.ConstantlyLotteryPresenter
import com.galtevio.migu.module.home.mvp.ui.adapter.LotteryItemAdapter
import com.galtevio.migu.module.home.mvp.ui.adapter.LotteryRecordAdapter
import com.galtevio.migu.module.home.mvp.ui.adapter.WinningRecordAdapter
import com.galtevio.migu.module.home.mvp.ui.dialog.CurrencyInterconvertDialog
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.kennyc.view.MultiStateView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_constantly_lottery.*
import org.simple.eventbus.EventBus
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * 时时彩界面
 */
class ConstantlyLotteryActivity : BaseActivity<ConstantlyLotteryPresenter>(), ConstantlyLotteryContract.View,
    OnRefreshListener {

    /**
     * Injected in setupActivityComponent and used both to parse the asset lists and to serialize
     * the bet array.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var mApplication: Application
    /**
     * Cached after first read, and first read by the onRefresh that initData triggers. It expects
     * a LoginInfo to be stored under this key before this screen opens.
     */
    private val mMemberNo by lazy { (DataHelper.getDeviceData(this, "LOGIN_INFO") as LoginInfo).member_no }
    /**
     * Both conversion lists are parsed from assets only when the dialog is first opened or its
     * callback first fires.
     */
    private val mGoldCoinToRedPacketList by lazy { getGoldCoinToRedPacket() }
    private val mRedPacketToGoldCoinList by lazy { getRedPacketToGoldCoin() }
    private val mCurrencyInterconvertDialog by lazy { CurrencyInterconvertDialog(this) }
    /**
     * Holds the running countdown so that a new countdown can dispose the old one first.
     */
    private var mDisposable: Disposable? = null

    /**
     * Stays null until the first showLotteryData, so "same as last round" does nothing before data
     * arrives.
     */
    private var mLotteryData: LotteryData? = null

    /**
     * Must finish before initData, because initLottery and the lazy lists read the injected gson
     * and mApplication.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerConstantlyLotteryComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        lottery_recyclerView.adapter = mLotteryAdapter
        lottery_record_recyclerView.adapter = mLotteryRecordAdapter
        recyclerView.adapter = mAdapter
        // Must run before any showLotteryData, which writes into mLotteryAdapter.data by index and
        // needs the items to exist.
        initLottery()
        initMultiple()
        // Toggles the tapped item with the current multiplier, then rewrites the total.
        mLotteryAdapter.setOnItemClickListener { _, _, position ->
            mLotteryAdapter.select(position, mBetNumber)
            totalBetGoldCoin()
        }
        // Code 1 takes the entry from the gold-to-red-packet list, and any other code takes it
        // from the reverse list. The chosen amount is scaled by 100 before sending: a value of 5
        // is sent as 5 × 100 = 500.
        mCurrencyInterconvertDialog.onCallback { transferData, index ->
            if (transferData == 1) {
                // 金币兑换红包
                val interconvert = mGoldCoinToRedPacketList[index]
                mPresenter.convertibility(mMemberNo, transferData, (interconvert.value * 100).toString())
            } else {
                // 红包兑换金币
                val interconvert = mRedPacketToGoldCoinList[index]
                mPresenter.convertibility(mMemberNo, transferData, (interconvert.numberValue * 100).toString())
            }
            mCurrencyInterconvertDialog.dismiss()
        }
        // 设置监听
        refreshLayout.setOnRefreshListener(this)
        // Loads the first round directly, without waiting for a pull gesture.
        onRefresh(refreshLayout)
        // 设置点击监听
        click(
            rtv_convertibility_gold_coin,
            rtv_convertibility_red_packet,
            rtv_with_last_time_equally,
            rtv_select_all,
            rtv_clear_all,
            rtv_select_opposite,
            rtv_confirm_bet
        ) { view ->
            when (view) {
                // Code 0 here matches the red-packet-to-gold branch of the dialog callback.
                rtv_convertibility_gold_coin -> {
                    // 红包兑换金币
                    mCurrencyInterconvertDialog.setData(0, mRedPacketToGoldCoinList)
                    mCurrencyInterconvertDialog.show()
                }
                rtv_convertibility_red_packet -> {
                    // 金币兑换红包
                    mCurrencyInterconvertDialog.setData(1, mGoldCoinToRedPacketList)
                    mCurrencyInterconvertDialog.show()
                }
                rtv_with_last_time_equally -> {
                    // 跟上期同等下注
                    mLotteryData?.let {
                        // Copies last round's bets onto items by position. An entry above zero
                        // checks the item, and zero or less unchecks it.
                        for ((index, betNum) in it.LastBteNum.withIndex()) {
                            val bet = betNum.toInt()
                            mLotteryAdapter.data[index].check = bet > 0
                            mLotteryAdapter.data[index].betNumber = bet
                        }
                        mLotteryAdapter.notifyDataSetChanged()
                        if (!mLotteryAdapter.isSelect()) {
                            toast(this, "你还未下注过哦，请选择一种牌型下注！")
                            // Leaves only this click lambda, so a previous round with no bets ends
                            // with a hint and no total update.
                            return@click
                        }
                        totalBetGoldCoin()
                    }
                }
                rtv_select_all -> {
                    // 全选
                    mLotteryAdapter.selectAll(mBetNumber)
                    totalBetGoldCoin()
                }
                rtv_clear_all -> {
                    // 清空
                    mLotteryAdapter.clearAll()
                    totalBetGoldCoin()
                }
                rtv_select_opposite -> {
                    // 反选
                    mLotteryAdapter.selectOpposite(mBetNumber)
                    totalBetGoldCoin()
                }
                rtv_confirm_bet -> {
                    if (!mLotteryAdapter.isSelect()) {
                        toast(this, "请选择一种牌型下注")
                        return@click
                    }
                    // 确认下注
                    val totalGoldCoin = tv_total_gold_coin.text.toString().trim().toIntOrNull() ?: 0
                    // This text is always written by totalBetGoldCoin as a whole number, so the
                    // parse is expected to succeed.
                    val betGoldCoin = tv_total_bet_number.text.toString().trim().toInt()
                    if (betGoldCoin > totalGoldCoin) {
                        toast(this, "金币不足，请充值！")
                        return@click
                    }
                    // One slot per item in adapter order, with zero for unbet items. For example,
                    // bets 2, none, 1 serialize as [2,0,1].
                    val betArray = arrayOfNulls<Int>(mLotteryAdapter.data.size)
                    for ((index, item) in mLotteryAdapter.data.withIndex()) {
                        if (item.betNumber > 0)
                            betArray[index] = item.betNumber
                        else
                            betArray[index] = 0
                    }
                    mPresenter.bet(mMemberNo, gson.toJson(betArray))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Called after every change to the selection. The total is the adapter's summed bets times
     * mDefaultBetGoldCoinCount: a summed 6 gives "6".
     */
    fun totalBetGoldCoin() {
        tv_total_bet_number.text = "${mLotteryAdapter.getTotalBetNumber() * mDefaultBetGoldCoinCount}"
    }

    /**
     * Each button's multiplier comes from its label with "倍" removed, so "5倍" sets mBetNumber to
     * 5. The first button is highlighted at start, but mBetNumber keeps its initial value.
     */
    private fun initMultiple() {
        for (index in 0 until ll_multiple.childCount) {
            val ml = ll_multiple.getChildAt(index) as RoundTextView
            ml.setOnClickListener {
                mBetNumber = ml.text.toString().trim().replace("倍", "").toInt()
                selectMultiple(index)
            }
        }
        selectMultiple(0)
    }

    /**
     * Highlights the button at position in red and resets every other button to white with a grey
     * stroke.
     */
    private fun selectMultiple(position: Int) {
        for (index in 0 until ll_multiple.childCount) {
            val ml = ll_multiple.getChildAt(index) as RoundTextView
            if (position == index) {
                ml.delegate.backgroundColor = resources.getColor(R.color.public_color_red)
                ml.delegate.setStrokeColor(resources.getColor(R.color.public_color_red))
                ml.setTextColorRes(R.color.white)
            } else {
                ml.delegate.backgroundColor = resources.getColor(R.color.white)
                ml.delegate.setStrokeColor(resources.getColor(R.color.public_color_999999))
                ml.setTextColorRes(R.color.public_color_666666)
            }
        }
    }

    /**
     * These adapters are created while the activity is constructed, before initData attaches them.
     */
    private val mLotteryAdapter = LotteryItemAdapter()
    private val mLotteryRecordAdapter = LotteryRecordAdapter()
    /**
     * 获取彩票item
     */
    private fun initLottery() {
        // The order of this list sets the index that every server bet array is matched against.
        val data = gson.fromJson<List<LotteryItem>>(
            IoUtil.readString(
                mApplication.assets.open("json/lottery_item.json")
            ),
            object : TypeToken<List<LotteryItem>>() {

            }.type)
        mLotteryAdapter.setNewData(data)
    }
    private val mAdapter = WinningRecordAdapter()
    /**
     * Multiplier that item selections are made with, set by the multiplier buttons.
     */
    private var mBetNumber = 1
    /**
     * Coins per unit of bet, used when totalling.
     */
    private var mDefaultBetGoldCoinCount = 1

    /**
     * 获取金币兑换红包所需要的数据
     */
    private fun getGoldCoinToRedPacket(): List<CurrencyInterconvert> {
        return gson.fromJson<List<CurrencyInterconvert>>(
            IoUtil.readString(
                mApplication.assets.open("json/gold_coin_to_red_packet.json")
            ),
            object : TypeToken<List<CurrencyInterconvert>>() {
            }.type)
    }

    /**
     * 获取红包兑换金币所需要的数据
     */
    private fun getRedPacketToGoldCoin(): List<CurrencyInterconvert> {
        return gson.fromJson<List<CurrencyInterconvert>>(
            IoUtil.readString(
                mApplication.assets.open("json/red_packet_to_gold_coin.json")
            ),
            object : TypeToken<List<CurrencyInterconvert>>() {
            }.type)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int = R.layout.activity_constantly_lottery

    /**
     * Runs both on pull and from code. Results come back through showLotteryData, and complete
     * stops the refresh spinner.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getLotteryData(mMemberNo)
    }

    override fun showLotteryData(data: LotteryData) {
        multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        mLotteryData = data
        // Shows the balance text exactly as returned; a null SuccLoginInfo sets null text.
        tv_total_gold_coin.text = data.SuccLoginInfo?.SscCoin
        // Restores this round's bets from the server by index and recomputes the total from them.
        for ((index, betNum) in data.BteNum.withIndex()) {
            val bet = betNum.toInt()
            mLotteryAdapter.data[index].check = bet > 0
            mLotteryAdapter.data[index].betNumber = bet
        }
        mLotteryAdapter.notifyDataSetChanged()
        totalBetGoldCoin()
        // Both lists are shown in the reverse of the server's order.
        mLotteryRecordAdapter.setNewData(data.Histresult.reversed())
        mAdapter.setNewData(data.RankList.reversed())
        // A positive Rtime means the next round is pending; otherwise the betting countdown uses
        // Ytime. A chosen time of 0 starts no timer, so no automatic reload follows.
        if (data.Rtime > 0) {
            tv_time_type.text = "下局开始倒计时"
            countdown(data.Rtime)
        } else {
            tv_time_type.text = "下注倒计时"
            countdown(data.Ytime)
        }
    }

    /**
     * Reloads this screen and posts RefreshBalanceEvent so that subscribers elsewhere can update
     * their balance.
     */
    override fun convertibilitySuccess() {
        // 兑换成功！
        toast(this, "兑换成功！")
        onRefresh(refreshLayout)
        EventBus.getDefault().post(RefreshBalanceEvent())
    }

    /**
     * Reloads so the balance and the restored bets reflect the bet just placed.
     */
    override fun betSuccess() {
        // 下注成功
        toast(this, "下注成功！")
        onRefresh(refreshLayout)
    }

    /**
     * Called by the presenter when a request ends, so that the pull-to-refresh indicator stops.
     */
    override fun complete() {
        refreshLayout.finishRefresh()
    }

    private fun countdown(time: Int) {
        // A zero time keeps any running timer and schedules no reload.
        if (time == 0) return
        // Disposes the previous timer so that only one countdown writes tv_time and triggers
        // reloads.
        if (!isNull(mDisposable)) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }
        // Counts down from time to 0 inclusive, one tick per second starting immediately: time = 5
        // emits 5, 4, 3, 2, 1, 0, which is six ticks. When it finishes, the data is reloaded unless
        // the screen is closing. The timer is bound to the activity lifecycle, so it stops with the
        // screen.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .take((time + 1).toLong())
            .map { time - it }
            .compose(RxLifecycleAndroid.bindActivity(provideLifecycleSubject()))
            .doAfterTerminate {
                // 刷新数据
                if (!isFinishing && !isChangingConfigurations) {
                    onRefresh(refreshLayout)
                }
            }
            .subscribe {
                // Pads single digits to two characters: 7 shows "07", while 10 and above show as
                // they are.
                if (it > 9) {
                    tv_time.text = "$it"
                } else {
                    tv_time.text = "0$it"
                }
            }
    }

}
