/*
 * Supplies the detail model from a SymbolGraphModule by returning what createDetailModel gives,
 * and throws NullPointerException if that result is null.
 */
package app.ralrira.graph;

import com.mirovel.android.core.modulesportal.ralrira.model.IntPair;

public final class SymbolGraphDetailFactory {
    public static IntPair provideDetailModel(SymbolGraphModule symbolGraphModule) {
        IntPair createDetailModel = symbolGraphModule.createDetailModel();
        dagger.internal.Preconditions.checkNotNull(createDetailModel, "Cannot return null from a non-@Nullable @Provides method");
        return createDetailModel;
    }
}
