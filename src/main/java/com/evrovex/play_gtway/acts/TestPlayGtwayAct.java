/*
 * Manual test screen for Google Play billing that uses the fixed id in TEST_PRODUCT_ID. Tapping
 * btnGetProdDetails connects and queries the product, and its title, description and price then
 * fill the screen and arm btnBuy, which launches the purchase flow. The update listener consumes
 * purchased, unacknowledged items, and onResume queries owned purchases to consume leftovers.
 * Results are only logged or toasted; no activity result is set.
 */
package com.evrovex.play_gtway.acts;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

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
import com.evrovex.activities.databinding.ActTestPlayGtwayBinding;
import com.evrovex.debug.Print;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Vars;

import java.util.List;

public class TestPlayGtwayAct extends AppCompatActivity {

	private final Context ctx = this;
	private ActTestPlayGtwayBinding b;
	private BillingClient billingClient;
	private PurchasesUpdatedListener purchasesUpdatedListener;
	/**
	 * Product id that is both queried and bought on this screen.
	 */
	private final String TEST_PRODUCT_ID = "test_prod_1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		b = ActTestPlayGtwayBinding.inflate(getLayoutInflater());
		setContentView(b.getRoot());

		com.evrovex.utils.System.setEdgeToEdgeEnforcement(this, this, b.layoutParent);

		purchasesUpdatedListener = new PurchasesUpdatedListener() {
			@Override
			public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
				Print.d(ctx, "onPurchasesUpdated reached");

				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
					// Every purchase in the list is checked, and each PURCHASED one that is not
					// yet acknowledged is logged and consumed.
					for (Purchase purchase : purchases) {
						if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
							String purchaseTime = String.valueOf(purchase.getPurchaseTime());
							String orderId = purchase.getOrderId();
							String purchaseToken = purchase.getPurchaseToken();
							Print.d(ctx, "purchaseTime = " + purchaseTime);
							Print.d(ctx, "orderId = " + orderId);
							Print.d(ctx, "purchaseToken = " + purchaseToken);

							consumePurchase(purchase);
						}
					}
				}
			}
		};

		billingClient = BillingClient.newBuilder(ctx)
				.setListener(purchasesUpdatedListener)
				.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
				.build();

		// The connection starts only on this tap, and each further tap calls startConnection
		// again.
		b.btnGetProdDetails.setOnClickListener(view -> connectToPlayBilling());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume, including the first, queries owned INAPP purchases so that unconsumed ones
		// can be consumed.
		fetchPurchases();
	}

	private void connectToPlayBilling() {
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				Print.d(ctx, "onBillingSetupFinished \ufe0freached");
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					getProductDetails();
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
				Print.d(ctx, "onBillingServiceDisconnected reached");
				// A disconnection is only shown as a snackbar; no reconnect is attempted.
				Alerts.snackBar(b.layoutParent, "Reached: onBillingServiceDisconnected()");
			}
		});
	}

	private void getProductDetails() {
		ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
				QueryProductDetailsParams.Product.newBuilder()
						.setProductId(TEST_PRODUCT_ID)
						.setProductType(BillingClient.ProductType.INAPP)
						.build());
		QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
				.setProductList(productList)
				.build();

		billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsResult) -> {
			if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
				List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
				if (!productDetailsList.isEmpty()) {
					ProductDetails myProductDetails = productDetailsList.get(0);  // Only one product is expected here
					setProductDetails(myProductDetails);
					Log.d("BILLING", "Loaded product: " + myProductDetails.getName());
				} else {
					Log.e("BILLING", "No products found");
					Alerts.toast(ctx, "No product found");
				}
			} else {
				Log.e("BILLING", "Query failed: " + billingResult.getResponseCode());
				Alerts.toast(ctx, "Payment failed (Error: Query failed)");
			}
		});
	}

	private void setProductDetails(ProductDetails productDetails) {
		String title = productDetails.getTitle();
		String desc = productDetails.getDescription();
		String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();

		// If title, description or price fails Vars.isValid, the screen is left unchanged and
		// btnBuy gets no click listener.
		if (!Vars.isValid(title, desc, price)) {
			Alerts.toast(ctx, "All variables are not ready yet");
			return;
		}

		Print.d(ctx, "title = " + title);
		Print.d(ctx, "desc = " + desc);
		Print.d(ctx, "price = " + price);

		b.txtProdTitle.setText(title);
		b.txtProdDetails.setText(desc);
		b.btnBuy.setText(price);

		// The listener keeps the loaded details, so each tap launches a new flow for the same
		// product.
		b.btnBuy.setOnClickListener(view -> launchPurchaseFlow(productDetails));
	}

	private void launchPurchaseFlow(ProductDetails productDetails) {
		ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
				BillingFlowParams.ProductDetailsParams.newBuilder()
						.setProductDetails(productDetails)
						.setOfferToken("")
						.build()
		);
		BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
				.setProductDetailsParamsList(productDetailsParamsList)
				.build();
		// The launch result is not checked here; the outcome arrives through
		// purchasesUpdatedListener.
		billingClient.launchBillingFlow(this, billingFlowParams);
	}

	private void consumePurchase(Purchase purchase) {
		ConsumeParams consumeParams = ConsumeParams.newBuilder()
				.setPurchaseToken(purchase.getPurchaseToken())
				.build();

		ConsumeResponseListener consumeResponseListener = (billingResult, purchaseToken) -> {
			Print.d(ctx, "onConsumeResponse reached");
			// Only an OK response shows a toast and logs the order fields; any other code produces
			// only the debug line above.
			if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {  // 0
				Alerts.toast(ctx, "Consumed!");

				String purchaseTime = String.valueOf(purchase.getPurchaseTime());
				String orderId = purchase.getOrderId();
				String purchaseToken2 = purchase.getPurchaseToken();
				Print.d(ctx, "purchaseTime = " + purchaseTime);
				Print.d(ctx, "orderId = " + orderId);
				Print.d(ctx, "purchaseToken = " + purchaseToken2);
			}
		};
		billingClient.consumeAsync(consumeParams, consumeResponseListener);
	}

	private void fetchPurchases() {
		billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (billingResult, purchases) -> {
			Print.d(ctx, "onQueryPurchasesResponse reached");

			// Purchases are consumed only when the response code is ITEM_ALREADY_OWNED; under any
			// other code, OK included, the list is ignored.
			if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
				purchases.forEach(purchase -> {
					if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
						consumePurchase(purchase);
					}
				});
			}
		});
	}
}
