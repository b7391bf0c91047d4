/*
 * Holds Emitter, an observer placed between a source and a downstream observer that maps the
 * success value. Subscription, error and completion signals pass through unchanged. Only onSuccess
 * runs the mapper, and a mapper failure reaches downstream as onError instead of propagating back
 * into the source.
 */
package app.core;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

public final class SingleCreate {

    /**
     * Passes every signal on to downstream, a success's value through mapper. A mapper that throws
     * ends it with that error.
     */
    public static final class Emitter<T, R> implements SingleObserver<T> {
        public final SingleObserver<? super R> downstream;
        public final Function<? super T, ? extends R> mapper;

        public Emitter(SingleObserver<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R v;
            try {
                v = mapper.apply(value);
            } catch (Throwable ex) {
                // RxJava's throwIfFatal rethrows fatal errors such as VirtualMachineError instead
                // of letting them go downstream.
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                // Returning here keeps onSuccess from firing as well, so downstream sees only one
                // terminal signal.
                return;
            }
            // Sits outside the try, so an exception thrown by downstream.onSuccess is not turned
            // into onError.
            downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
