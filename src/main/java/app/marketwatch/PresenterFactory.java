/*
 * Builds a MyPagePresenter; DaggerMyPageComponent returns a new one per call.
 */
package app.marketwatch;

public interface PresenterFactory {
  MyPagePresenter createPresenter();
}
