/* Stand-in for MultiStateView (com.kennyc:multistateview, not served): a FrameLayout holding a content view (its XML
   child) and a loading, an empty and an error view (msv_*View layouts or setViewForState); it shows only the view of
   its current state. */
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_UNKNOWN = -1;
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    /** The view of each state, by state number. */
    private final View[] mViews = new View[4];
    private int mViewState = VIEW_STATE_UNKNOWN;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        String[] layouts = {null, "msv_errorView", "msv_emptyView", "msv_loadingView"};
        for (int state = 1; state < layouts.length; state++) {
            int layout = attr(attrs, layouts[state]).getResourceId(0, 0);
            if (layout != 0) setViewForState(LayoutInflater.from(context).inflate(layout, this, false), state, false);
        }
        mViewState = attr(attrs, "msv_viewState").getInt(0, VIEW_STATE_CONTENT);
    }

    /** One attribute of the app's resources (looked up by name: the stand-in has no R of its own). */
    private TypedArray attr(AttributeSet attrs, String name) {
        Context context = getContext();
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return context.obtainStyledAttributes(attrs, new int[]{id});
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (mViews[VIEW_STATE_CONTENT] == null && !isStateView(child)) {
            mViews[VIEW_STATE_CONTENT] = child;
            setView();
        }
    }

    private boolean isStateView(View view) {
        for (View v : mViews) if (v == view) return true;
        return false;
    }

    @Nullable
    public View getView(int state) {
        return state >= 0 && state < mViews.length ? mViews[state] : null;
    }

    public int getViewState() {
        return mViewState;
    }

    public void setViewState(int state) {
        if (state != mViewState) {
            mViewState = state;
            setView();
        }
    }

    private void setView() {
        for (int state = 0; state < mViews.length; state++) {
            if (mViews[state] != null) mViews[state].setVisibility(state == mViewState ? VISIBLE : GONE);
        }
    }

    public void setViewForState(View view, int state, boolean switchToState) {
        if (mViews[state] != null) removeView(mViews[state]);
        mViews[state] = view;
        addView(view);
        if (switchToState) {
            mViewState = VIEW_STATE_UNKNOWN;
            setViewState(state);
        } else {
            setView();
        }
    }

    public void setViewForState(int layoutRes, int state, boolean switchToState) {
        setViewForState(LayoutInflater.from(getContext()).inflate(layoutRes, this, false), state, switchToState);
    }
}
