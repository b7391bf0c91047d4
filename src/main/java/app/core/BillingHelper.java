package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads billing broadcasts: the result from "response-code" and "debug-message", the purchases
 * from "purchases", one purchase JSON string each.
 */
public final class BillingHelper {
    // The Play Billing library's ERROR response code.
    public static final int ERROR = 6;

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static BillingResult getBillingResult(Intent intent, String tag) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            warn(tag, "Unexpected null bundle received!");
            return new BillingResult(ERROR, "An internal error occurred.");
        }
        return new BillingResult(extras.getInt("response-code", ERROR), extras.getString("debug-message", ""));
    }

    public static List getPurchases(Bundle extras) {
        List<String> purchases = extras == null ? null : extras.getStringArrayList("purchases");
        return purchases == null ? new ArrayList<String>() : purchases;
    }
}
