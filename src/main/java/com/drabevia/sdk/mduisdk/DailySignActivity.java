package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drabevia.sdk.mduisdk.customview.LoadView;
import com.drabevia.sdk.mduisdk.customview.TitleBar;

public class DailySignActivity
  extends Activity
{
  LoadView loadView;
  private RecyclerView recyclerView;
  SignAdapter signAdapter;
  private SignHelper signHelper;
  private Handler handler = new Handler();

  final void loadAd()
  {
    AdManager.getInstance(this).loadTasks(this, new SignAdCallback(this), 2, 1, 30);
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    FrameLayout localFrameLayout = new FrameLayout(this);
    this.loadView = new LoadView(this);
    localFrameLayout.addView(this.loadView);
    setContentView(localFrameLayout);
    LinearLayout localLinearLayout = new LinearLayout(this);
    localFrameLayout.addView(localLinearLayout);
    localLinearLayout.setOrientation(LinearLayout.VERTICAL);
    TitleBar localTitleBar = new TitleBar(this);
    localTitleBar.setTitle("签到任务");
    localLinearLayout.addView(localTitleBar);
    this.recyclerView = new RecyclerView(this);
    localLinearLayout.addView(this.recyclerView);
    LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(this);
    localLinearLayoutManager.setOrientation(1);
    this.recyclerView.setLayoutManager(localLinearLayoutManager);
    this.signAdapter = new SignAdapter(this, null, true, this.handler);
    this.recyclerView.setAdapter(this.signAdapter);
    this.loadView.startLoading();
    if ((Build.VERSION.SDK_INT >= 23) && (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0))
      ActivityCompat.requestPermissions(this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 50);
    this.signHelper = new SignHelper(this, null, null, null);
    this.loadView.setListener(new LoadViewListener(this));
    loadAd();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (this.handler != null)
    {
      this.handler.removeCallbacksAndMessages(null);
      this.handler = null;
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    AppUtils trial = ForegroundState.get();
    if ((trial != null) && (trial.isFinished()))
    {
      if (this.signAdapter != null)
        this.signAdapter.reset();
      loadAd();
      ForegroundState.set(new AppUtils());
      this.signHelper.handleResult(trial.getResult());
    }
  }
}
