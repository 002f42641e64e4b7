package com.drabevia.sdk.mduisdk;

import android.support.v7.widget.RecyclerView;

// 列表滚到顶部时才允许下拉刷新
final class ScrollCallback extends RecyclerView.OnScrollListener {
    private final AppMarketFragment fragment;

    ScrollCallback(AppMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.refreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
    }
}
