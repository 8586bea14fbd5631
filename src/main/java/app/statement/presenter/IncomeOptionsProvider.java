/*
 * Returns the module's income-statement options for StatementComponent, throwing a
 * NullPointerException with a fixed message if they are null.
 */
package app.statement.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementOptions;

public final class IncomeOptionsProvider {
  public static FinancialStatementOptions provideIncomeOptions(StatementModule instance) {
    FinancialStatementOptions options = instance.provideIncomeOptions();
    dagger.internal.Preconditions.checkNotNull(options, "Cannot return null from a non-@Nullable @Provides method");
    return options;
  }
}
