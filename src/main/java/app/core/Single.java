/*
 * Base for single-value sources. The final subscribe passes straight to subscribeActual, which
 * subclasses implement.
 */
package app.core;

public abstract class Single<T> implements SingleSource<T> {

    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(SingleObserver<? super T> observer);
}
