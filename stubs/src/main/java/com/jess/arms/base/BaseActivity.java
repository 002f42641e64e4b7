/* Stand-in for MVPArms (not served, a customised fork): builds the activity's Dagger component from the
   AppComponent, sets layoutId(), registers @Subscriber methods on EventBus, sets up ImmersionBar when asked, runs
   initData(), feeds RxLifecycle's ActivityEvents, and releases the presenter on destroy. */
package com.jess.arms.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import org.simple.eventbus.EventBus;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private ImmersionBar mImmersionBar;

    @Inject
    protected P mPresenter;

    public abstract void setupActivityComponent(AppComponent appComponent);

    /** The layout to set, or 0 for none. */
    public abstract int layoutId(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public boolean useImmersionBar() {
        return false;
    }

    public void setupImmersionBar(ImmersionBar immersionBar) {
        immersionBar.init();
    }

    public ImmersionBar getImmersionBar() {
        if (mImmersionBar == null) mImmersionBar = ImmersionBar.with(this);
        return mImmersionBar;
    }

    public Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutId = layoutId(savedInstanceState);
        if (layoutId != 0) setContentView(layoutId);
        EventBus.getDefault().register(this);
        EventBus.getDefault().register(mPresenter);
        if (useImmersionBar()) setupImmersionBar(getImmersionBar());
        initData(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(mPresenter);
        if (mImmersionBar != null) mImmersionBar.destroy();
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
        super.onDestroy();
    }
}
