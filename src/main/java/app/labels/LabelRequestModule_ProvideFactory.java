/*
 * Obtains a LabelRequest from the module, throwing NullPointerException with a message if the
 * module returns null.
 */
package app.labels;

public final class LabelRequestModule_ProvideFactory {
  public static LabelRequest provideLabelRequest(LabelRequestModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.createLabelRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
