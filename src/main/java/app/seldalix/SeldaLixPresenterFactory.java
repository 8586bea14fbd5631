/*
 * Single-method factory contract that yields a SeldaLixPresenter; SeldaLixPresenterProvider
 * implements it.
 */
package app.seldalix;

public interface SeldaLixPresenterFactory {
  SeldaLixPresenter get();
}
