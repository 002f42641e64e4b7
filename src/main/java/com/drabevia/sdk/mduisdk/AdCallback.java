package com.drabevia.sdk.mduisdk;

// 推荐应用关闭或没有时，提示下载应用市场
final class AdCallback implements ResultListener {
    private final AppMarketWebFragment fragment;

    AdCallback(AppMarketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String adId) {
    }

    @Override
    public void onFailure(String error) {
        fragment.installDialog.show();
    }
}
