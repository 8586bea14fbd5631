/*
 * Fixed page behaviour flags read by the presenter's loadPage: not sticky, visible, not cached,
 * with a page size of 300.
 */
package app.market.page.di;

public class PageOptions {

  private boolean sticky = false;

  private boolean visible = true;

  private boolean cached = false;

  private int pageSize = 300;

  public int getPageSize() {
    return pageSize;
  }

  public boolean isSticky() {
    return sticky;
  }

  public boolean isCached() {
    return cached;
  }

  public boolean isVisible() {
    return visible;
  }
}
