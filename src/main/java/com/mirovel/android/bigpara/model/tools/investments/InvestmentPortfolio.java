/*
 * Keeps the user's investments and stores them as a JSON array of Investment objects. Entries
 * added through addInvestment are merged by symbol mobile code. Add, update and remove all find
 * entries by comparing mobile codes, not by object identity. getInvestments returns the live list,
 * so a caller that changes that list changes the portfolio.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class InvestmentPortfolio extends JsonArrayStorable {

    private List<Investment> investments = new ArrayList<>();

    private InvestmentPortfolio() {
    }

    public static InvestmentPortfolio create() {
        return new InvestmentPortfolio();
    }

    public void addInvestment(Symbol symbol, double amount, double price) {
        boolean add = false;

        // The loop does not stop at the first match. If several entries share the code, each one
        // is merged with the new amount and price.
        for (Investment investment : investments) {
            if (symbol.getMobileCode().equals(investment.getSymbol().getMobileCode())) {
                investment.add(amount, price);
                add = true;
            }
        }

        // A new symbol is appended at the end, so the list keeps insertion order. getSymbolCodes
        // follows that order.
        if (!add)
            investments.add(Investment.create(symbol, amount, price));
    }

    /**
     * The boxed Double type lets a caller change only one field, because a null amount or price
     * leaves that value untouched. For example, (symbol, null, 12.5) resets only the price. An
     * unknown code changes nothing.
     */
    public void updateInvestment(Symbol symbol, Double amount, Double price) {
        for (Investment investment : investments) {
            if (symbol.getMobileCode().equals(investment.getSymbol().getMobileCode())) {
                if (amount != null) {
                    investment.setAmount(amount);
                }
                if (price != null) {
                    investment.setPrice(price);
                }
            }
        }
    }

    @Override
    public void fromJSONArray(JSONArray jsonArray) throws JSONException {
        // Clearing first makes loading replace the current list instead of adding to it.
        this.investments.clear();
        for (int i = 0; i < jsonArray.length(); i++)
            investments.add(Investment.createFromJSON(jsonArray.getJSONObject(i)));
    }

    public List<Investment> getInvestments() {
        return investments;
    }

    public String getSymbolCodes() {
        StringBuilder stringBuilder = new StringBuilder();

        // Codes are joined with ~ between them and none at the ends. For example, A, B and C give
        // A~B~C, and an empty portfolio gives an empty string.
        for (int i = 0; i < investments.size(); i++) {
            if (i != 0)
                stringBuilder.append("~");

            stringBuilder.append(investments.get(i).getSymbol().getMobileCode());
        }
        return stringBuilder.toString();
    }

    /**
     * Matching uses the mobile code, so the argument does not need to be the stored instance. If
     * several entries match, only the last one found is removed.
     */
    public void removeInvestment(Investment investment) {
        Investment temp = null;

        for (Investment investmentTemp : investments) {
            if (investment.getSymbol().getMobileCode().equals(investmentTemp.getSymbol().getMobileCode())) {
                temp = investmentTemp;
            }
        }

        if (temp != null)
            investments.remove(temp);
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Investment investment : investments) jsonArray.put(investment.toJSON());
        return jsonArray;
    }
}
