/*
 * A RequestTask for graph data that takes its listener, options and symbol through setters;
 * SymbolGraphModule.createGraphView supplies one from SymbolGraphRequest.createDefault.
 */
package app.ralrira.graph.request;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.SymbolGraphOptions;
import com.mirovel.android.core.utilities.request.RequestTask;

public interface SymbolGraphView extends RequestTask {

    void setListener(SymbolGraphListener symbolGraphListener);

    void setOptions(SymbolGraphOptions symbolGraphOptions);

    void setSymbol(Symbol symbol);
}
