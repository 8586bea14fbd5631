/*
 * Supplies the ModulePermission held by ChartPresenterModule, from which the presenter derives its
 * technical analysis delay and flag.
 */
package app.chart.presenter;

import com.mirovel.android.core.configuration.model.ModulePermission;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionFactory implements Factory {
  private final ChartPresenterModule module;

  public PermissionFactory(ChartPresenterModule module) {
    this.module = module;
  }

  @Override
  public ModulePermission get() {
    return providePermission(module);
  }

  // Fails with a NullPointerException when create was given a null permission.
  public static ModulePermission providePermission(ChartPresenterModule instance) {
    return Preconditions.checkNotNull(instance.getPermission(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
