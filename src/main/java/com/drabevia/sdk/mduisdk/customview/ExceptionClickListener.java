package com.drabevia.sdk.mduisdk.customview;

import android.view.View;

final class ExceptionClickListener implements View.OnClickListener {
    private final LoadView loadView;

    ExceptionClickListener(LoadView loadView) {
        this.loadView = loadView;
    }

    @Override
    public void onClick(View v) {
        if (loadView.listener != null) {
            loadView.listener.onReload();
        }
    }
}
