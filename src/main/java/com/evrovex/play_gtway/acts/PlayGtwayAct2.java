/*
 * Runs one Google Play in-app purchase for a product id passed in the launching intent and hands
 * the order details back to the caller as the activity result. onCreate builds the BillingClient,
 * and connectToPlayBilling opens the connection. The chain then queries product details, launches
 * the billing flow and starts a 5-second poll of existing purchases. Both the purchase-update
 * listener and the poll feed handlePurchase, which consumes a purchased item once or reports a
 * pending one. setResultIntent writes the Play fields into the stored unfinished CoinTran and
 * returns them as JSON under KEY_RESULT_DATA, while failures go through showErrNClose, which sets
 * a cancelled result.
 */
package com.evrovex.play_gtway.acts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.evrovex.activities.databinding.ActPlayGtwayBinding;
import com.evrovex.coins.models.CoinTran;
import com.evrovex.debug.Print;
import com.evrovex.play_gtway.models.PlayPaymentResult;
import com.evrovex.play_gtway.utils.Const;
import com.evrovex.play_gtway.utils.Memory;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Vars;

import java.util.List;

public class PlayGtwayAct2 extends AppCompatActivity {

	private final Context ctx = this;
	private ActPlayGtwayBinding b;
	private BillingClient billingClient;
	private String priceCurrencyCode = "";
	/**
	 * Product id read from the intent; handlePurchase also compares against it to drop purchases
	 * of any other product.
	 */
	private String googlePlayProdId;
	/**
	 * Once consumePurchase sets this it stays true, so at most one consumeAsync call is made per
	 * activity instance.
	 */
	private boolean isAnyConsumptionAlreadyInProgress;  // To avoid consumption again and again on refresh
	private boolean isAlreadyConsumed;  // To check if an order was already consumed and "RESULT_DATA" was sent
	/**
	 * Main-looper handler that carries the self-reposting purchase poll started by
	 * setPurchaseVerificationStuffs.
	 */
	private final Handler purchaseVerificationHandler = new Handler(Looper.getMainLooper());

	/**
	 * Intent extra key the caller uses to pass the Play product id.
	 */
	public static final String KEY_GOOGLE_PLAY_PROD_ID = "GOOGLE_PLAY_PROD_ID";
	/**
	 * Result extra key; its value is the Gson JSON of a PlayPaymentResult.
	 */
	public static final String KEY_RESULT_DATA = "RESULT_DATA";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		b = ActPlayGtwayBinding.inflate(getLayoutInflater());
		setContentView(b.getRoot());

		// Back presses go to close(), which delegates to ActivityUtils instead of the default back
		// handling.
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				close();
			}
		});

		showProgressView(true);

		googlePlayProdId = getIntent().getStringExtra(KEY_GOOGLE_PLAY_PROD_ID);
		// With no valid product id the activity reports cancellation before any billing client is
		// built.
		if (!Vars.isValid(googlePlayProdId)) {
			showErrNClose("No product id found!");
			return;
		}
		Print.d(ctx, "googlePlayProdId = " + googlePlayProdId, "onCreate");

		// Only the first purchase in the update list is handled, and an OK response with an empty
		// list does nothing. Any other response code, or a null list, goes to showErrNClose with
		// no toast.
		PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
			Print.d(ctx, "onPurchasesUpdated reached");
			int responseCode = billingResult.getResponseCode();
			if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
				if (!purchases.isEmpty()) {
					Purchase purchase = purchases.get(0);
					handlePurchase(purchase);
				}
			} else {
				showErrNClose(null);
			}
		};

		// Enabling pending one-time purchases lets PENDING purchases reach handlePurchase, which
		// returns their details without consuming them.
		billingClient = BillingClient.newBuilder(ctx)
				.setListener(purchasesUpdatedListener)
				.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
				.build();

		connectToPlayBilling();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// Polls the purchases every 5 seconds
	private void setPurchaseVerificationStuffs() {
		// Each run queries purchases and then reposts itself 5000 ms later, so the first query
		// runs at once through post and the next ones follow every 5 seconds.
		Runnable purchaseVerificationRunnable = new Runnable() {
			@Override
			public void run() {
				fetchPurchases();
				purchaseVerificationHandler.postDelayed(this, 5000);
			}
		};

		purchaseVerificationHandler.post(purchaseVerificationRunnable);
	}

	private void connectToPlayBilling() {
		// Static flag shared through Const; while it is true, further calls return at once. This
		// class sets it back to false only when launchBillingFlow does not return OK.
		if (Const.IS_GOOGLE_PLAY_GATEWAY_ALREADY_OPENING) return;  // Avoid re-opening if already in process of opening
		Const.IS_GOOGLE_PLAY_GATEWAY_ALREADY_OPENING = true;

		if (!Network.isConnected(ctx)) {
			showErrNClose("No internet!");
			return;
		}
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				Print.d(ctx, "onBillingSetupFinished \ufe0freached");
				// A non-OK setup result is only logged; product details are queried only after a
				// successful connection.
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					getProductDetailsPart1();
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
				Print.d(ctx, "onBillingServiceDisconnected reached");
				connectToPlayBilling();
			}
		});
	}

	private void getProductDetailsPart1() {
		if (!Network.isConnected(ctx)) {
			showErrNClose("No internet!");
			return;
		}

		// Asks for exactly one INAPP product, the id taken from the intent.
		QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
				.setProductList(ImmutableList.of(
						QueryProductDetailsParams.Product.newBuilder()
								.setProductId(googlePlayProdId)
								.setProductType(BillingClient.ProductType.INAPP)
								.build()
				))
				.build();

		billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsResult) -> {
			if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
				List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
				if (!productDetailsList.isEmpty()) {
					ProductDetails myProductDetails = productDetailsList.get(0);
					getProductDetailsPart2(myProductDetails);
					Log.d("BILLING", "Loaded product: " + myProductDetails.getName());
				} else {
					Log.e("BILLING", "No products found");
					showErrNClose("No product found");
				}
			} else {
				Log.e("BILLING", "Query failed: " + billingResult.getResponseCode());
				showErrNClose("Payment failed (Error: Query failed)");
			}
		});
	}

	private void getProductDetailsPart2(ProductDetails productDetails) {
		String title = productDetails.getTitle();
		String desc = productDetails.getDescription();
		// The currency code is kept in a field so setResultIntent can store it with the order.
		String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
		priceCurrencyCode = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
		Print.d(ctx, "title = " + title + ", desc = " + desc + ", price = " + price + ", priceCurrencyCode = " + priceCurrencyCode);
		launchPurchaseFlow(productDetails);
	}

	private void launchPurchaseFlow(ProductDetails productDetails) {
		// Product id and currency are saved to Memory before the billing flow is shown.
		Memory.saveLastUsedPlayProductId(ctx, googlePlayProdId);
		Memory.saveLastUsedPlayProductCurrency(ctx, priceCurrencyCode);
		Network.closePageIfNoInternet(ctx);
		showProgressView(false);
		BillingFlowParams.ProductDetailsParams productDetailsParams =
				BillingFlowParams.ProductDetailsParams.newBuilder()
						.setProductDetails(productDetails)
						.build();
		BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
				.setProductDetailsParamsList(ImmutableList.of(productDetailsParams))
				.build();
		BillingResult result = billingClient.launchBillingFlow(this, billingFlowParams);

		// On a failed launch the poll never starts, and the static opening flag is cleared so a
		// later open can connect again.
		if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
			Print.e(ctx, "Failed to launch billing flow: " + result.getResponseCode() + " - " + result.getDebugMessage());
			showErrNClose("Could not start payment. Error: " + result.getDebugMessage());
			Const.IS_GOOGLE_PLAY_GATEWAY_ALREADY_OPENING = false;
		} else {
			// A successful launch starts the poll, so purchases are also picked up by querying,
			// independently of the update listener.
			setPurchaseVerificationStuffs();
		}
	}

	private void handlePurchase(Purchase purchase) {
		String pro_id = (String) purchase.getProducts().get(0);  // get(0) because this is a one-time purchase
		if (!pro_id.equalsIgnoreCase(googlePlayProdId)) return;  // Avoid getting any old pending transaction

		// PURCHASED and not yet acknowledged leads to consumption, while acknowledged purchases
		// are ignored. PENDING returns the details unconsumed, and because the poll repeats, a
		// pending purchase is reported again each time it is seen.
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			if (!purchase.isAcknowledged()) {
				consumePurchase(purchase);
			}
		} else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
			setResultIntent(purchase);
		}
	}

	private void consumePurchase(Purchase purchase) {
		// isAlreadyConsumed stops repeats after a success; the in-progress flag stops the poll or
		// the listener from starting a second consume while one is outstanding.
		if (isAlreadyConsumed) {
			Print.e(ctx, "Order already consumed", "consumePurchase");
			return;
		}
		if (isAnyConsumptionAlreadyInProgress) {
			Print.e(ctx, "Already an order consumption in process", "consumePurchase");
			return;
		}
		isAnyConsumptionAlreadyInProgress = true;

		ConsumeParams consumeParams = ConsumeParams.newBuilder()
				.setPurchaseToken(purchase.getPurchaseToken())
				.build();

		ConsumeResponseListener consumeResponseListener = (billingResult, purchaseToken) -> {
			Print.d(ctx, "onConsumeResponse reached");

			int respCode = billingResult.getResponseCode();
			Print.d(ctx, "respCode = " + respCode);

			// Only an OK consume marks the order done and reports it to the caller.
			if (respCode == BillingClient.BillingResponseCode.OK) {  // 0
				Print.d(ctx, "Purchased consumed successfully");
				isAlreadyConsumed = true;
				setResultIntent(purchase);
			} else if (respCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {  // -1
				connectToPlayBilling();
			}
			else {  // Every other resp code
				Print.e(ctx, "Purchased consumed failed");
				showErrNClose(null);
			}
		};
		billingClient.consumeAsync(consumeParams, consumeResponseListener);
	}

	private void setResultIntent(Purchase purchase) {
		String playOrderId = purchase.getOrderId();
		String playPurToken = purchase.getPurchaseToken();
		String playOrderTime = String.valueOf(purchase.getPurchaseTime());

		// Each value failing Vars.isValid is replaced by an empty string before it is stored or
		// returned.
		playOrderId = Vars.isValid(playOrderId) ? playOrderId : "";
		playPurToken = Vars.isValid(playPurToken) ? playPurToken : "";
		playOrderTime = Vars.isValid(playOrderTime) ? playOrderTime : "";
		priceCurrencyCode = Vars.isValid(priceCurrencyCode) ? priceCurrencyCode : "";
		Print.d(ctx, "Purchase Details: playOrderId = " + playOrderId);
		Print.d(ctx, "Purchase Details: playPurToken = " + playPurToken);
		Print.d(ctx, "Purchase Details: playOrderTime = " + playOrderTime);
		Print.d(ctx, "Purchase Details: priceCurrencyCode = " + priceCurrencyCode);

		// Update and save CoinTran record in local
		CoinTran coinTran = Memory.getUnfinishedCoinTran(ctx);
		coinTran.setGpOrderId(playOrderId);
		coinTran.setGpPurchaseToken(playPurToken);
		coinTran.setGpOrderTime(playOrderTime);
		coinTran.setGpCurrencyCode(priceCurrencyCode);
		coinTran.setGpPurchaseState(String.valueOf(purchase.getPurchaseState()));  // 1 = PURCHASED, 2 = PENDING
		Memory.saveUnfinishedCoinTran(ctx, coinTran);

		// The same four fields go into a PlayPaymentResult, which addRecord serialises for the
		// caller.
		PlayPaymentResult res = new PlayPaymentResult();
		res.setOrderId(playOrderId);
		res.setPurchaseToken(playPurToken);
		res.setOrderTime(playOrderTime);
		res.setCurrencyCode(priceCurrencyCode);
		addRecord(res);
	}

	// Fetch past purchases
	private void fetchPurchases() {
		// Offline, each poll tick reports a cancelled result instead of querying.
		if (!Network.isConnected(ctx)) {
			showErrNClose("No internet!");
			return;
		}

		// For auto-renewable subscriptions, use BillingClient.ProductType.SUBS
		billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (billingResult, purchases) -> {
			Print.d(ctx, "onQueryPurchasesResponse reached");

			int respCode = billingResult.getResponseCode();
			// ITEM_ALREADY_OWNED and OK both count as success. Only the first returned purchase is
			// passed on, and handlePurchase drops it if its product differs from googlePlayProdId.
			if (respCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED || respCode == BillingClient.BillingResponseCode.OK) {
				if (!purchases.isEmpty()) {
					Purchase purchase = purchases.get(0);
					handlePurchase(purchase);
				}
			} else if (respCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
				connectToPlayBilling();
			}
		});
	}

	private void addRecord(PlayPaymentResult res) {
		// Gson turns the result into JSON under KEY_RESULT_DATA, which ActivityUtils.setResult
		// receives together with RESULT_OK.
		Intent returnIntent = new Intent().putExtra(KEY_RESULT_DATA, new Gson().toJson(res));
		ActivityUtils.setResult(ctx, returnIntent, RESULT_OK);
	}

	private void showProgressView(boolean show) {
	}

	// Shows the message, if any, and closes with a cancelled result
	private void showErrNClose(String errMsg) {
		if (Vars.isValid(errMsg)) {
			Alerts.toast(ctx, errMsg);
		}
		ActivityUtils.setResultCancelled(ctx);
	}

	private void close() {
		ActivityUtils.close(ctx);
	}
}
