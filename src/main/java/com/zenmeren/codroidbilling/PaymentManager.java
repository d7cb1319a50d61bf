/*
 * Wraps an in-app billing helper so the app can set up billing, restore purchases, launch item and
 * subscription purchases, and ask a remote service for more detail on subscriptions. Every
 * operation is asynchronous and reports through a listener interface, except querySkusDetails,
 * which blocks. The constructor starts setup at once, and retrieveUserPurchases checks
 * serviceSetupOk and runs setup again if that first attempt has not succeeded. Remote subscription
 * checks happen only after configureCheckService has been called; until then, restored purchases
 * come only from the local inventory.
 */
package com.zenmeren.codroidbilling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.zenmeren.codroidbilling.interfaces.IOnGetMoreInfo;
import com.zenmeren.codroidbilling.interfaces.IOnPurchase;
import com.zenmeren.codroidbilling.interfaces.IOnRestorePurchases;
import com.zenmeren.codroidbilling.interfaces.ISetupPaymentListener;
import com.zenmeren.codroidbilling.util.IabHelper;
import com.zenmeren.codroidbilling.util.IabHelper.OnIabPurchaseFinishedListener;
import com.zenmeren.codroidbilling.util.IabHelper.OnIabSetupFinishedListener;
import com.zenmeren.codroidbilling.util.IabHelper.QueryInventoryFinishedListener;
import com.zenmeren.codroidbilling.util.IabResult;
import com.zenmeren.codroidbilling.util.Inventory;
import com.zenmeren.codroidbilling.util.Purchase;
import com.zenmeren.codroidbilling.util.SkuDetails;
import com.zenmeren.codroidbilling.webservice.CheckSubscrRequest;
import com.zenmeren.codroidbilling.webservice.CheckSubscrResponse;
import com.zenmeren.codroidbilling.webservice.CheckSubscriptionService;
import com.zenmeren.codroidbilling.webservice.ICheckSubscriptionsListener;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class PaymentManager {

  public static final String ITEM_TYPE_INAPP = "inapp";
  public static final String ITEM_TYPE_SUBS = "subs";
  /**
   * Fixed request code used by both purchase flows; handleActivityResult passes activity results
   * to the helper, which uses this code to finish the pending flow.
   */
  private static final int REQUEST_CODE_BUY_MASK = 1234;
  private Context context;
  private CheckSubscriptionService svcCheckSubscription;
  private IabHelper iabHelper;
  /**
   * Stays false until a setup callback reports success, and goes back to false if a later setup
   * fails.
   */
  private boolean serviceSetupOk;

  /**
   * @param context                Normalmente un Application que guarde una instancia de IabHelper
   * @param base64EncodedPublicKey
   */
  public PaymentManager(Context context, String base64EncodedPublicKey) {
    this.context = context;
    this.iabHelper = new IabHelper(context, base64EncodedPublicKey);
    // Setup runs with no listener here, so its outcome is kept only in serviceSetupOk.
    this.setupPayment(null);
  }

  /**
   * The service is created on the first call only; later calls just change its base URL. Until
   * this is called, server verification and getMoreInfoFromSuscription do nothing.
   */
  public void configureCheckService(String endpointURL) {
    if (this.svcCheckSubscription == null) {
      this.svcCheckSubscription = new CheckSubscriptionService();
    }
    this.svcCheckSubscription.setBaseUrl(endpointURL);
  }

  public IabHelper getIabHelper() {
    return iabHelper;
  }

  /**
   * The helper field is left null, so this manager cannot start any billing call after disposal.
   */
  public void disposeHelper() {
    if (this.iabHelper != null) {
      iabHelper.dispose();
    }
    this.iabHelper = null;
  }

  public void setupPayment(final ISetupPaymentListener listener) {
    iabHelper.startSetup(new OnIabSetupFinishedListener() {
      @Override
      public void onIabSetupFinished(IabResult result) {
        // The flag is set before the listener runs, so code in the listener already sees the new
        // setup state.
        serviceSetupOk = result.isSuccess();
        if (listener != null) {
          if (result.isSuccess()) {
            listener.successSetup();
          } else {
            listener.errorInSetup();
          }
        }
      }
    });
  }

  /**
   * If setup has not yet succeeded, setup runs again first, and a setup failure is reported to the
   * listener as a restore error.
   */
  public void retrieveUserPurchases(final IOnRestorePurchases listener, final boolean checkWithServer) {
    if (!this.serviceSetupOk) {

      this.setupPayment(new ISetupPaymentListener() {
        @Override
        public void successSetup() {
          refreshInAppsInventory(listener, checkWithServer);
        }

        @Override
        public void errorInSetup() {
          listener.onRestorePurchasesError();
        }
      });

    } else {
      refreshInAppsInventory(listener, checkWithServer);
    }
  }

  /**
   * Outcomes: a failed query gives onRestorePurchasesError; an inventory with no purchases gives
   * onRestorePurchasesEmpty; if no server check is wanted or no service is configured, the local
   * inventory is returned with the flag false; otherwise the server checks the inventory.
   */
  private void refreshInAppsInventory(final IOnRestorePurchases listener, final boolean withServerInfo) {
    iabHelper.queryInventoryAsync(new QueryInventoryFinishedListener() {
      @Override
      public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        if (result.isSuccess()) {
          if (inventory.hasPurchases()) {
            if (!withServerInfo || svcCheckSubscription == null) {
              listener.onRestorePurchasesSuccess(inventory, false);
            } else {
              final CheckSubscrRequest request = new CheckSubscrRequest();
              // The request carries this app's package name and the locally queried inventory.
              request.setAppPackage(context.getPackageName());
              request.setInventory(inventory);

              svcCheckSubscription.checkSubscriptions(request, new ICheckSubscriptionsListener() {

                @Override
                public void onSubscriptionsChecked(CheckSubscrResponse response) {
                  // The boolean is true only when the server answered OK; a non-OK answer still
                  // reports success, with the response's inventory and false.
                  if (response.isOk()) {
                    listener.onRestorePurchasesSuccess(response.getInventory(), true);
                  } else {
                    // Error checking for subscriptions
                    listener.onRestorePurchasesSuccess(response.getInventory(), false);
                  }
                }

                // On a service error the local inventory kept in the request is returned with
                // false.
                @Override
                public void onError(ServiceResponseError e) {
                  // Error checking for subscriptions
                  // Local inventory will be used
                  listener.onRestorePurchasesSuccess(request.getInventory(), false);
                }
              });
            }

          } else {
            listener.onRestorePurchasesEmpty();
          }
        } else {
          listener.onRestorePurchasesError();
        }
      }
    });
  }

  /**
   * Response code 7 is reported as purchaseAlreadyOwned; any other failure goes to purchaseError.
   * With a null listener the result is only logged.
   */
  public void purchaseItem(Activity activity, String SKU, final IOnPurchase listener) {
    this.iabHelper.launchPurchaseFlow(activity, SKU, REQUEST_CODE_BUY_MASK, new OnIabPurchaseFinishedListener() {
      @Override
      public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

        if (listener != null) {
          if (result.isSuccess()) {
            listener.purchaseSuccess(purchase);
          } else if (result != null && result.getResponse() == 7) {
            // 7: item already owned
            listener.purchaseAlreadyOwned(purchase);
          } else {
            listener.purchaseError(purchase);
          }
        }

        // Logging here runs whether or not a listener was given.
        if (result != null) {
          LogUtils.d("Purchase Item Result Message:" + result.getMessage());
          LogUtils.d("Purchase Item Result Code:" + result.getResponse());
        } else {
          LogUtils.d("Purchase Item Result Null");
        }

      }
    }, null);
  }

  /**
   * Uses the same result mapping as purchaseItem but goes through the subscription flow, and here
   * the result is logged only when a listener exists.
   */
  public void purchaseSuscription(Activity activity, String SKU, final IOnPurchase listener) {
    this.iabHelper.launchSubscriptionPurchaseFlow(activity, SKU, REQUEST_CODE_BUY_MASK, new OnIabPurchaseFinishedListener() {
      @Override
      public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        if (listener != null) {
          if (result.isSuccess()) {
            listener.purchaseSuccess(purchase);
          } else if (result != null && result.getResponse() == 7) {
            // 7: item already owned
            listener.purchaseAlreadyOwned(purchase);
          } else {
            listener.purchaseError(purchase);
          }

          if (result != null) {
            LogUtils.d("Purchase Subs Result Message:" + result.getMessage());
            LogUtils.d("Purchase Subs Result Code:" + result.getResponse());
          } else {
            LogUtils.d("Purchase Subs Result Null");
          }
        }
      }
    }, null);
  }

  /**
   * Sends a one-item inventory holding this purchase, with the package name taken from the
   * purchase itself. If no check service is configured, nothing is sent and the listener is never
   * called.
   */
  public void getMoreInfoFromSuscription(Purchase purchase, final IOnGetMoreInfo listener) {
    if (this.svcCheckSubscription != null) {
      final String sku = purchase.getSku();
      CheckSubscrRequest request = new CheckSubscrRequest();
      request.setAppPackage(purchase.getPackageName());

      Inventory inv = new Inventory();
      inv.addPurchase(purchase);

      request.setInventory(inv);

      svcCheckSubscription.checkSubscriptions(request, new ICheckSubscriptionsListener() {
        @Override
        public void onSubscriptionsChecked(CheckSubscrResponse response) {
          if (response.isOk()) {
            // The server's inventory is searched for the same SKU; if that SKU is missing, this is
            // treated as an error even when the response is OK.
            Purchase purchase = response.getInventory().getPurchase(sku);
            if (purchase != null) {
              listener.onGetMoreInfoSuccess(purchase);
            } else {
              listener.onGetMoreInfoError();
            }
          } else {
            listener.onGetMoreInfoError();
          }
        }

        @Override
        public void onError(ServiceResponseError e) {
          listener.onGetMoreInfoError();
        }
      });
    }
  }

  /**
   * Returns the helper's answer to whether it handled this result.
   */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    return this.iabHelper.handleActivityResult(requestCode, resultCode, data);
  }

  /**
   * Unlike the other methods, this call runs synchronously and lets remote and JSON parsing
   * exceptions pass to the caller; iapType is passed to the helper with this app's package name
   * and the SKU list.
   */
  public HashMap<String, SkuDetails> querySkusDetails(String iapType, ArrayList<String> skus) throws RemoteException, JSONException {
    return this.iabHelper.querySkusDetails(this.context.getPackageName(), skus, iapType);
  }
}
