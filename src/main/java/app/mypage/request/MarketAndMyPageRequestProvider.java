/*
 * Declares the single get() method through which callers obtain a MyPageRequest.
 */
package app.mypage.request;

public interface MarketAndMyPageRequestProvider {
  MyPageRequest get();
}
