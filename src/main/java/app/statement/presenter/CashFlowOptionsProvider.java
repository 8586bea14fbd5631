package app.statement.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementOptions;

/**
 * Returns the module's cash-flow options for StatementComponent and fails fast with a
 * NullPointerException if the module hands back null.
 */
public final class CashFlowOptionsProvider {
  public static FinancialStatementOptions provideCashFlowOptions(StatementModule instance) {
    FinancialStatementOptions options = instance.provideCashFlowOptions();
    dagger.internal.Preconditions.checkNotNull(options, "Cannot return null from a non-@Nullable @Provides method");
    return options;
  }
}
