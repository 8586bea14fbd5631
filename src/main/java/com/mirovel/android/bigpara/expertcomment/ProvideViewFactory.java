/*
 * Returns the module's view and fails through checkNotNull if there is none, so a presenter built
 * by the factory never receives a null view.
 */
package com.mirovel.android.bigpara.expertcomment;

import dagger.internal.Preconditions;

public final class ProvideViewFactory {

  public static ExpertCommentView provideView(ExpertCommentModule module) {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
