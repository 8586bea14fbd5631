/*
 * Creates NewsDetailPresenter instances; DaggerNewsPresenterComponent implements it.
 */
package app.news.inject;

public interface NewsPresenterFactory {
    public NewsDetailPresenter createPresenter();
}
