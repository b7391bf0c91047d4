package app.core;

/**
 * Owns the one receiver that register and unregister both pass to the Context.
 */
public class BillingListener {
    public final BillingBroadcastReceiver receiver;

    public BillingListener(PurchasesListener purchasesListener) {
        this.receiver = new BillingBroadcastReceiver(this, purchasesListener, null);
    }

    public static BillingBroadcastReceiver getReceiver(BillingListener listener) {
        return listener.receiver;
    }
}
