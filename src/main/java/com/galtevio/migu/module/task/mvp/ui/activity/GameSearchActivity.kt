/*
 * Runs a game search screen. A text box sends searches through the injected presenter, which
 * answers through showGameSearch and showHotRecommend. While the box is empty, a panel of
 * hot-recommendation and history tags is shown. A search hides that panel and shows the result
 * list in a loading state until results arrive. Search history holds up to 10 strings in memory
 * and is stored as JSON in the disk cache under a key built from the logged-in member number, so
 * each member keeps a separate history.
 */
package com.galtevio.migu.module.task.mvp.ui.activity

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.galretix.scmall.mvp.ui.widget.SpaceDecoration
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.CacheDiskUtils
import com.galtevio.migu.app.utils.HtmlUtil
import com.galtevio.migu.common.ETextWatcher
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.click
import com.galtevio.migu.common.dp2px
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.common.isNullorEmpty
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.toJson
import com.galtevio.migu.module.task.di.component.DaggerGameSearchComponent
import com.galtevio.migu.module.task.mvp.contract.GameSearchContract
import com.galtevio.migu.module.task.mvp.model.entity.GameSearch
import com.galtevio.migu.module.task.mvp.model.entity.GameSearchList
import com.galtevio.migu.module.task.mvp.presenter.GameSearchPresenter
import com.galtevio.migu.module.task.mvp.ui.adapter.GameSearchAdapter
import com.galtevio.migu.module.task.mvp.ui.adapter.TagAdapter
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.galtevio.migu.widget.decoration.DividerDecoration
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_game_search.*
import javax.inject.Inject

/**
 * 小程序搜索
 */
class GameSearchActivity : BaseActivity<GameSearchPresenter>(), GameSearchContract.View {
    @Inject
    lateinit var mGson: Gson
    /**
     * Read lazily from device data, so it is only fetched when the history key is first needed.
     */
    private val mLoginInfo: LoginInfo by lazy {
        DataHelper.getDeviceData(this, "LOGIN_INFO") as LoginInfo
    }
    /**
     * Disk-cache key for this member's history; initData, updateHistory and clear-history all read
     * or write the same entry.
     */
    private val mKey: String by lazy {
        "userNo:${mLoginInfo.member_no}"
    }
    private var mAdapter: GameSearchAdapter = GameSearchAdapter()
    private var mSearchText: String = ""
    /**
     * Newest search first; updateHistory keeps it at no more than 10 entries.
     */
    private var mHistroyList: MutableList<String> = arrayListOf()
    private var mHotRecommendAdapter: TagAdapter = TagAdapter()
    private var mHistoryAdapter: TagAdapter = TagAdapter()
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerGameSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(SpaceDecoration(2))
        recommend_recyclerView.adapter = mHotRecommendAdapter
        initFlexboxManager(recommend_recyclerView)
        history_recyclerView.adapter = mHistoryAdapter
        initFlexboxManager(history_recyclerView)
        initHsitory()
        // Every edit updates mSearchText, which clickSearch relies on. Clearing the box brings the
        // tag panel back and hides the results.
        et_search.addTextChangedListener(ETextWatcher().apply {
            onTextChanged { s, _, _, _ ->
                mSearchText = s.toString().trim()
                iv_clear.isVisible(mSearchText.isNotEmpty())
                if (mSearchText.isEmpty()) {
                    ll_recommend_search.isVisible(true)
                    multiStateView.isVisible(false)
                }
            }
        })
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position) as GameSearchList
            Router.go(this, "http://www.app-host.example/mobile/Article/details/id/${bean.id}.html")
        }
        // The text must be set before calling clickSearch, because setText fires the watcher that
        // fills mSearchText.
        mHotRecommendAdapter.setOnItemClickListener { _, _, position ->
            val content = mHotRecommendAdapter.getItem(position) as String
            et_search.setText(content)
            et_search.setSelection(et_search.text.length)
            clickSearch()
            updateHistory(content)
        }
        mHistoryAdapter.setOnItemClickListener { _, _, position ->
            val content = mHistoryAdapter.getItem(position) as String
            et_search.setText(content)
            et_search.setSelection(et_search.text.length)
            clickSearch()
            updateHistory(content)
        }
        mPresenter.getHotRecommend()
        click(iv_clear, tv_search, tv_clear_history) {
            when (it) {
                iv_clear -> {
                    clickClear()
                }
                tv_search -> {
                    clickSearch()
                }
                tv_clear_history -> {
                    // The history is removed both from disk and from the in-memory list and
                    // adapter, so the screen and the cache stay in step.
                    CacheDiskUtils.getInstance(DataHelper.getCacheFile(this))
                            .remove(mKey)
                    mHistroyList.clear()
                    mHistoryAdapter.data.clear()
                    mHistoryAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The safe casts make the flex settings apply only when the list already uses a
     * FlexboxLayoutManager. With it, tags flow left to right and wrap onto new rows.
     */
    private fun initFlexboxManager(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(DividerDecoration(getColorRes(R.color.public_color_transparent), dp2px(10)))
        (recyclerView.layoutManager as? FlexboxLayoutManager)?.flexDirection = FlexDirection.ROW
        (recyclerView.layoutManager as? FlexboxLayoutManager)?.flexWrap = FlexWrap.WRAP
        (recyclerView.layoutManager as? FlexboxLayoutManager)?.alignItems = AlignItems.STRETCH
        (recyclerView.layoutManager as? FlexboxLayoutManager)?.justifyContent = JustifyContent.FLEX_START
    }

    /**
     * If nothing is cached, or the entry is empty, the list stays empty and the adapter keeps its
     * initial data.
     */
    private fun initHsitory() {
        val json = CacheDiskUtils.getInstance(DataHelper.getCacheFile(this))
                .getString(mKey)
        if (isNullorEmpty(json)) {
            return
        }
        mHistroyList = mGson.fromJson(json, object : TypeToken<MutableList<String>>() {}.type)
        mHistoryAdapter.setNewData(mHistroyList)
    }

    /**
     * Moves a repeated term to the front instead of duplicating it. For example, searching "b" on
     * [a, b, c] gives [b, a, c]. A new term on a full list of 10 goes in at index 0, and the
     * oldest entry at index 10 is dropped. The list is saved to disk and shown again after every
     * call.
     */
    private fun updateHistory(searchText: String) {
        if (isNullorEmpty(searchText)) {
            return
        }
        val position = mHistroyList.indexOfFirst {
            it == searchText
        }
        if (position > -1) {
            mHistroyList.removeAt(position)
        }
        if (mHistroyList.size == 10) {
            mHistroyList.add(0, searchText)
            mHistroyList.removeAt(mHistroyList.lastIndex)
        } else {
            mHistroyList.add(0, searchText)
        }
        CacheDiskUtils.getInstance(DataHelper.getCacheFile(this))
                .put(mKey, mHistroyList.toJson())
        mHistoryAdapter.setNewData(mHistroyList)
    }

    private fun clickSearch() {
        // An empty or blank box never starts a request.
        if (mSearchText.isEmpty()) {
            return
        }
        // The loading state is set before the request, so the result area shows progress until
        // showGameSearch switches it to content.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING)
        multiStateView.isVisible(true)
        mPresenter.gameSearch(mSearchText)
        ll_recommend_search.isVisible(false)
        DeviceUtils.hideSoftKeyboard(this, et_search)
        updateHistory(mSearchText)
    }

    private fun clickClear() {
        et_search.setText("")
        ll_recommend_search.isVisible(true)
        multiStateView.isVisible(false)
    }

    override fun showGameSearch(data: GameSearch) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT)
        tv_no_search_prompt.text = HtmlUtil.fromHtml("未搜索到“<font color='#FF0000'> ${mSearchText} </font>”相关游戏，为你推荐更多热门")
        // When is_exist is 0, the prompt showing the search term appears above the list; the list
        // itself is still filled from data.list.
        tv_no_search_prompt.isVisible(data.is_exist == 0)
        mAdapter.setNewData(data.list)
    }

    override fun showHotRecommend(data: List<String>) {
        mHotRecommendAdapter.setNewData(data)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int = R.layout.activity_game_search
}
