/*
 * Handles in-app purchases through the Play Billing client. On a successful connection it requests
 * details for four fixed product ids into skuDetailsMap and reloads owned purchases. Purchases
 * from the purchase flow and from the reload go through processPurchase and handlePurchase, which
 * shows a toast per product. For "two_dollar" it also stores DISABLE_ADS as true, while
 * refreshAdState stores it as false. billingClient must be set before any method here is called.
 */
package com.ellalio.roofcalcfree2.billing;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.ellalio.roofcalcfree2.R;
import com.ellalio.roofcalcfree2.SettingsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Billing extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Filled asynchronously by querySkuDetails and keyed by product id. launchPurchaseFlow can
     * only find a product after that response has arrived.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    private final List<Purchase> purchaseList = new ArrayList<>();
    /**
     * Public and not created in this class, so it must be assigned before startConnection,
     * restorePurchases or launchPurchaseFlow run.
     */
    public BillingClient billingClient;
    /**
     * Default listener does nothing, so setAdVisible calls have no visible effect unless this
     * field is reassigned.
     */
    AdVisibilityListener adListener = new AdVisibilityListener() {
        @Override
        public void setAdVisible(boolean b) {

        }
    };

    /**
     * Stores DISABLE_ADS as false, then passes the value just re-read from settings to the
     * listener.
     */
    private void refreshAdState() {
        //значение DISABLE_ADS == false
        SettingsActivity.saveAdsSetting(this, SettingsActivity.Setting.DISABLE_ADS, false);
        adListener.setAdVisible(SettingsActivity.isAdsDisabled());
    }

    /**
     * Each product id is compared exactly and checked independently. Only "two_dollar" changes
     * settings, and an id matching none of the four does nothing.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getSku().equals("two_dollar")) {
            Toast.makeText(this, R.string.ads_off, Toast.LENGTH_SHORT).show();
            //значение DISABLE_ADS == true
            SettingsActivity.saveAdsSetting(this, SettingsActivity.Setting.DISABLE_ADS, true);
            //слушатель
            adListener.setAdVisible(!SettingsActivity.isAdsDisabled());

        }
        if (purchase.getSku().equals("one_dollar")) {
            Toast.makeText(this, R.string.purchase, Toast.LENGTH_SHORT).show();
        }
        if (purchase.getSku().equals("on_beer")) {
            Toast.makeText(this, R.string.beer, Toast.LENGTH_SHORT).show();
        }
        if (purchase.getSku().equals("four_hundred_dollar")) {
            Toast.makeText(this, R.string.home, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the flow from the cached details for this id. The outcome of the purchase arrives
     * later in onPurchasesUpdated.
     */
    public void launchPurchaseFlow(String sku) {
        // Получить объект SkuDetails, соответствующий sku продукта.
        SkuDetails skuDetails = skuDetailsMap.get(sku);

        // Получить билет на вход в процесс покупки.
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(skuDetails);
        BillingFlowParams flowParams = builder.build();

        // Запуск процесса покупки.
        billingClient.launchBillingFlow(this, flowParams);
    }

    /**
     * State 1 is Purchase.PurchaseState.PURCHASED, so pending purchases do not reach
     * handlePurchase.
     */
    public void processPurchase(Purchase purchase) {


        // Only a getPurchaseState() value of 1 reaches handlePurchase. Every other value is left unhandled.
        if (purchase.getPurchaseState() == 1) {
            // Обработка покупки.
            handlePurchase(purchase);
        } else {
            purchase.getPurchaseState();
        }
    }

    /**
     * Connects once; on a response code of 0 (OK) it requests product details and then reloads
     * owned purchases.
     */
    public void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    // Код ответа на BillingClient.BillingResponseCode.OK

                    querySkuDetails();

                    // The reload queries the client synchronously, so its purchases are processed
                    // before the loop below runs.
                    restorePurchases();
                    int i;
                    List<Purchase> complexPurchases = purchaseList;
                    // For each entry, a "two_dollar" entry re-handles every purchase in the list,
                    // and any other entry resets ads through refreshAdState. For example,
                    // [two_dollar, one_dollar] first handles both and then, at index 1, resets
                    // ads.
                    for(i = 0; i< complexPurchases.size(); i++){
                        //Enable Your Perks
                        if (TextUtils.equals("two_dollar", complexPurchases.get(i).getSku())) {

                            for (Purchase p : complexPurchases) {

                                handlePurchase(p);
                            }
                        } else {
                            //Disable Your Perks
                            refreshAdState();
                        }
                    }
                }
            }

            // On disconnect it reconnects with this same listener, so a successful reconnect runs
            // the full setup again.
            @Override
            public void onBillingServiceDisconnected() {
                // Попробуйте повторно подключиться к BillingClient

                billingClient.startConnection(this);

            }
        });

    }

    //восстановление покупок
    public void restorePurchases() {
        //  выборка всех покупок за inapp SKU-атомов.
        List<Purchase> purchases = billingClient.queryPurchases("inapp").getPurchasesList();


        try {
            // With no owned products, ads are reset to enabled.
            if (purchases == null || purchases.size() == 0) {
                refreshAdState();

            } else {
                //перебираю покупки
                for (Purchase purchase : purchases) {
                    processPurchase(purchase);
                }
            }
        } catch (NullPointerException e) {

        }


    }


    // получение информации о покупке
    public void querySkuDetails() {
        //сведения о покупке
        SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();

        // These ids must match the strings compared in handlePurchase for a purchase to be
        // recognised.
        List<String> skuList = new ArrayList<>();
        skuList.add("two_dollar");
        skuList.add("one_dollar");
        skuList.add("on_beer");
        skuList.add("four_hundred_dollar");

        skuDetailsParams.setSkusList(skuList);
        skuDetailsParams.setType("inapp");

        // Выполнение запроса
        billingClient.querySkuDetailsAsync(
                skuDetailsParams.build(),
                new SkuDetailsResponseListener() {


                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                        // On a non-zero code the map keeps its earlier entries. Entries are keyed
                        // by getSku().
                        if (billingResult.getResponseCode() == 0) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                // Добавление skuDetails в skuDetailsMap
                                skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                            }
                        }


                    }
                }
        );
    }


    /**
     * Called by the client after the purchase flow. Purchases are processed only when the code is
     * 0 and the list is non-null.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                processPurchase(purchase);
            }
        } else {
            billingResult.getResponseCode();
        }
    }
}
