package app.ralrira.graph;

import com.mirovel.android.core.modulesportal.ralrira.model.EnabledFlag;

/**
 * Wraps the module's createDetailModelHolder so that a null EnabledFlag throws
 * NullPointerException here instead of being handed to SymbolGraphPresenter.
 */
public final class RalriRaModule {

    /**
     * Calls {@link SymbolGraphModule#createDetailModelHolder()} and rejects a null result.
     */
    public static EnabledFlag proxyCreateDetailModelHolder(SymbolGraphModule instance) {
        EnabledFlag flag = instance.createDetailModelHolder();
        dagger.internal.Preconditions.checkNotNull(flag, "Cannot return null from a non-@Nullable @Provides method");
        return flag;
    }
}
