/*
 * Profit/loss presenter whose symbol list lives in a PreferencesStore. create2 builds it through
 * ProfitLossCalculationComponent with a DovizProfitLossCalculation carrying the multiplier and
 * callback. The saved list supplies the default symbols, and update and saveSymbols write to it.
 */
package com.mirovel.android.bigpara.model.tools.profitlosscalculation;

import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestExecutor;

import app.profitloss.presenter.ProfitLossCallback;
import app.profitloss.presenter.ProfitLossPresenter;
import app.profitloss.request.ProfitLossRequest;
import app.settings.SymbolStore;
import core.CoreSdk;

import java.util.ArrayList;
import java.util.List;

public class ProfitLossCalculationModel extends ProfitLossPresenter {
    private PreferencesStore dataSource;


    public static ProfitLossCalculationModel create2(double multiplier, ProfitLossCallback listener) {
        ProfitLossCalculationComponent.ProfitLossCalculationBuilder builder = ProfitLossCalculationComponent.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setDataSource(CoreHolder.get());
        builder.setCalcHelper(new DovizProfitLossCalculation(multiplier, listener));
        return builder.build().get();
    }

    public ProfitLossCalculationModel(
            SymbolStore symbolRepository,
            double defaultMultiplier,
            ProfitLossCallback callback,
            RequestExecutor requester,
            ProfitLossRequest clientRequest,
            boolean isDelayed,
            PreferencesStore dataSource) {

        super(symbolRepository, defaultMultiplier, callback, requester, clientRequest, isDelayed);
        this.dataSource = dataSource;
    }

    @Override
    public List<Symbol> getDefaultSymbols() {
        List<Symbol> defaultList = new ArrayList<>();
        SymbolListStorage savedList = dataSource.getProfitLossList();
        if (savedList.isEmpty()) {
            defaultList.add(symbolRepository.getSymbolByCode("SGCEYREK"));
            defaultList.add(symbolRepository.getSymbolByCode("SUSD"));
            defaultList.add(symbolRepository.getSymbolByCode("SEUR"));
        } else {
            defaultList.addAll(savedList.getSymbols());
        }
        return defaultList;
    }

    public SymbolListStorage getStorage() {
        return dataSource.getProfitLossList();
    }

    /**
     * Requests data for whatever list is saved, not for the defaults.
     */
    public void refreshSymbols() {
        SymbolListStorage savedList = dataSource.getProfitLossList();
        requestSymbols(savedList.getSymbols());
    }

    /**
     * The given list object itself becomes the saved list, so later changes to it change the saved
     * list. The store is refreshed before the symbols are requested.
     */
    public void update(double multiplier, List<Symbol> symbols) {
        this.multiplier = multiplier;
        dataSource.getProfitLossList().setSymbols(symbols);
        dataSource.refreshProfitLossList();
        requestSymbols(symbols);
    }

    /**
     * Unlike update, this copies the symbols into the existing saved list and triggers no refresh
     * or request.
     */
    public void saveSymbols(List<? extends Symbol> symbols) {
        getStorage().replaceSymbols(symbols);
    }

    public interface ProfitLossCalculationModelProvider {
        ProfitLossCalculationModel get();
    }
}
