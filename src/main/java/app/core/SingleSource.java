/*
 * One-method source that a SingleObserver subscribes to; the tests implement it with lambdas.
 */
package app.core;

public interface SingleSource<T> {
    void subscribe(SingleObserver<? super T> observer);
}
