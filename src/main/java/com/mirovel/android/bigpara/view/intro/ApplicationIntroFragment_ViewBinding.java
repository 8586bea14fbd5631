/*
 * Fills the fragment's pager, indicator container and list of background images from the inflated
 * layout, and clears them again on unbind. The image list keeps the order of the ids, first to
 * fifth, which is the order the fragment indexes by slide tag.
 */
package com.mirovel.android.bigpara.view.intro;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class ApplicationIntroFragment_ViewBinding implements Unbinder {
  private ApplicationIntroFragment target;

  public ApplicationIntroFragment_ViewBinding(ApplicationIntroFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragmentIntro_viewPager_slideContainer, "field 'viewPager'", ViewPager.class);
    target.frameLayout_indicator_container = Utils.findRequiredViewAsType(source, R.id.fragmentIntro_frameLayout_indicatorContainer, "field 'frameLayout_indicator_container'", FrameLayout.class);
    // listFilteringNull drops null entries, but each lookup here is required and throws when its
    // id is missing, so on success the list holds all five images.
    target.imageView_introBackgroundList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragmentIntro_imageView_backgroundFirst, "field 'imageView_introBackgroundList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragmentIntro_imageView_backgroundSecond, "field 'imageView_introBackgroundList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragmentIntro_imageView_backgroundThird, "field 'imageView_introBackgroundList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragmentIntro_imageView_backgroundForth, "field 'imageView_introBackgroundList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragmentIntro_imageView_backgroundFifth, "field 'imageView_introBackgroundList'", ImageView.class));
  }

  @Override
  public void unbind() {
    ApplicationIntroFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.frameLayout_indicator_container = null;
    target.imageView_introBackgroundList = null;
  }
}
