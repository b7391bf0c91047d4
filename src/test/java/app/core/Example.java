/*
 * Runs three parts by hand. Two sources each call onSubscribe and then onSuccess at once, and the
 * zipper joins values[0] and values[1] with a space. A MetricBuilder chain builds latency with
 * ratio 0.95 and values [12, 15]. A started StoreManager stores one value, which QueryTask reads
 * back through a ServiceFacade.
 */
package app.core;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Arrays;

/**
 * Zips two singles, builds a metric and runs a store query, printing each result.
 */
public class Example {

    public static void main(String[] args) {
        SingleSource<String> hello = observer -> {
            // onSubscribe comes before onSuccess, the order SingleObserver requires.
            observer.onSubscribe(Disposables.empty());
            observer.onSuccess("hello");
        };
        SingleSource<String> world = observer -> {
            observer.onSubscribe(Disposables.empty());
            observer.onSuccess("world");
        };
        // A raw SingleSource[] is used because Java cannot create an array of the generic
        // SingleSource<String>.
        new SingleZipArray<String, String>(new SingleSource[] {hello, world}, values -> values[0] + " " + values[1])
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(String value) {
                        System.out.println("zipped: " + value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("zip failed: " + e);
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("zip completed empty");
                    }
                });

        MetricMessage metric = new MetricBuilder().setName("latency").setRatio(0.95)
                .addAllValues(Arrays.asList(12, 15)).buildMessage();
        System.out.println("metric: " + metric.getName() + " ratio " + metric.getRatio() + " values " + metric.getValues());

        StoreManager manager = new StoreManager();
        // start must come before getStore, which returns null until start has run.
        manager.start();
        manager.getStore().put("users", "ann", "email", "ann@example.org");
        System.out.println("query: " + new QueryTask(new ServiceFacade(manager), "users", "ann", "email").call());
    }
}
