package com.drabevia.sdk.mduisdk;

final class ActivityTaskCallback implements ResultListener {
    private final AppMarketWebFragment fragment;

    ActivityTaskCallback(AppMarketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String packageName) {
        TaskExecutor.execute(new StatTask(fragment.context, fragment.taskId, "6", fragment.from, packageName));
        if (fragment.webView != null) AppMarketWebFragment.callJsFunction(fragment, "tellWebRefresh");
    }

    @Override
    public void onFailure(String packageName) {
    }
}
