/*
 * Waits for each Single in an array to succeed and then combines their values through the zipper
 * into one result. With one source, no coordinator is created and the value is mapped through
 * ZipperAdapter. Otherwise a ZipCoordinator, an AtomicInteger counting the sources still pending,
 * gives each source its own InnerObserver by index. Each success stores its value in that slot,
 * and the last one runs the zipper. The first error or completion sets the count to zero, disposes
 * the other observers and ends downstream; errors after that go to RxJavaPlugins.
 */
package app.core;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleZipArray<T, R> extends Single<R> {

    public final SingleSource<? extends T>[] sources;

    public final Function<? super Object[], ? extends R> zipper;

    public SingleZipArray(SingleSource<? extends T>[] sourceArray, Function<? super Object[], ? extends R> zipper) {
        this.sources = sourceArray;
        this.zipper = zipper;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> observer) {
        final SingleSource<? extends T>[] sourceArray = sources;
        final int n = sourceArray.length;

        if (n == 1) {
            // A single source needs no counting: ZipperAdapter wraps its value in a one-element
            // array for the zipper and rejects a null result.
            sourceArray[0].subscribe(new SingleCreate.Emitter<>(observer, new ZipperAdapter()));
            return;
        }

        final ZipCoordinator<T, R> coordinator = new ZipCoordinator<T, R>(observer, n, zipper);
        // onSubscribe runs before any source is subscribed, so downstream can dispose the
        // coordinator and stop the loop below.
        observer.onSubscribe(coordinator);

        for (int i = 0; i < n; i++) {
            // Checked before each subscription because an earlier source may already have failed
            // synchronously, or downstream may have disposed.
            if (coordinator.isDisposed()) {
                return;
            }

            SingleSource<? extends T> source = sourceArray[i];

            if (source == null) {
                // A null source fails the whole zip: innerError disposes the observers, and later
                // sources are never subscribed.
                coordinator.innerError(new NullPointerException("One of the sources is null"), i);
                return;
            }

            source.subscribe(coordinator.observers[i]);
        }
    }

    public final class ZipperAdapter implements Function<T, R> {
        @Override
        public R apply(T value) {
            return ObjectHelper.requireNonNull(zipper.apply(new Object[] { value }), "The zipper returned a null value");
        }
    }

    public static final class ZipCoordinator<T, R> extends AtomicInteger implements Disposable {

        public final SingleObserver<? super R> downstream;
        public final Function<? super Object[], ? extends R> zipper;
        public final InnerObserver<T>[] observers;

        public final Object[] values;

        @SuppressWarnings("unchecked")
        public ZipCoordinator(SingleObserver<? super R> observer, int n, Function<? super Object[], ? extends R> zipper) {
            // The count starts at n; each success lowers it by one, and zero or less means the zip
            // has ended or been disposed.
            super(n);
            this.downstream = observer;
            this.zipper = zipper;
            InnerObserver<T>[] o = new InnerObserver[n];
            for (int i = 0; i < n; i++) {
                o[i] = new InnerObserver<T>(this, i);
            }
            this.observers = o;
            this.values = new Object[n];
        }

        public void disposeOthers(int index) {
            InnerObserver<T>[] observers = this.observers;
            int n = observers.length;
            // Skips the observer at index, whose source has already terminated; for example, with
            // 4 observers and index 2, it disposes 0, 1 and then 3.
            for (int i = 0; i < index; i++) {
                observers[i].dispose();
            }
            while (++index < n) {
                observers[index].dispose();
            }
        }

        @Override
        public void dispose() {
            // getAndSet(0) lets only the first of dispose, innerError or innerComplete act; any
            // later call sees 0 and does nothing more.
            if (getAndSet(0) > 0) {
                for (InnerObserver<T> s : observers) {
                    s.dispose();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return get() <= 0;
        }

        public void innerSuccess(T value, int index) {
            values[index] = value;
            // Example: with 3 sources the count goes 3, 2, 1, 0, and only the success that reaches
            // 0 runs the zipper, with all three slots filled.
            if (decrementAndGet() == 0) {
                R v;

                try {
                    v = ObjectHelper.requireNonNull(zipper.apply(values), "The zipper returned a null value");
                } catch (Throwable ex) {
                    // Fatal errors are rethrown; any other failure, including a null from the
                    // zipper, goes to downstream.onError.
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }

                downstream.onSuccess(v);
            }
        }

        public void innerError(Throwable exc, int index) {
            if (getAndSet(0) > 0) {
                disposeOthers(index);
                downstream.onError(exc);
            } else {
                // The zip has already ended, so the error cannot go downstream and is sent to the
                // global RxJavaPlugins handler.
                RxJavaPlugins.onError(exc);
            }
        }

        public void innerComplete(int index) {
            // A source that completes without a value ends the zip with onComplete and disposes
            // the other observers, the same way an error does.
            if (getAndSet(0) > 0) {
                disposeOthers(index);
                downstream.onComplete();
            }
        }
    }

    public static final class InnerObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T> {

        public final ZipCoordinator<T, ?> parent;
        public final int index;

        public InnerObserver(ZipCoordinator<T, ?> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stores the upstream Disposable so that dispose can cancel it later; setOnce accepts
            // only one.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            // The index sends the value to its own slot in values, so the zipper's array stays in
            // source order whatever order the sources finish in.
            parent.innerSuccess(value, index);
        }

        @Override
        public void onError(Throwable exc) {
            parent.innerError(exc, index);
        }

        @Override
        public void onComplete() {
            parent.innerComplete(index);
        }

        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }

}
