/*
 * Receives broadcasts, reads a billing result and a purchase list from each intent, and hands both
 * to the PurchasesListener. Each constructor fills one of purchasesListener or billingConfig and
 * sets the other to null, and neither stores its broadcastConfig argument. register and unregister
 * check the registered flag, so repeated calls register or unregister at most once. Both pass the
 * object from BillingListener.getReceiver(listener) to the Context, not this instance. The static
 * getters return the two fields.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class BillingBroadcastReceiver extends BroadcastReceiver {

    public final BillingConfig billingConfig;
    public final PurchasesListener purchasesListener;
    public final BillingListener listener;
    /**
     * Set by register and cleared by unregister; both methods check it so a second call in a row
     * does nothing to the Context.
     */
    public boolean registered;

    public BillingBroadcastReceiver(
            BillingListener billingListener, PurchasesListener purchasesListener,
        BroadcastConfig broadcastConfig) {
        this.listener = billingListener;
        this.purchasesListener = purchasesListener;
        billingConfig = null;
    }

    public BillingBroadcastReceiver(
            BillingListener listener, BillingConfig billingConfig,
            BroadcastConfig broadcastConfig) {
        this.listener = listener;
        this.purchasesListener = null;
        this.billingConfig = billingConfig;
    }

    public final void register(Context context, IntentFilter intentFilter) {
        if (!registered) {
            context.registerReceiver(BillingListener.getReceiver(listener), intentFilter);
            registered = true;
        }
    }

    public final void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(BillingListener.getReceiver(listener));
            registered = false;
        } else {
            // A second unregister only logs a warning and never reaches
            // Context.unregisterReceiver, which throws for a receiver it does not know.
            BillingHelper.warn("BillingBroadcastManager", "Receiver is not registered.");
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both values come from the same intent: the result through the helper with the log tag,
        // the purchases from the intent's extras bundle.
        BillingResult billingResult = BillingHelper.getBillingResult(intent, "BillingBroadcastManager");

        List purchases = BillingHelper.getPurchases(intent.getExtras());

        purchasesListener.onPurchasesUpdated(billingResult, purchases);
    }

    public static BillingConfig getBillingConfig(BillingBroadcastReceiver receiver) {
        return receiver.billingConfig;
    }

    public static PurchasesListener getPurchasesListener(
            BillingBroadcastReceiver receiver) {
        return receiver.purchasesListener;
    }
}
