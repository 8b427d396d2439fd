/*
 * Single-method callback that receives one ItemResult per call, usable as a lambda.
 */
package app.text.spans;

import results.ItemResult;

public interface ResultCallback {
    void onResult(ItemResult result);
}
