/*
 * Supplies presenters; PriceAnalysisComponent implements it, and PriceAnalysisPresenter.create
 * calls get once.
 */
package price.analysis.presenter;

public interface Provider {

  PriceAnalysisPresenter get();
}
