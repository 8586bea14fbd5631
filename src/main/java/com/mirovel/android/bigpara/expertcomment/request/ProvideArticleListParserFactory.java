/*
 * Gets the parser from the module's createParser and throws a NullPointerException with the given
 * message if it returned null, instead of passing null on to the request.
 */
package com.mirovel.android.bigpara.expertcomment.request;

import com.mirovel.android.bigpara.expertcomment.parser.ArticleListParser;

import dagger.internal.Preconditions;

public final class ProvideArticleListParserFactory {

  public static ArticleListParser proxyProvideParser(ExpertCommentRequestModule module) {
    return Preconditions.checkNotNull(
        module.createParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
