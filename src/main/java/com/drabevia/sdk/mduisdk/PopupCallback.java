package com.drabevia.sdk.mduisdk;

final class PopupCallback implements PopupHelper.Callback {
    private final AppMarketWebFragment fragment;

    PopupCallback(AppMarketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        AppMarketWebFragment.callJsFunction(fragment, "tellWebRefresh");
    }
}
