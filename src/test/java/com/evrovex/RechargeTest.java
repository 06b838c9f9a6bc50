/*
 * Drives the mobile recharge screens end to end against the backend that AppHost.boot() returns,
 * which each test gets fresh in setUp along with user 1's record. Tests tap views, wait on AppHost
 * for the next activity or dialog, and then read both the screens and the backend's rows. Because
 * of that, the seeded data fixes the expected numbers: user 1's wallet, recharge order 1 and three
 * transactions. firstRow is the shared wait for lists that fill after a reply comes back. The
 * flows follow a user's order: number, operator, plan, order sheet, then history.
 */
package com.evrovex;

import static com.evrovex.AppHost.field;
import static com.evrovex.AppHost.row;
import static com.evrovex.AppHost.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evrovex.activities.MainAct;
import com.evrovex.activities.R;
import com.evrovex.mrech.acts.MrOrderDetailsAct;
import com.evrovex.mrech.acts.MrPlansAct;
import com.evrovex.mrech.acts.MrRechSuccessAct;
import com.evrovex.mrech.acts.MyMrOrdersAct;
import com.evrovex.wallet.AddDepoAct;
import com.google.gson.JsonObject;

import backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mobile recharge from the (hidden) home entry, recharge history and details. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private StandInBackend backend;
    /**
     * The live row object for user 1, so its wallet_bal reflects the app's changes later in a test
     * without a new lookup.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.boot();
        user = backend.find("users", "id", "1");
    }

    /** The first row of a list once it has one. */
    private static View firstRow(ViewGroup list) {
        // Lists are filled only after the backend answers, so reading child 0 at once could return
        // null; waitFor holds until a row exists.
        AppHost.waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void rechargeANumberFromTheWallet() {
        // the entry is hidden on purpose; its button still works
        AppHost.startSignedIn("1").findViewById(R.id.btnMobileRecharge).performClick();
        // Waiting on the confirm field's id picks out the number dialog from any other dialog that
        // is showing.
        Dialog number = AppHost.awaitDialog(R.id.fieldConfirmMobile);
        EditText mobile = number.findViewById(R.id.fieldMobile), confirm = number.findViewById(R.id.fieldConfirmMobile);
        mobile.setText("9811122233");
        confirm.setText("9811122234");
        // The two numbers differ in the last digit, so Continue must put an error on the confirm
        // field instead of moving on; String.valueOf turns a missing error into "null", which
        // fails the check.
        number.findViewById(R.id.btnContinue).performClick();
        assertEquals("Confirm mobile doesn't match", String.valueOf(confirm.getError()));
        confirm.setText("9811122233");
        number.findViewById(R.id.btnContinue).performClick();

        // The operator dialog is found by its empty-list text view, which exists whether or not
        // its rows have loaded yet.
        Dialog operators = AppHost.awaitDialog(R.id.txtNoData);
        View telecomOne = firstRow(operators.findViewById(R.id.listItems));
        assertEquals("Telecom One", text(telecomOne, R.id.txtName));
        telecomOne.findViewById(R.id.layoutParent).performClick();

        MrPlansAct plans = AppHost.await(MrPlansAct.class);
        View plan = firstRow(plans.findViewById(R.id.listPlans));
        assertEquals("28 days", text(plan, R.id.txtValidity));
        plan.findViewById(R.id.layoutParent).performClick();
        // The same button reads "Add Balance" when the wallet is short, as the next test shows, so
        // waiting for "Confirm" also proves the balance covers the ₹199 plan.
        View order = AppHost.awaitDialog(R.id.txtBtnConfirm).getWindow().getDecorView();
        AppHost.waitFor(() -> text(order, R.id.txtBtnConfirm).equals("Confirm"));
        assertEquals("28 days", text(order, R.id.txtValidity));
        assertEquals("\u20b9199 will be deducted from your wallet", text(order, R.id.txtDeductWarning));
        order.findViewById(R.id.txtBtnConfirm).performClick();

        AppHost.await(MrRechSuccessAct.class).findViewById(R.id.btnOk).performClick();
        MyMrOrdersAct history = AppHost.await(MyMrOrdersAct.class);
        View placed = firstRow(history.findViewById(R.id.listItems));
        // Order #2 follows seeded order #1, which rechargeHistoryAndDetails reads, so this first
        // row is the order just placed.
        assertEquals("Order ID #2", text(placed, R.id.txtOrderId));
        assertEquals("9811122233", text(placed, R.id.txtNumber));
        synchronized (backend) {
            // 751 is 950, user 1's balance once the app has started, less the ₹199 plan; the lock
            // keeps these reads from interleaving with other code synchronized on the backend.
            assertEquals("751", user.get("wallet_bal").getAsString());
            assertEquals("Telecom One", backend.find("morders", "id", "2").get("operator").getAsString());
        }
    }

    @Test
    public void addBalanceFromTheRechargeSheetDepositsTheTypedAmount() {
        // The balance drops to 150 before the app starts, so the order sheet takes the Add Balance
        // branch.
        synchronized (backend) {
            user.addProperty("wallet_bal", "150");
        }
        AppHost.startSignedIn("1").findViewById(R.id.btnMobileRecharge).performClick();
        Dialog number = AppHost.awaitDialog(R.id.fieldConfirmMobile);
        ((EditText) number.findViewById(R.id.fieldMobile)).setText("9811122233");
        ((EditText) number.findViewById(R.id.fieldConfirmMobile)).setText("9811122233");
        number.findViewById(R.id.btnContinue).performClick();
        firstRow(AppHost.awaitDialog(R.id.txtNoData).findViewById(R.id.listItems)).findViewById(R.id.layoutParent).performClick();
        firstRow(AppHost.await(MrPlansAct.class).findViewById(R.id.listPlans)).findViewById(R.id.layoutParent).performClick();
        View order = AppHost.awaitDialog(R.id.txtBtnConfirm).getWindow().getDecorView();
        AppHost.waitFor(() -> text(order, R.id.txtBtnConfirm).equals("Add Balance"));
        assertEquals("Insufficient wallet balance", text(order, R.id.txtDeductWarning));

        // ₹100 left after the ₹50 due is ₹99 short of the ₹199 plan; the user adds ₹500 by UPI apps
        // (deposit 5: the seed's 3 transactions and the due paid at start come first)
        Dialog amount = AppHost.addBalance(order.findViewById(R.id.txtBtnConfirm), "500");
        // The minimum offered equals the shortfall, 199 − 100 = 99, so the typed 500 passes it.
        assertEquals("* Minimum deposit \u20b999", text(amount, R.id.txtMinDepo));
        AppHost.awaitDialog(R.id.btnUpiPayment).findViewById(R.id.btnUpiPayment).performClick();
        AppHost.await(AddDepoAct.class);
        // Transaction 5 exists only once AddDepoAct has created the deposit, and its amount shows
        // the typed 500 was passed on unchanged.
        AppHost.waitFor(() -> backend.find("trans", "id", "5") != null);
        assertEquals("500", field(backend.find("trans", "id", "5"), "amount"));
        // No UPI app is installed in this test, so the app says so and returns to the plans
        // screen, where the same order sheet is reused.
        AppHost.awaitDialog("No UPI payment apps found!").findViewById(R.id.btnOk).performClick();
        AppHost.await(MrPlansAct.class);

        // again with ₹1000, by the UPI pay terminal
        AppHost.addBalance(order.findViewById(R.id.txtBtnConfirm), "1000");
        // This second deposit becomes transaction 6 and goes through the first terminal row
        // instead of the UPI apps button.
        Dialog options = AppHost.awaitDialog(R.id.listTerminals);
        row(options.findViewById(R.id.listTerminals), 0).findViewById(R.id.layoutActive).performClick();
        AppHost.await(AddDepoAct.class);
        AppHost.waitFor(() -> backend.find("trans", "id", "6") != null);
        assertEquals("1000", field(backend.find("trans", "id", "6"), "amount"));
    }

    @Test
    public void rechargeHistoryAndDetails() {
        MainAct main = AppHost.startSignedIn("1");
        main.findViewById(R.id.btnMenuAccountDef).performClick();
        // btnMyMOrders can be absent until the account menu is opened, hence the null check inside
        // the wait.
        AppHost.waitFor(() -> main.findViewById(R.id.btnMyMOrders) != null);
        main.findViewById(R.id.btnMyMOrders).performClick();
        MyMrOrdersAct history = AppHost.await(MyMrOrdersAct.class);
        View row = firstRow(history.findViewById(R.id.listItems));
        assertEquals("Order ID #1", text(row, R.id.txtOrderId));
        assertEquals("Successful", text(row, R.id.txtStatus));

        row.findViewById(R.id.layoutParent).performClick();
        View details = AppHost.await(MrOrderDetailsAct.class).getWindow().getDecorView();
        // layoutData shows only once the order has loaded; fields read before that could still be
        // empty.
        AppHost.waitFor(() -> details.findViewById(R.id.layoutData).isShown());
        assertEquals("#1", text(details, R.id.txtOrderId));
        assertEquals("9811122233", text(details, R.id.txtNumber));
        // ₹59 is seeded order 1's amount, shown with the rupee sign.
        assertEquals("\u20b959", text(details, R.id.txtAmount));
        assertEquals("Successful", text(details, R.id.txtStatus));
    }
}
