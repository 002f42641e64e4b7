/*
 * Hosts a mini-game view from CmGameSdk and pays gold coins for play time. initData inflates the
 * game view and registers this fragment as the SDK's click, play-time and account callback, and
 * onDestroy removes them again. When the SDK reports play time, a signed request goes to the
 * presenter. A successful reply comes back through getGoldCoinSuccess, which shows an award
 * dialog.
 */
package com.galtevio.migu.module.task.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cmcm.cmgame.CmGameSdk
import com.cmcm.cmgame.IAppCallback
import com.cmcm.cmgame.IGameAccountCallback
import com.cmcm.cmgame.IGameAdCallback
import com.cmcm.cmgame.IGamePlayTimeCallback
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import com.galtevio.migu.module.task.di.component.DaggerRecommendGameComponent
import com.galtevio.migu.module.task.mvp.contract.RecommendGameContract
import com.galtevio.migu.module.task.mvp.presenter.RecommendGamePresenter
import com.galtevio.migu.module.task.mvp.ui.dialog.GoldCoinAwardDialog
import kotlinx.android.synthetic.main.fragment_recommend_game.*

class RecommendGameFragment : BaseFragment<RecommendGamePresenter>(), RecommendGameContract.View, IAppCallback, IGamePlayTimeCallback,
  IGameAdCallback, IGameAccountCallback {

  companion object {
    fun newInstance(): BaseFragment<*> {
      return RecommendGameFragment()
    }
  }

  // Built only when the first award arrives, and the fragment must be attached to an activity at
  // that moment.
  private val mGoldCoinAwardDialog by lazy { GoldCoinAwardDialog(activity!!) }

  override fun setupFragmentComponent(appComponent: AppComponent) {
    DaggerRecommendGameComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this)
  }

  override fun layoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    return inflater.inflate(R.layout.fragment_recommend_game, container, false)
  }

  override fun initData(savedInstanceState: Bundle?) {

    val gameView = gv_mini_game
    // The game view is inflated with the host activity before the SDK account and callbacks are
    // set up below.
    gameView.inflate(activity)

    //游戏账户
    CmGameSdk.initCmGameAccount()

    //游戏点击回调
    CmGameSdk.setGameClickCallback(this)

    //游戏时长回调
    CmGameSdk.setGamePlayTimeCallback(this)

    //设置游戏账户回调
    CmGameSdk.setGameAccountCallback(this)
  }

  override fun getGoldCoinSuccess(goldCoin: String?) {

    // Uses a fixed title and shows the coin amount as the presenter passed it; the same dialog
    // instance is reused for every award.
    mGoldCoinAwardDialog.setData("游戏奖励", goldCoin)
    mGoldCoinAwardDialog.show()
  }

  override fun onDestroy() {
    super.onDestroy()

    CmGameSdk.removeGameClickCallback()

    CmGameSdk.removeGamePlayTimeCallback()

    CmGameSdk.removeGameAdCallback()

    CmGameSdk.removeGameAccountCallback()
  }

  // Has no body, so a game click causes no action here.
  override fun gameClickCallback(gameName: String?, gameID: String?) {

  }

  /**
   * 游戏时长回调
   * gameId 游戏ID
   * playTimeInSeconds 游戏时长
   */
  override fun gamePlayTimeCallback(gameId: String?, playTimeInSeconds: Int) {

    // One timestamp value goes both into the hash input and into the request, so the two always
    // match.
    val timestamp = System.currentTimeMillis()
    // The hash input is gameId, seconds and timestamp joined in that order, plus a fixed suffix.
    // For example, game "g1", 120 seconds and timestamp 1000 give "g11201000" followed by the
    // suffix.
    val token = ArmsUtils.encodeToMD5("$gameId$playTimeInSeconds$timestamp" + "YOUR_SIGN_SALT")

    // A null gameId is sent as an empty string.
    mPresenter.getGoldCoin(gameId.orEmpty(), playTimeInSeconds.toString(), timestamp.toString(), token)
  }

  override fun onGameAdAction(gameId: String?, adType: Int, adAction: Int) {

  }

  override fun onGameAccount(loginInfo: String?) {

  }
}
