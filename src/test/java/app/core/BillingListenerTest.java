/*
 * Drives the billing receiver with real broadcasts on Robolectric's application context and
 * records each BillingResult and purchase list the listener gets. Registering twice still gives
 * one callback per broadcast. Unregistering stops delivery, and a second unregister logs "Receiver
 * is not registered." under the BillingBroadcastManager tag. An intent without extras gives the
 * ERROR code and an empty list.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BillingListenerTest {
    static final String ACTION = "app.core.PURCHASES_UPDATED";

    final List<BillingResult> results = new ArrayList<>();
    final List<List> purchases = new ArrayList<>();
    /**
     * The lambda appends to both lists in the same call, so index i of results and index i of
     * purchases belong to the same callback.
     */
    final BillingBroadcastReceiver receiver = BillingListener.getReceiver(new BillingListener((result, list) -> {
        results.add(result);
        purchases.add(list);
    }));
    final Context context = RuntimeEnvironment.getApplication();

    void broadcast(Intent intent) {
        context.sendBroadcast(intent);
        // sendBroadcast only queues delivery on the main looper; without idling it, the assertions
        // would run before any callback.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void broadcastReachesTheListenerOnceUntilUnregistered() {
        receiver.register(context, new IntentFilter(ACTION));
        // A second register on the same receiver; the count of 1 below shows that delivery is not
        // doubled.
        receiver.register(context, new IntentFilter(ACTION));
        ArrayList<String> sent = new ArrayList<>(Arrays.asList("{\"orderId\":\"1\"}", "{\"orderId\":\"2\"}"));
        Intent intent = new Intent(ACTION).putExtra("response-code", 0).putExtra("debug-message", "done")
                .putStringArrayListExtra("purchases", sent);
        broadcast(intent);

        assertEquals(1, results.size());
        assertEquals(0, results.get(0).getResponseCode());
        assertEquals("done", results.get(0).getDebugMessage());
        assertEquals(sent, purchases.get(0));

        receiver.unregister(context);
        broadcast(intent);
        assertEquals(1, results.size());

        receiver.unregister(context);
        // The first log line under that tag comes from the second unregister, after the receiver
        // is already off.
        assertEquals("Receiver is not registered.", ShadowLog.getLogsForTag("BillingBroadcastManager").get(0).msg);
    }

    @Test
    public void intentWithoutExtrasGivesAnErrorResultAndNoPurchases() {
        receiver.register(context, new IntentFilter(ACTION));
        broadcast(new Intent(ACTION));

        // BillingHelper.ERROR is 6, the code expected when the intent has no bundle.
        assertEquals(BillingHelper.ERROR, results.get(0).getResponseCode());
        assertTrue(purchases.get(0).isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("BillingBroadcastManager").size());
    }
}
