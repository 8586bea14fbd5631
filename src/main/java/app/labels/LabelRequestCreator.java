/*
 * Creates a bare LabelRequest with no dependencies or callback set.
 */
package app.labels;

public final class LabelRequestCreator {
  public static LabelRequest create() {
    return new LabelRequest();
  }
}
