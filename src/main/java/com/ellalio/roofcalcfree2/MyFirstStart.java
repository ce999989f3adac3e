/*
 * Shows a version screen and connects to billing, with this activity as the purchase listener set
 * on the client built before the inherited startConnection runs. MainActivity opens it when the
 * stored version code is below 24.
 */
package com.ellalio.roofcalcfree2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.ellalio.roofcalcfree2.billing.Billing;

public class MyFirstStart extends Billing {

    TextView        versionView;

    /**
     * Ends the screen with RESULT_OK and an empty intent.
     */
    public void Close(View v) {

        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        finish();
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_first_start);

        versionView = (TextView) findViewById(R.id.versionView);
        versionView.setText("2.3");

        // Контроль покупок
        try {
            // startConnection below still runs if building the client throws.
            billingClient = BillingClient.newBuilder(getApplicationContext())
            .setListener(this)
            .enablePendingPurchases()
            .build();
        } catch (Exception ignored) {}
        startConnection();
    }
}
