/*
 * Computes a dialog's height and width in pixels from the screen size. A percentage in [0, 1]
 * wins; otherwise the fixed value is returned, which defaults to the WindowManager WRAP_CONTENT
 * and MATCH_PARENT constants. Width defaults to 80 percent, so getWidth(1080) returns 864. Height
 * stays at its fixed value until setHeightPercentage is called.
 */
package com.mirovel.android.core.view.dialog;

import android.view.WindowManager;

public class MirovelDialogSize {

  private float heightPercentage = -1f;

  private float widthPercentage = 0.80f;

  private float height = WindowManager.LayoutParams.WRAP_CONTENT;

  private float width = WindowManager.LayoutParams.MATCH_PARENT;


  public float getHeight(int screenHeight) {

    // -1 marks an unset percentage. Any value outside [0, 1], such as 1.5, also falls back to the
    // fixed height instead of scaling.
    if (heightPercentage != -1f && !(heightPercentage < 0) && !(heightPercentage > 1f)) {
      return (screenHeight * heightPercentage);
    }

    return height;

  }

  public float getWidth(int screenWidth){
    if (widthPercentage != -1f && !(widthPercentage < 0) && !(widthPercentage > 1f)) {
      return (screenWidth * widthPercentage);
    }

    return width;

  }


  public void setHeight(float height) {
    this.height = height;
  }

  /**
   * @param heightPercentage [0 - 1]
   */
  public void setHeightPercentage(float heightPercentage) {
    this.heightPercentage = heightPercentage;
  }

  public void setWidth(float width) {
    this.width = width;
  }

  /**
   * @param widthPercentage [0 - 1]
   */
  public void setWidthPercentage(float widthPercentage) {
    this.widthPercentage = widthPercentage;
  }
}
