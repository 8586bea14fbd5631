/*
 * Abstracts where StatementPresenter instances come from; StatementComponent is the implementation
 * that its Builder returns.
 */
package app.statement.presenter;

public interface PresenterProvider {
    StatementPresenter get();
}
