/*
 * Constructs an ExpertCommentRequest from a parser and a number; through
 * ExpertCommentRequestFactory, its other fields are set afterwards in injectMembers.
 */
package com.mirovel.android.bigpara.expertcomment.request;

import com.mirovel.android.bigpara.expertcomment.parser.ArticleListParser;

public final class ProvideExpertCommentRequestFactory {

  public static ExpertCommentRequest proxyProvideRequest(ArticleListParser parser2, int number) {
    return new ExpertCommentRequest(parser2, number);
  }
}
