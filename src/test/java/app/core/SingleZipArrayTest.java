/*
 * Feeds SingleZipArray synchronous sources and records every signal its observer gets in events.
 * The zipper sees values in source order, even when there is one source. A source that errors ends
 * the zip with that error and disposes a source still pending. A null source, or a zipper that
 * returns null, ends the zip with NullPointerException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SingleZipArrayTest {
    final List<Object> events = new ArrayList<>();
    final SingleObserver<Object> recorder = new SingleObserver<Object>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(Object value) {
            events.add(value);
        }

        @Override
        public void onError(Throwable e) {
            events.add(e);
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }
    };

    /**
     * Signals onSubscribe and then onSuccess during subscribe itself, so the zip finishes before
     * subscribe returns.
     */
    static SingleSource<Integer> just(int value) {
        return observer -> {
            observer.onSubscribe(Disposables.empty());
            observer.onSuccess(value);
        };
    }

    /**
     * SafeVarargs, allowed here because the method is final, silences the warning for the generic
     * SingleSource<Integer> varargs.
     */
    @SafeVarargs
    final void zip(Function<? super Object[], ?> zipper, SingleSource<Integer>... sources) {
        new SingleZipArray<Integer, Object>(sources, zipper).subscribe(recorder);
    }

    @Test
    public void zipsAllValuesInSourceOrder() {
        zip(Arrays::toString, just(1), just(2), just(3));
        assertEquals(Arrays.asList("[1, 2, 3]"), events);
    }

    @Test
    public void oneSourceStillGoesThroughTheZipper() {
        zip(Arrays::toString, just(7));
        assertEquals(Arrays.asList("[7]"), events);
    }

    @Test
    public void failingSourceEndsWithItsErrorAndDisposesTheOthers() {
        Disposable pending = Disposables.empty();
        IOException failure = new IOException("down");
        // The first source subscribes with pending and never signals, so only the second source's
        // error can end the zip.
        zip(Arrays::toString, observer -> observer.onSubscribe(pending), observer -> {
            observer.onSubscribe(Disposables.empty());
            observer.onError(failure);
        }, just(3));
        // events holds the failure alone, so no success or completion followed it.
        assertEquals(Arrays.asList(failure), events);
        assertTrue(pending.isDisposed());
    }

    @Test
    public void nullSourceOrNullZipResultEndsWithAnError() {
        // Both zips report to the same recorder, so events gets one entry for each zip.
        zip(Arrays::toString, just(1), null);
        zip(values -> null, just(1), just(2));
        assertEquals(2, events.size());
        assertSame(NullPointerException.class, events.get(0).getClass());
        assertSame(NullPointerException.class, events.get(1).getClass());
    }
}
