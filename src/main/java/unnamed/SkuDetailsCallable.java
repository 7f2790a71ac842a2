/*
 * Runs one of several billing requests through Callable.call, with the branch chosen by the mode
 * fixed at construction. The four-argument constructor sets mode 4, which reaches the default
 * branch: it splits the SKU list into batches of 20, sends each batch to the billing service,
 * parses the returned JSON strings into SkuDetails, and hands one BillingResult and the list to
 * the listener before returning null. The five-argument constructor takes the mode from the
 * caller; modes 0 to 3 check that the holder's core is initialized and return the BillingApi query
 * or lookup result directly. Both constructors fill the same untyped fields, so each cast in
 * call() holds only for the constructor that filled them.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class SkuDetailsCallable implements Callable {
    /**
     * These untyped fields change meaning with the mode. In mode 4, first is the client, data is
     * the SKU item list and listener is the response callback. In modes 0 to 3, first and data are
     * strings and listener is a ClientHolder.
     */
    public final Object data;
    public final Object first;
    public final Object listener;
    public final int mode;
    public final String skuType;

    @Override
    public final Object call() {
        Bundle bundle;
        int tag;
        switch (this.mode) {
            default:
                BillingClientImpl client = (BillingClientImpl) this.first;
                String type = this.skuType;
                List<SkuItem> skuItems = (List) this.data;
                SkuDetailsResponseListener listener = (SkuDetailsResponseListener) this.listener;
                String msg;
                ArrayList<SkuDetails> newbillingcore_skuDetailsArray = new ArrayList<>();

                // idx is the start of the current batch. It moves forward only after a batch has
                // been fully parsed.
                int idx = 0;
                int max_idx = skuItems.size();

                // The loop ends in one of three ways. If every batch succeeds, it stops with code
                // 0 and an empty message. If a batch fails, the labeled block sets tag and msg and
                // the loop stops. If the service reports no details list, the loop breaks out
                // directly.
                while (true) {
                    if (idx >= max_idx) {
                        msg = "";
                        tag = 0;
                        break;
                    }

                    // a batch: up to 20 SKU ids per request
                    int idx_end = idx + 20;
                    // The end index is clamped to the list size. For example, 45 items give the
                    // ranges 0–20, 20–40 and 40–45. After the last batch, idx becomes 60, which is
                    // at least 45, so the loop exits.
                    int batch_end = idx_end > max_idx ? max_idx : idx_end;
                    // The sublist view is copied into a new list so that the batch does not depend
                    // on the caller's list.
                    ArrayList<SkuItem> newbillingcore_batch_skuItemsSplit = new ArrayList<>(skuItems.subList(idx, batch_end));

                    ArrayList<String> skuIds = new ArrayList<>();
                    int iox_size = newbillingcore_batch_skuItemsSplit.size();
                    for (int i = 0; i < iox_size; i++) {
                        skuIds.add(newbillingcore_batch_skuItemsSplit.get(i).productId);
                    }
                    Bundle bundle2 = new Bundle();
                    // This base request bundle carries only the product ids of this batch and the
                    // library version. Both request paths send it.
                    bundle2.putStringArrayList("ITEM_ID_LIST", skuIds);
                    bundle2.putString("playBillingLibraryVersion", client.libraryVersion);
                    requestFailed: {
                        try {
                            // When the client supports extra parameters, an extras bundle is built
                            // and sent with the request. Otherwise the request is written by hand
                            // onto a raw parcel.
                            if (client.extraParamsSupported) {

                                ServiceBinder service = client.service;
                                String packageName = client.context.getPackageName();
                                int apiVersion = client.apiVersion;
                                boolean pendingPurchasesEnabled = client.pendingPurchasesEnabled;
                                boolean pendingSubsSupported = client.pendingSubsSupported;
                                boolean pendingSubsEnabled = client.pendingSubsEnabled;
                                String libraryVersion = client.libraryVersion;

                                boolean enablePendingSubs;

                                Bundle extras = new Bundle();
                                if (apiVersion >= 9) {
                                    extras.putString("playBillingLibraryVersion", libraryVersion);
                                }
                                // The pending-purchases flag is added only when the apiVersion
                                // check passes and pending purchases are enabled. Both conditions
                                // must hold.
                                if (apiVersion >= 9 && pendingPurchasesEnabled) {
                                    extras.putBoolean("enablePendingPurchases", true);
                                }

                                // Pending subscriptions need both support and opt-in. If either
                                // flag is false, the extras key is left out.
                                if (pendingSubsSupported && pendingSubsEnabled) {
                                    enablePendingSubs = true;
                                } else {
                                    enablePendingSubs = false;
                                }

                                if (enablePendingSubs) {
                                    extras.putBoolean("enablePendingPurchaseForSubscriptions", true);
                                }

                                if (apiVersion >= 14) {
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;

                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerFlags = new ArrayList<>();

                                    int k = 0;
                                    int batchSize = newbillingcore_batch_skuItemsSplit.size();

                                    while (k < batchSize) {
                                        String offerIdToken;
                                        String offerId;

                                        SkuItem item = newbillingcore_batch_skuItemsSplit.get(k);

                                        offerIdToken = null;
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken = hasOfferIdToken | (true ^ TextUtils.isEmpty(offerIdToken));

                                        offerId = null;
                                        offerIds.add(offerId);
                                        hasOfferId = hasOfferId | (true ^ TextUtils.isEmpty(offerId));

                                        offerFlags.add(0);

                                        k++;
                                    }
                                    if (hasOfferIdToken) {
                                        extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                }
                                // The returned bundle may be null. That case is handled below as
                                // "unavailable" with code 4.
                                bundle = ((AidlService) service).getSkuDetailsExtraParams(10, packageName, type, bundle2, extras);
                            } else {

                                ServiceBinder legacyService = client.service;
                                String legacyPackageName = client.context.getPackageName();

                                AidlService newServiceSendParcel = (AidlService) legacyService;
                                // In the legacy path, the int 3, the package name, the SKU type, a
                                // 1 and the request bundle are written in this order. Transact
                                // code 2 is used, and the reply is read back as a typed Bundle.
                                Parcel request = newServiceSendParcel.obtainRequestParcel();
                                request.writeInt(3);
                                request.writeString(legacyPackageName);
                                request.writeString(type);
                                int marker = ParcelUtils.initMarker;
                                request.writeInt(1);
                                bundle2.writeToParcel(request, 0);
                                Parcel reply = newServiceSendParcel.transact(request, 2);
                                bundle = (Bundle) ParcelUtils.readTypedObject(reply, Bundle.CREATOR);
                                // The reply parcel is recycled only after the Bundle has been read
                                // out of it.
                                reply.recycle();
                            }
                        } catch (Exception ex) {
                            int level = BillingLogger.logLevel;
                            msg = "Service connection is disconnected.";
                            tag = -1;
                            break requestFailed;
                        }
                        // This is the default message for the two "unavailable" outcomes below: a
                        // null bundle, or a DETAILS_LIST that is present but null.
                        msg = "Item is unavailable for purchase.";
                        if (bundle == null) {
                            int level = BillingLogger.logLevel;
                        } else {
                            // Without DETAILS_LIST, the response code and message come from the
                            // bundle itself.
                            if (!bundle.containsKey("DETAILS_LIST")) {
                                tag = BillingLogger.getResponseCode("BillingClient", bundle);
                                msg = BillingLogger.getDebugMessage("BillingClient", bundle);
                                if (tag != 0) {
                                    // This break leaves the while loop, not the labeled block. It
                                    // therefore skips the nulling step, and the listener receives
                                    // whatever details the earlier batches collected.
                                    break;
                                }
                                // A bundle that reports success (code 0) but has no details list
                                // is turned into code 6.
                                tag = 6;
                                break;
                            }
                            ArrayList<String> stringArrayList = bundle.getStringArrayList("DETAILS_LIST");
                            if (stringArrayList != null) {
                                for (int index = 0; index < stringArrayList.size(); index++) {
                                    String json = stringArrayList.get(index);
                                    SkuDetails skuDetails;
                                    try {
                                        // If one JSON string fails to parse, the whole request
                                        // fails with code 6 and a null list. Details already
                                        // parsed are not returned.
                                        skuDetails = new SkuDetails(json);
                                    } catch (JSONException ex) {
                                        int level = BillingLogger.logLevel;
                                        msg = "Error trying to decode SkuDetails.";
                                        tag = 6;
                                        break requestFailed;
                                    }
                                    BillingLogger.logVerbose("BillingClient", "Got sku details: ".concat(skuDetails.toString()));
                                    newbillingcore_skuDetailsArray.add(skuDetails);
                                }
                                // idx_end can pass max_idx on the last batch. That still ends the
                                // loop correctly, because the loop test is idx >= max_idx.
                                idx = idx_end;
                                continue;
                            }
                            int level = BillingLogger.logLevel;
                        }
                        // This point is reached only for a null bundle or a null DETAILS_LIST.
                        // Both report code 4 with the "unavailable" message.
                        tag = 4;
                    }
                    // Failures that leave through the labeled block always give the listener a
                    // null list, never a partial one.
                    newbillingcore_skuDetailsArray = null;
                    break;
                }

                BillingResult.Builder newBillingResultBuilder = BillingResult.newBuilder();
                newBillingResultBuilder.setResponseCode(tag);
                newBillingResultBuilder.setDebugMessage(msg);

                // The listener is called on whatever thread runs call(). The Callable itself
                // returns null, so callers get results only through this callback.
                listener.onSkuDetailsResponse(newBillingResultBuilder.build(), newbillingcore_skuDetailsArray);
                return null;

            // Modes 0 and 1 both call query, and modes 2 and 3 both call lookup. Each passes
            // skuType, first and data in the same order.
            case 0:
                ClientHolder holder0 = (ClientHolder) this.listener;
                holder0.core.checkInitialized();
                BillingApi api = holder0.core.api;
                // checkInitialized runs before api is read, and the null check fails fast if the
                // core has no api.
                Preconditions.checkNotNull(api);
                String firstValue = (String) this.first;
                String secondValue = (String) this.data;

                return api.query(this.skuType, firstValue, secondValue);
            case 3:
                ClientHolder holder3 = (ClientHolder) this.listener;
                holder3.core.checkInitialized();
                BillingApi api3 = holder3.core.api;
                Preconditions.checkNotNull(api3);
                String firstValue3 = (String) this.first;
                String secondValue3 = (String) this.data;

                return api3.lookup(this.skuType, firstValue3, secondValue3);
            case 1:
                ClientHolder holder1 = (ClientHolder) this.listener;
                holder1.core.checkInitialized();
                BillingApi api1 = holder1.core.api;
                Preconditions.checkNotNull(api1);
                String firstValue1 = (String) this.first;
                String secondValue1 = (String) this.data;

                return api1.query(this.skuType, firstValue1, secondValue1);
            case 2:
                ClientHolder holder2 = (ClientHolder) this.listener;
                holder2.core.checkInitialized();
                BillingApi api2 = holder2.core.api;
                Preconditions.checkNotNull(api2);
                String firstValue2 = (String) this.first;
                String secondValue2 = (String) this.data;
                return api2.lookup(this.skuType, firstValue2, secondValue2);
        }
    }

    public SkuDetailsCallable(BillingClientImpl client, String skuType,
                              ArrayList<SkuItem> skuItems,
                              SkuDetailsResponseListener callback) {
        // The mode is always 4 here. Because 4 matches no case label, call() takes the default,
        // batched SKU-details branch.
        this.mode = 4;
        this.first = client;
        this.skuType = skuType;
        this.data = skuItems;
        this.listener = callback;
    }

    /**
     * The mode comes from the caller. Any value other than 0 to 3 would also reach the default
     * branch, whose casts expect this other constructor's argument types.
     */
    public SkuDetailsCallable(ClientHolder holder, String skuType, String first, String data, int mode) {
        this.mode = mode;
        this.skuType = skuType;
        this.first = first;
        this.data = data;
        this.listener = holder;
    }
}
