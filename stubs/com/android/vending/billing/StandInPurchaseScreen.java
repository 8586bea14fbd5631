// Stands in for Google Play's purchase screen, which the buy intent of the billing service opens. It shows
// nothing and answers at once with what StandInBillingService decides: "user canceled" (no purchase), unless
// a test has set a purchase of the sku.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StandInPurchaseScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = StandInBillingService.answerPurchase(getIntent());
        int response = answer.getIntExtra("RESPONSE_CODE", StandInBillingService.RESULT_USER_CANCELED);
        setResult(response == StandInBillingService.RESULT_OK ? RESULT_OK : RESULT_CANCELED, answer);
        finish();
    }
}
