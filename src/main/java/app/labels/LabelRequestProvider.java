/*
 * Supplies LabelRequest instances; LabelRequestProviderImpl implements it.
 */
package app.labels;

public interface LabelRequestProvider {
  LabelRequest get();
}
