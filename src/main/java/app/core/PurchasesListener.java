/*
 * Callback that receives a billing result and the raw list of purchases.
 */
package app.core;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
