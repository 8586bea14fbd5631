package app.statement.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementOptions;

import f.a.a;

public final class CashFlowOptionsProvider implements a {
  public static FinancialStatementOptions provideCashFlowOptions(StatementModule instance) {
    FinancialStatementOptions options = instance.provideCashFlowOptions();
    dagger.internal.Preconditions.checkNotNull(options, "Cannot return null from a non-@Nullable @Provides method");
    return options;
  }
}
