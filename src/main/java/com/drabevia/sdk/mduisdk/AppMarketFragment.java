/*
 * Shows a vertical list of ad-driven app entries inside a swipe-to-refresh container, with a
 * loading view layered underneath in the same frame. The view tree is built once and kept in
 * rootLayout, so later onCreateView calls reuse it. onResume starts an ad load through AdManager,
 * and the loading flag stops overlapping loads. Scroll, refresh and load-view events are handed to
 * separate callback objects that receive this fragment.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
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

public class AppMarketFragment extends Fragment {
    private Activity activity;
    private LinearLayout rootLayout;
    private RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    LoadView loadView;

    /**
     * Set by loadAd to block a second request while one is running; nothing in this class clears
     * it.
     */
    boolean loading;
    AppListAdapter adapter;

    final void loadAd() {
        if (loading) return;
        loading = true;

        // The result arrives asynchronously through AdLoadCallback, which holds a reference to
        // this fragment.
        AdManager.getInstance(activity).loadAds(activity, new AdLoadCallback(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds the whole hierarchy; later calls, for example after the fragment's
        // view is destroyed and recreated, return the same cached tree.
        if (rootLayout == null) {
            rootLayout = new LinearLayout(activity);
            Bundle args = getArguments();
            if (args != null) {
                args.getInt("status", -1);
            }

            final FrameLayout layout = new FrameLayout(activity);
            loadView = new LoadView(activity);
            loadView.startLoading();
            // The loading view is added to the frame first and the refresh layout after it, so the
            // list is drawn on top of the loading view.
            layout.addView(loadView);
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootLayout.addView(layout);

            refreshLayout = new SwipeRefreshLayout(activity);
            recyclerView = new RecyclerView(activity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            refreshLayout.addView(recyclerView);
            layout.addView(refreshLayout);

            // Runtime permission checks only exist from Android 6.0 (API 23); older versions grant
            // the permission at install time.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x31);
                }
            }

            recyclerView.addOnScrollListener(new ScrollCallback(this));
            refreshLayout.setOnRefreshListener(refreshListener);

            adapter = new AppListAdapter(activity, null);
            loadView.setListener(new LoadViewCallback(this));
            recyclerView.setAdapter(adapter);
        } else {
            // A view can have only one parent, so the cached tree is detached before being
            // returned again; otherwise adding it to the new container would throw.
            ViewGroup parent = (ViewGroup) (rootLayout.getParent());
            if (parent != null) {
                parent.removeView(rootLayout);
            }
        }
        return rootLayout;
    }

    /**
     * A field initializer runs when the fragment is constructed, so the listener exists before
     * onCreateView hands it to the refresh layout.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new RefreshCallback(this);

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returning from another screen; the loading flag turns
        // extra calls into no-ops.
        loadAd();
    }
}
