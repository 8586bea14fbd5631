package app.labels;

/**
 * Supplies LabelRequestController instances; LabelRequestControllerFactory implements it.
 */
public interface LabelRequestControllerProvider {
  LabelRequestController get();
}
