/*
 * Returns a CheckStatusPresenter; the component builds a new one per call.
 */
package app.status.check;

public interface CheckStatusPresenterProvider {

    CheckStatusPresenter get();

}
