/*
 * Chart element for a traded symbol. It is titled with the symbol's code, placed in the upper
 * pane, visible from the start, and holds a single line keyed by that line's own name. priority
 * starts at 0 and is set fluently.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.collections.OrderedMap;

public class SymbolViewData extends ElementViewData {
    private Symbol symbol;
    private int priority;

    private SymbolViewData(Symbol symbol, OrderedMap<String, ChartLineData> lineDataListMap) {
        super(symbol.getCode(), lineDataListMap, ChartViewPart.UPPER, true);
        this.symbol = symbol;
    }

    /**
     * The map key is chartLineData.getName(), so getSeries needs the line's name, not the symbol
     * code.
     */
    public static SymbolViewData create(Symbol symbol, ChartLineData chartLineData) {
        OrderedMap<String, ChartLineData> lineDataListMap = new OrderedMap<>();
        lineDataListMap.put(chartLineData.getName(), chartLineData);
        return new SymbolViewData(symbol, lineDataListMap);
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public int getPriority() {
        return priority;
    }

    public SymbolViewData setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
