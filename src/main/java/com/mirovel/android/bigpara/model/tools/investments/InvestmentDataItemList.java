/*
 * Builds a portfolio summary from investment items. The constructor sums cost and gain/loss over
 * every item, writes each item's share of the total cost back into it, and keeps two-decimal
 * strings of both totals. createFromPortfolio matches a JSON price list against the stored
 * investments by mobile code and computes each matched item's figures before handing the list to
 * the constructor.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.core.utilities.number.FNumber;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentDataItemList {


    /**
     * The reference passed in is stored directly, and the constructor mutates its items.
     */
    private List<InvestmentDataItem> items;
    private double totalCost = 0d; //portföyün toplam maliyeti
    private double totalGainLoss = 0d; //toplam kar/zarar
    private String totalCostString; //portföyün toplam maliyeti
    private String totalGainLossString; //toplam kar/zarar

    public InvestmentDataItemList(List<InvestmentDataItem> item) {
        this.items = item;

        for (InvestmentDataItem dataItem : item) {
            this.totalCost += dataItem.getTotalCost();
            this.totalGainLoss += dataItem.getGainLoss();
        }


        // Needs the finished totalCost, so it runs after the summing loop; for example, costs 30
        // and 70 give shares 0.3 and 0.7.
        for (int i = 0; i < item.size(); i++)
            item.get(i).setPercentageInTotal(item.get(i).getTotalCost() / this.totalCost);

        // Both totals are formatted the same way with two decimals.
        FNumber totalCostNumber = FNumber.of(totalCost);
        totalCostNumber.setDecimals(2);
        this.totalCostString = totalCostNumber.toString();
        FNumber totalGainLossNumber = FNumber.of(totalGainLoss);
        totalGainLossNumber.setDecimals(2);
        this.totalGainLossString = totalGainLossNumber.toString();
    }


    /**
     * With no items, both loops are skipped and the totals stay zero.
     */
    public static InvestmentDataItemList createEmpty() {
        return new InvestmentDataItemList(new ArrayList<>());
    }

    public static InvestmentDataItemList createFromPortfolio(InvestmentPortfolio dataStore,
                                                             JSONObject jsonObject) throws JSONException {
        // getJSONArray throws JSONException if "l" is missing, and the exception propagates to the
        // caller.
        JSONArray jsonArray = jsonObject.getJSONArray("l");

        List<InvestmentDataItem> investmentDataItems = new ArrayList<>();

        // Every JSON entry is compared with every stored investment, so each match adds one item;
        // entries without a match are dropped.
        for (int i = 0; i < jsonArray.length(); i++) {
            String tke = jsonArray.getJSONObject(i).getString("tke");

            for (int j = 0; j < dataStore.getInvestments().size(); j++) {
                Investment investment = dataStore.getInvestments().get(j);

                if (tke.equals(investment.getSymbol().getMobileCode())) {
                    // With price 10, amount 5 and las 12, z2 is 50, docKzVar is 10 and docYuz is
                    // 20.
                    double las = FNumber.parse(jsonArray.getJSONObject(i).getString("las")).getValue();
                    double z2 = investment.getPrice() * investment.getAmount();
                    double docKzVar = (las - investment.getPrice()) * investment.getAmount();
                    double docYuz = ((las - investment.getPrice()) / investment.getPrice()) * 100;
                    // "clo" is passed into the item unchanged, as text.
                    String clo = jsonArray.getJSONObject(i).getString("clo");

                    InvestmentDataItem investmentDataItem =
                            new InvestmentDataItem(investment.getSymbol(), investment.getAmount(), las,
                                    investment.getPrice(), z2, docKzVar, docYuz, clo);

                    investmentDataItems.add(investmentDataItem);
                }
            }
        }

        return new InvestmentDataItemList(investmentDataItems);
    }

    public List<InvestmentDataItem> getItems() {
        return items;
    }

    public String getTotalCostString() {
        return totalCostString;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public double getTotalGainLoss() {
        return totalGainLoss;
    }

    public String getTotalGainLossString() {
        return totalGainLossString;
    }


    @Override
    public String toString() {
        return "InvestmentDataItemList{" +
                "investmentDataItemList=" + items +
                ", totalCost=" + totalCost +
                ", totalGainLoss=" + totalGainLoss +
                ", totalCostString='" + totalCostString + '\'' +
                ", totalGainLossString='" + totalGainLossString + '\'' +
                '}';
    }
}
