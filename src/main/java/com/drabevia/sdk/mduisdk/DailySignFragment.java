package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drabevia.sdk.mduisdk.customview.LoadView;

public class DailySignFragment
  extends Fragment
{
  Activity activity;
  LoadView loadView;
  boolean loading = false;
  private RecyclerView recyclerView;
  private ViewGroup rootView;
  SwipeRefreshLayout refreshLayout;
  SignAdapter signAdapter;
  private SignHelper signHelper;
  private boolean visible;
  private Handler handler = new Handler();
  private SwipeRefreshLayout.OnRefreshListener refreshListener = new SignRefreshListener(this);

  final void loadAd()
  {
    if (this.loading)
      return;
    this.loading = true;
    AdManager.getInstance(this.activity).loadTasks(this.activity, new FragmentAdCallback(this), 2, 1, 30);
  }

  static boolean clearLoading(DailySignFragment paramFragment, boolean paramBoolean)
  {
    paramFragment.loading = false;
    return false;
  }

  @Override
  public void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    this.activity = ((Activity)paramContext);
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    if (this.rootView == null)
    {
      this.rootView = new FrameLayout(this.activity);
      this.loadView = new LoadView(this.activity);
      this.rootView.addView(this.loadView);
      LinearLayout localLinearLayout = new LinearLayout(this.activity);
      this.rootView.addView(localLinearLayout);
      localLinearLayout.setOrientation(LinearLayout.VERTICAL);
      this.recyclerView = new RecyclerView(this.activity);
      this.refreshLayout = new SwipeRefreshLayout(this.activity);
      localLinearLayout.addView(this.refreshLayout);
      LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(this.activity);
      localLinearLayoutManager.setOrientation(1);
      this.recyclerView.setLayoutManager(localLinearLayoutManager);
      this.signAdapter = new SignAdapter(this.activity, null, true, this.handler);
      this.recyclerView.setAdapter(this.signAdapter);
      this.refreshLayout.addView(this.recyclerView);
      this.loadView.startLoading();
      if ((Build.VERSION.SDK_INT >= 23) && (ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0))
        ActivityCompat.requestPermissions(this.activity, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 50);
      this.signHelper = new SignHelper(this.activity, null, null, null);
      this.refreshLayout.setOnRefreshListener(this.refreshListener);
      this.loadView.setListener(new SignLoadViewCallback(this));
      loadAd();
    }
    else
    {
      // Reused root view must be detached from its previous parent first.
      ViewGroup parent = (ViewGroup)this.rootView.getParent();
      if (parent != null)
        parent.removeView(this.rootView);
    }
    return this.rootView;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    AppUtils trial = ForegroundState.get();
    if (this.visible)
    {
      loadAd();
      if ((trial != null) && (trial.isFinished()))
      {
        if (this.signAdapter != null)
          this.signAdapter.reset();
        ForegroundState.set(new AppUtils());
        this.signHelper.handleResult(trial.getResult());
      }
    }
  }

  @Override
  public void setUserVisibleHint(boolean paramBoolean)
  {
    super.setUserVisibleHint(paramBoolean);
    this.visible = paramBoolean;
  }
}
