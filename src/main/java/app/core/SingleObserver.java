package app.core;

import io.reactivex.disposables.Disposable;

/**
 * Gets onSubscribe first, then one of onSuccess, onError or onComplete.
 */
public interface SingleObserver<T> {
    void onSubscribe(Disposable d);

    void onSuccess(T value);

    void onError(Throwable e);

    void onComplete();
}
