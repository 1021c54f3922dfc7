// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2): asks the system for runtime permissions through a headless fragment and emits one Permission per name.
package com.tbruyelle.rxpermissions2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.ReplaySubject;

/**
 * Work is deferred until subscription. Granted names, and every name below API 23, are emitted at
 * once. The rest wait on ReplaySubjects that the headless fragment completes from
 * onRequestPermissionsResult, and concat keeps the input order.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** Emits, in the order given, one Permission for each name: at once for granted ones, after the system dialog for the rest. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Observable<Permission>> results = new ArrayList<>();
                List<String> toAsk = new ArrayList<>();
                PermissionsFragment fragment = null;
                for (String name : permissions) {
                    boolean granted = ContextCompat.checkSelfPermission(mActivity, name) == PackageManager.PERMISSION_GRANTED;
                    if (granted || Build.VERSION.SDK_INT < 23) {
                        results.add(Observable.just(new Permission(name, granted, false)));
                        continue;
                    }
                    if (fragment == null) fragment = fragment();
                    // A new subject replaces any one that a still-pending request holds for this
                    // name, whereas RxPermissions reuses the pending subject and asks only for
                    // names not yet asked.
                    ReplaySubject<Permission> subject = ReplaySubject.create();
                    fragment.subjects.put(name, subject);
                    results.add(subject);
                    toAsk.add(name);
                }
                if (!toAsk.isEmpty()) fragment.ask(toAsk.toArray(new String[0]));
                return Observable.concat(results);
            }
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that receives the system's answer. */
    public static class PermissionsFragment extends Fragment {
        final Map<String, ReplaySubject<Permission>> subjects = new HashMap<>();

        @TargetApi(23)
        void ask(String[] permissions) {
            requestPermissions(permissions, REQUEST_CODE);
        }

        @TargetApi(23)
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) continue;
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
