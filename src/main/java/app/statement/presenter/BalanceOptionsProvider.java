/*
 * Hands the module's balance-sheet options to StatementComponent, throwing a NullPointerException
 * with a fixed message if the module returns null.
 */
package app.statement.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementOptions;

public final class BalanceOptionsProvider {
  public static FinancialStatementOptions provideBalanceOptions(StatementModule instance) {
    FinancialStatementOptions options = instance.provideBalanceOptions();
    dagger.internal.Preconditions.checkNotNull(options, "Cannot return null from a non-@Nullable @Provides method");
    return options;
  }
}
