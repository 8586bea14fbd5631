/*
 * Mutable description of what chart data to fetch: symbols, indicator configs, a base symbol,
 * period, currency, and either a last-N bar count or a from/to date range. The range mode follows
 * whichever of setLastCount or setDateRange was called last. In date-range mode the span is capped
 * per period whenever the dates or the period change.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.date.FDate;

import d.a.a.a.y.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChartRequest {

    //region Fields

    protected List<Symbol> symbols;
    protected List<IndicatorConfig> indicators;
    protected RangeMode mode;
    protected Symbol baseSymbol;
    protected FDate fromDate;
    protected FDate toDate;
    protected PeriodType period;
    protected int lookback;
    protected int lastCount;
    protected ChartCurrencyType currency;
    //endregion

    //region Init
    private ChartRequest() {
        this.mode = RangeMode.LAST;
        this.symbols = new ArrayList<Symbol>();
        this.indicators = new ArrayList<IndicatorConfig>();
        this.fromDate = null;
        this.toDate = null;
        this.lookback = 15;
        this.period = PeriodType.GUNLUK;
        this.lastCount = 100;
        this.currency = ChartCurrencyType.DEFAULT;
    }

    public static ChartRequest create() {
        return new ChartRequest();
    }

    //endregion

    private boolean isSupportedSymbol(Symbol sym) {
        // A symbol counts as supported only if its group id is one of BIST, BIST_ENDEKS,
        // VIOP_VADELI or VIOP_OPSIYON; an empty group id is unsupported.
        if (StringUtils.isNotEmpty(sym.getGroupId())) {
            if (Group.BIST.getId().equals(sym.getGroupId())
                    || Group.BIST_ENDEKS.getId().equals(sym.getGroupId())
                    || Group.VIOP_VADELI.getId().equals(sym.getGroupId())
                    || Group.VIOP_OPSIYON.getId().equals(sym.getGroupId())) {
                return true;
            }
        }
        return false;
    }

    private void clampRange() {
        AppLogger.info("TechnicalAnalysisProperties", "organizeFromTo: from: " + fromDate + " to: " + toDate + " - Period: " + period);
        // Moves fromDate so the span ends at toDate, e.g. a GUNLUK range with daysBetween of 400
        // becomes toDate minus 365 days. HAFTALIK, AYLIK and YILLIK are never capped. Both dates
        // must be non-null.
        if (period == PeriodType.GUNLUK && fromDate.daysBetween(toDate) > 365) {
            fromDate = toDate.minusDays(365);
        } else if (period == PeriodType.SAATLIK && fromDate.daysBetween(toDate) > 61) {
            fromDate = toDate.minusDays(61);
        } else if (period == PeriodType.OTUZ_DAKIKALIK && fromDate.daysBetween(toDate) > 7) {
            fromDate = toDate.minusDays(30);
        } else if (period == PeriodType.BES_DAKIKALIK && fromDate.daysBetween(toDate) > 7) {
            fromDate = toDate.minusDays(7);
        } else if (period == PeriodType.DAKIKALIK && fromDate.daysBetween(toDate) > 2) {
            fromDate = toDate.minusDays(2);
        }
        AppLogger.info("TechnicalAnalysisProperties", "organizeFromTo: from: " + fromDate + " to: " + toDate + " - Period: " + period);

    }

    public void addSymbol(Symbol symbol) {
        symbols.add(symbol);
    }

    public void addIndicator(IndicatorConfig indicator) {
        indicators.add(indicator);
    }

    public boolean hasSupportedSymbols() {
        // baseSymbol must be set before this call. As a side effect, when neither the base symbol
        // nor any added symbol is supported, currency is reset to DEFAULT.
        boolean isSuported = isSupportedSymbol(baseSymbol);
        for (int i = 0; i < symbols.size(); i++) {
            if (isSupportedSymbol(symbols.get(i))) {
                isSuported = true;
            }
        }
        if (!isSuported) {
            setCurrency(ChartCurrencyType.DEFAULT);
        }
        return isSuported;
    }

    public int getLastCount() {
        return lastCount;
    }

    public ChartCurrencyType getCurrency() {
        return currency;
    }

    public int getLookback() {
        return lookback;
    }

    public Symbol getSymbol(int i) {
        return symbols.get(i);
    }

    public List<Symbol> getSymbols() {
        // Returns the live list, so callers' changes affect this request; getIndicators does the
        // same.
        return symbols;
    }

    public FDate getFromDate() {
        return fromDate;
    }

    public List<IndicatorConfig> getIndicators() {
        return indicators;
    }

    public PeriodType getPeriod() {
        return period;
    }

    public RangeMode getMode() {
        return mode;
    }

    public FDate getToDate() {
        return toDate;
    }

    public void removeSymbol(Symbol symbol) {
        // Removes the first element equal to symbol by its equals method; nothing happens if it is
        // absent.
        symbols.remove(symbol);
    }

    public void setCurrency(ChartCurrencyType currency) {
        this.currency = currency;
    }

    public void setLookback(int lookback) {
        this.lookback = lookback;
    }

    public void setFlag(boolean cloudCode) {
    }

    public void setPeriod(PeriodType period) {
        this.period = period;
        // Re-caps an existing date range under the new period; in LAST mode the dates are left as
        // they are.
        if (mode == RangeMode.FROMTO) {
            clampRange();
        }
    }

    public void setBaseSymbol(Symbol baseSymbol) {
        this.baseSymbol = baseSymbol;
    }

    /**
     * start and end must be non-null because the range is capped right away using the current
     * period.
     */
    public void setDateRange(FDate start, FDate end) {
        mode = RangeMode.FROMTO;
        fromDate = start;
        toDate = end;

        clampRange();
    }

    public void setLastCount(int count) {
        // Switches back to LAST mode; any earlier fromDate and toDate stay stored but no longer
        // govern the request.
        mode = RangeMode.LAST;
        lastCount = count;
    }

}
