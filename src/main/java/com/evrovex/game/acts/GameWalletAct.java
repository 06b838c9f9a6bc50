/*
 * Shows the cached game wallet balance and two tabs, deposits and withdrawals. Each tab's list is
 * fetched by a POST to the admin API and shown in the shared listItems view, through GameTranAdptr
 * or WithdrawalAdptr. The response callbacks record which list is on screen in the two visibility
 * flags, and the tab buttons read those flags. Dialog fragments run the safe vault and withdrawal
 * flows; a completed withdrawal updates the cached balances, the balance label and the withdrawal
 * list. The back button and the offline path both open GameAct.
 */
package com.evrovex.game.acts;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.databinding.ActGameWalletBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.game.adptrs.GameTranAdptr;
import com.evrovex.game.adptrs.WithdrawalAdptr;
import com.evrovex.game.frags.EnterUPIFrag;
import com.evrovex.game.frags.SafeVaultFrag;
import com.evrovex.game.frags.WagerRequiredFrag;
import com.evrovex.game.frags.WithdrawOptsFrag;
import com.evrovex.game.frags.WithdrawToShopWalFrag;
import com.evrovex.game.frags.WithdrawToUPIFrag;
import com.evrovex.game.models.Tran;
import com.evrovex.game.utils.CommMethods;
import com.evrovex.game.utils.GameMemory;
import com.evrovex.game.utils.GameUtils;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameWalletAct extends AppCompatActivity {
    private final Context ctx = this;
    private ActGameWalletBinding b;
    /**
     * Set only by the success callbacks of the two loaders and read by the tab buttons, so tapping
     * the tab already on screen does not fetch it again. Both start false, so either tab loads
     * until the first response arrives. A network-level failure changes neither flag.
     */
    private boolean isTransactionListVisible;
    private boolean isWithdrawalListVisible;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.evrovex.utils.System.removeStatusBar(ctx);
        GameUtils.disableScreenRecordingOrCapturing(ctx);
        b = ActGameWalletBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        
        // The label starts from the locally cached balance and is later rewritten from the same
        // cache after the safe or withdrawal dialogs complete.
        b.txtGameWalBal.setText(GameMemory.getGameWalletBalStr(ctx));
        
        b.btnAddBal.setOnClickListener(v -> CommMethods.showBalDepoOpts(ctx, this, b.txtGameWalBal));
        b.btnTransactions.setOnClickListener(v -> {
            if (!isTransactionListVisible) {
                loadTransactions();
            }
        });
        b.btnWithdrawals.setOnClickListener(v -> {
            if (!isWithdrawalListVisible) {
                loadWithdrawals();
            }
        });
        b.btnSafe.setOnClickListener(v -> showSafe());
        b.btnWithdraw.setOnClickListener(v -> showWithdrawOptions());
        
        // Deposits are the default tab, requested each time the activity is created.
        loadTransactions();
    }
    
    private void loadTransactions() {
        // Offline, no request is sent: after the toast, onBackPressed leaves for GameAct instead
        // of showing an empty list.
        if (Network.isConnected(ctx)) {
            showLoadingProgress(true);
            // The active tab text gets color_white_75 and the other tab color_white_35;
            // loadWithdrawals sets the reverse.
            b.btnTransactions.setTextColor(ctx.getResources().getColor(R.color.color_white_75));
            b.btnWithdrawals.setTextColor(ctx.getResources().getColor(R.color.color_white_35));
    
            StringRequest stringRequest;
            // Method 1 is Volley's POST. Both lists use the same adminApi URL and differ only in
            // the action placed in the form fields by getParams.
            stringRequest = new StringRequest(1, new Api(ctx).adminApi(), response -> {
                // Hiding the spinner makes listItems visible again, so the empty branch below has
                // to hide it once more through showNoTransactionsFound.
                showLoadingProgress(false);
                
                Print.d(ctx, response, "loadTransactions");
                
                try {
                    JSONObject respObj = new JSONObject(response);
                    // Only Api.OK is parsed. Any other code shows the server's message as a toast
                    // and leaves the list's adapter as it was.
                    int responseCode = Network.responseCode(respObj);
                    
                    if (responseCode == Api.OK) {
                        // Gson needs a TypeToken here because a generic List<Tran> cannot be
                        // passed as a plain class.
                        ArrayList<Tran> items = new Gson().fromJson(Network.data(respObj), new TypeToken<List<Tran>>() {
                        }.getType());
                        
                        // A null list, or a data array of length 0, shows the no-transactions text
                        // instead of an empty list.
                        if (items != null && items.size() > 0) {
                            Print.d(ctx, "items.size() = " + items.size());
                            b.listItems.setLayoutManager(new LinearLayoutManager(ctx));
                            GameTranAdptr adptr = new GameTranAdptr(items);
                            b.listItems.setAdapter(adptr);
                        } else {
                            showNoTransactionsFound(true);
                        }
                    } else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON goes to Print.e. Control still falls through
                    // to the flag updates, so this tab counts as shown and a second tap does not
                    // retry.
                    Print.e(ctx, e.getMessage(), "loadTransactions", true);
                }
                
                isTransactionListVisible = true;
                isWithdrawalListVisible = false;
            }, error -> {
                // A network error only clears the spinner and leaves both flags unchanged, so
                // tapping the same tab again retries the request.
                showLoadingProgress(false);
                
                Print.volleyError(ctx, error, "loadTransactions", true);
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> fromData = Api.formData(ctx, "get_game_wal_deposit_trans");
                    Print.d(ctx, "fromData = " + fromData, "loadTransactions");
                    return fromData;
                }
            };
            
            Network.addRequest(ctx, stringRequest);
        } else {
            Alerts.toast(ctx, "No internet!");
            onBackPressed();
        }
    }
    
    /**
     * Mirrors loadTransactions with the tab colours swapped, the action
     * get_game_wal_withdrawal_trans, a WithdrawalAdptr and the flags set for withdrawals. It also
     * runs after each completed withdrawal, whichever tab was showing.
     */
    private void loadWithdrawals() {
        if (Network.isConnected(ctx)) {
            showLoadingProgress(true);
            b.btnTransactions.setTextColor(ctx.getResources().getColor(R.color.color_white_35));
            b.btnWithdrawals.setTextColor(ctx.getResources().getColor(R.color.color_white_75));
    
            StringRequest stringRequest;
            stringRequest = new StringRequest(1, new Api(ctx).adminApi(), response -> {
                showLoadingProgress(false);
                
                Print.d(ctx, response, "loadWithdrawals");
                
                try {
                    JSONObject respObj = new JSONObject(response);
                    int responseCode = Network.responseCode(respObj);
                    
                    if (responseCode == Api.OK) {
                        ArrayList<Tran> items = new Gson().fromJson(Network.data(respObj), new TypeToken<List<Tran>>() {
                        }.getType());
                        
                        if (items != null && items.size() > 0) {
                            Print.d(ctx, "items.size() = " + items.size());
                            b.listItems.setLayoutManager(new LinearLayoutManager(ctx));
                            WithdrawalAdptr adptr = new WithdrawalAdptr(items);
                            b.listItems.setAdapter(adptr);
                        } else {
                            // Empty or null data shows txtNoWithdrawals and hides the list that
                            // showLoadingProgress(false) just revealed.
                            showNoWithdrawalsFound(true);
                        }
                    } else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                    }
                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "loadWithdrawals", true);
                }
                
                isTransactionListVisible = false;
                isWithdrawalListVisible = true;
            }, error -> {
                showLoadingProgress(false);
                
                Print.volleyError(ctx, error, "loadWithdrawals", true);
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> fromData = Api.formData(ctx, "get_game_wal_withdrawal_trans");
                    Print.d(ctx, "fromData = " + fromData, "loadWithdrawals");
                    return fromData;
                }
            };
            
            Network.addRequest(ctx, stringRequest);
        } else {
            Alerts.toast(ctx, "No internet!");
            onBackPressed();
        }
    }
    
    /**
     * When a load starts, both empty-state texts are also hidden, so a message left by the other
     * tab does not stay on screen over the new result.
     */
    private void showLoadingProgress(boolean show) {
        if (show) {
            Visibility.show(b.progBarList);
            Visibility.hide(b.listItems);
            showNoTransactionsFound(false);
            showNoWithdrawalsFound(false);
        } else {
            Visibility.hide(b.progBarList);
            Visibility.show(b.listItems);
        }
    }
    
    private void showNoTransactionsFound(boolean show) {
        if (show) {
            Visibility.hide(b.listItems);
            Visibility.show(b.txtNoTransactions);
        } else {
            Visibility.hide(b.txtNoTransactions);
        }
    }
    
    private void showNoWithdrawalsFound(boolean show) {
        if (show) {
            Visibility.hide(b.listItems);
            Visibility.show(b.txtNoWithdrawals);
        } else {
            Visibility.hide(b.txtNoWithdrawals);
        }
    }
    
    /**
     * If the dialog reports true, the label is redrawn from GameMemory; a false result leaves it
     * unchanged.
     */
    private void showSafe() {
        SafeVaultFrag frag = new SafeVaultFrag();
        frag.show(getSupportFragmentManager(), ctx.getString(R.string.safe));
        
        frag.setOnCompleteListener(isTaskCompleted -> {
            if (isTaskCompleted) {
                b.txtGameWalBal.setText(GameMemory.getGameWalletBalStr(ctx));
            }
        });
    }
    
    private void showWithdrawOptions() {
        WithdrawOptsFrag frag = new WithdrawOptsFrag();
        frag.show(getSupportFragmentManager(), ctx.getString(R.string.withdraw));
        
        frag.setOnSelectedListener(selectedOption -> {
            if (Vars.isValid(selectedOption)) {
                checkWagerRequiredOrNot(selectedOption);
            }
        });
    }
    
    /**
     * Withdrawal is blocked while any wager amount is cached. For example, 50.0 opens only
     * WagerRequiredFrag, while 0.0 continues to the chosen option. Only SHOP_WALLET and UPI_ID
     * start a flow; any other string does nothing.
     */
    private void checkWagerRequiredOrNot(String withdrawOption) {
        if (GameMemory.getWagerAmntDbl(ctx) > 0) {
            WagerRequiredFrag wagerRequiredFrag = new WagerRequiredFrag();
            wagerRequiredFrag.show(getSupportFragmentManager(), ctx.getString(R.string.withdraw));
        } else {
            switch (withdrawOption) {
                case "SHOP_WALLET":
                    WithdrawToShopWalFrag frag = new WithdrawToShopWalFrag();
                    frag.show(getSupportFragmentManager(), ctx.getString(R.string.withdraw));
                    
                    frag.setOnCompleteListener(jsonObject -> {
                        if (jsonObject != null) {
                            try {
                                // Both keys are read before anything is saved. If either key is
                                // missing, the JSONException is thrown before any save, so both
                                // cached balances stay unchanged.
                                String appWalBal = jsonObject.getString("wallet_bal");
                                String gameWalBal = jsonObject.getString("game_wal_bal");
                                
                                Prefs prefs = new Prefs(ctx);
                                // This result carries two balances: the app wallet goes to Prefs
                                // and the game wallet to GameMemory, before the label and the
                                // withdrawal list are refreshed.
                                prefs.saveWalletBal(appWalBal);
                                GameMemory.saveGameWalletBal(ctx, gameWalBal);
                                b.txtGameWalBal.setText(GameMemory.getGameWalletBalStr(ctx));
                                loadWithdrawals();
                            } catch (JSONException e) {
                                Print.e(ctx, e.getMessage(), "checkWagerRequiredOrNot");
                                Alerts.toast(ctx, e.getMessage());
                            }
                        }
                    });
                    break;
                case "UPI_ID":
                    // The UPI path uses two dialogs in sequence. Only a result from the first
                    // dialog that passes Vars.isValid opens the withdrawal dialog.
                    EnterUPIFrag enterUPIFrag = new EnterUPIFrag();
                    enterUPIFrag.show(getSupportFragmentManager(), ctx.getString(R.string.enter_upi_id));
                    
                    enterUPIFrag.setOnCompletedListener(stringResultData -> {
                        if (Vars.isValid(stringResultData)) {
                            WithdrawToUPIFrag withdrawToUPIFrag = new WithdrawToUPIFrag();
                            withdrawToUPIFrag.show(getSupportFragmentManager(), ctx.getString(R.string.withdraw));
                            
                            withdrawToUPIFrag.setOnCompleteListener(jsonObject -> {
                                if (jsonObject != null) {
                                    try {
                                        // This result carries only the game wallet balance, so
                                        // unlike the shop-wallet path, Prefs is not touched.
                                        String gameWalBal = jsonObject.getString("game_wal_bal");
        
                                        GameMemory.saveGameWalletBal(ctx, gameWalBal);
                                        b.txtGameWalBal.setText(GameMemory.getGameWalletBalStr(ctx));
                                        loadWithdrawals();
                                    } catch (JSONException e) {
                                        Print.e(ctx, e.getMessage(), "checkWagerRequiredOrNot");
                                        Alerts.toast(ctx, e.getMessage());
                                    }
                                }
                            });
                        }
                    });
                    break;
            }
        }
    }
    
    /**
     * The default back behaviour is replaced by opening GameAct through ActivityUtils.open with
     * true as the third argument. The offline branches of both loaders also leave through here.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.open(ctx, GameAct.class, true);
    }
}
