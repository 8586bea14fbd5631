package com.mirovel.android.bigpara.model.tools.credit.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;

import host.AppRunner;

@RunWith(AppRunner.class)
public class CreditResultParcelableTest {

    @Test
    public void aCreditResultPassedToThePaymentScreenKeepsItsFieldsAndPlans() throws Exception {
        JSONArray plans = new JSONArray()
                .put(plan("Ocak 2024", 1000.5, 800.25, 1.89, 15.1, 15.2, 9199.75))
                .put(plan("Şubat 2024", 1000.5, 815.4, 1.89, 14.3, 14.4, 8384.35));
        JSONObject json = new JSONObject()
                .put("Id", 7)
                .put("CreditType", 2)
                .put("Name", "İhtiyaç Kredisi")
                .put("Bank", "Örnek Bank")
                .put("BankLogo", "https://127.0.0.1/logo.png")
                .put("Link", "https://127.0.0.1/basvuru")
                .put("TotalAmount", 12006.0)
                .put("MonthlyAmount", 1000.5)
                .put("Interest", 1.89)
                .put("CostComission", 50)
                .put("CostRate", 3)
                .put("Cost", 250)
                .put("Remarks", "Faiz oranı değişebilir")
                .put("Guarantee", "Kefil")
                .put("RequestedDocuments", "Kimlik")
                .put("PaymentPlans", plans);
        CreditResult creditResult = CreditResult.createFromJSONPayment(json);

        Parcelable wrapped = Parcels.wrap(creditResult);
        assertTrue(wrapped instanceof CreditResult$$Parcelable);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(wrapped, 0);
            parcel.setDataPosition(0);
            Parcelable read = parcel.readParcelable(CreditResult$$Parcelable.class.getClassLoader());
            CreditResult copy = Parcels.unwrap(read);

            assertNotSame(creditResult, copy);
            assertEquals(7, copy.getId());
            assertEquals(2, copy.getCreditType());
            assertEquals("İhtiyaç Kredisi", copy.getName());
            assertEquals("Örnek Bank", copy.getBank());
            assertEquals("https://127.0.0.1/logo.png", copy.getBankLogo());
            assertEquals("https://127.0.0.1/basvuru", copy.getLink());
            assertEquals(12006.0, copy.getTotalAmount(), 0);
            assertEquals(1000.5, copy.getMonthlyAmount(), 0);
            assertEquals(1.89, copy.getInterest(), 0);
            assertEquals(50, copy.getCostComission());
            assertEquals(3, copy.getCostRate());
            assertEquals(250, copy.getCost());
            assertEquals("Faiz oranı değişebilir", copy.getRemarks());
            assertEquals("Kefil", copy.getGuarantee());
            assertEquals("Kimlik", copy.getRequestedDocuments());
            // the values map comes back through MapsUtil.initialHashMapCapacity
            assertEquals("Örnek Bank", copy.getFieldValue("Bank"));
            assertEquals("250", copy.getFieldValue("Cost"));
            assertEquals("", copy.getFieldValue("Yok"));

            assertEquals(2, copy.getPaymentPlanList().size());
            PaymentPlan second = copy.getPaymentPlanList().get(1);
            assertEquals("Şubat 2024", second.getMonth());
            assertEquals(1000.5, second.getMonthlyAmount(), 0);
            assertEquals(815.4, second.getAmount(), 0);
            assertEquals(1.89, second.getInterestRate(), 0);
            assertEquals(14.3, second.getKkdf(), 0);
            assertEquals(14.4, second.getBsmv(), 0);
            assertEquals(8384.35, second.getBalance(), 0);
            assertEquals(creditResult.getPaymentPlanList().get(1).getOrder(), second.getOrder());
        } finally {
            parcel.recycle();
        }
    }

    private static JSONObject plan(String month, double monthlyAmount, double amount, double interestRate,
                                   double kkdf, double bsmv, double balance) throws Exception {
        return new JSONObject()
                .put("Month", month)
                .put("MonthlyAmount", monthlyAmount)
                .put("Amount", amount)
                .put("InterestRate", interestRate)
                .put("KKDF", kkdf)
                .put("BSMV", bsmv)
                .put("Balance", balance);
    }
}
