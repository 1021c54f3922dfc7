/*
 * Moves an Observable chain onto background and UI threads when it is applied through compose.
 * Subscribing and disposing run on the io scheduler, and items reach downstream on the Android
 * main thread.
 */
package com.garbefen.mmk.keystore.http.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the request on the io scheduler and delivers its results on the main thread.
 */
public class SchedulersTransformer<T> implements ObservableTransformer<T, T> {

    /**
     * One instance with no state serves every element type.
     */
    private static final SchedulersTransformer INSTANCE = new SchedulersTransformer();

    private SchedulersTransformer() {
    }

    public static <T> SchedulersTransformer<T> getInstance() {
        return INSTANCE;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
