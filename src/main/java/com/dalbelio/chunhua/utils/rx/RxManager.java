package com.dalbelio.chunhua.utils.rx;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * One event bus for the whole app: what any instance posts under a key reaches the consumers that
 * any instance added for that key, on the main thread. clear drops only this instance's consumers.
 */
public class RxManager {
    private static final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void post(String key, Object content) {
        bus.onNext(new Object[]{key, content});
    }

    @SuppressWarnings("unchecked")
    public <T> void add(String key, Consumer<T> consumer) {
        disposables.add(bus.filter(event -> key.equals(event[0]))
                .map(event -> (T) event[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, error -> Log.e("==``", "event " + key, error)));
    }

    public void clear() {
        disposables.clear();
    }
}
