/*
 * Creates NewsListPresenter instances; DaggerNewsListComponent implements it.
 */
package app.news.inject;

public interface NewsListPresenterFactory {
    public NewsListPresenter createPresenter();
}
