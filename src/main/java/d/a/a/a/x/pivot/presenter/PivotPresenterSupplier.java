/*
 * Abstracts how a pivot analysis presenter is obtained; the presenter provider implements it.
 */
package d.a.a.a.x.pivot.presenter;

public interface PivotPresenterSupplier {
    PivotAnalysisPresenter get();
}
