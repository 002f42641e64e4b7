/* Stand-in for RxPermissions2 (not served): checks permissions with ContextCompat and asks for the missing ones
   through a headless fragment (Activity.requestPermissions), emitting one Permission per name from its result. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<String> missing = new ArrayList<>();
        List<Permission> granted = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(p)) granted.add(new Permission(p, true, false));
            else missing.add(p);
        }
        if (missing.isEmpty()) return Observable.fromIterable(granted);
        return Observable.fromIterable(granted)
                .concatWith(fragment().request(missing.toArray(new String[0])));
    }

    private RequestFragment fragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return f;
    }

    public static class RequestFragment extends Fragment {
        private static final int CODE = 42;
        private PublishSubject<Permission> mSubject;

        Observable<Permission> request(String[] permissions) {
            mSubject = PublishSubject.create();
            return mSubject.doOnSubscribe(d -> requestPermissions(permissions, CODE));
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != CODE || mSubject == null) return;
            PublishSubject<Permission> subject = mSubject;
            mSubject = null;
            for (int i = 0; i < permissions.length; i++) {
                boolean ok = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], ok, !ok && shouldShowRequestPermissionRationale(permissions[i])));
            }
            subject.onComplete();
        }
    }
}
