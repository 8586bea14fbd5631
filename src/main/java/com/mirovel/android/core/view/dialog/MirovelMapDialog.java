/*
 * Shows name and value rows in a dialog, plus an optional line of text below them. initContentView
 * finds the LinearLayout container and the sub-item view through DMap ids. addItem and the
 * map-based add methods inflate one row per entry and append it to the container, and
 * addSubItemToBottom fills and shows the extra text. Each add method does nothing when its view
 * was not found because its id was -1.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class MirovelMapDialog extends MirovelDialog {

  private LinearLayout linearLayout;

  private TextView textView_subItem;

  public MirovelMapDialog(Activity context, MirovelDialogLayoutConfig.DMap layoutConfig) {
    super(context, layoutConfig);
  }

  /**
   * Inflates layoutMapRow with no parent and appends it, so rows appear in call order. The content
   * description is the row's index before it is added: "0", "1" and so on. Adding the same name
   * twice gives two rows; nothing is replaced.
   */
  public void addItem(String name, String value) {
    if (linearLayout != null) {
      ViewGroup view = (ViewGroup) View.inflate(getContext(), getMirovelDialogLayoutConfig().getLayoutMapRow(), null);
      TextView textView_name = (TextView) view.findViewById(getMirovelDialogLayoutConfig().getIdRowNameTextView());
      textView_name.setText(name);
      TextView textView_value = (TextView) view.findViewById(getMirovelDialogLayoutConfig().getIdRowValueTextView());
      textView_value.setText(value);
      view.setContentDescription("" + linearLayout.getChildCount());
      linearLayout.addView(view);
    }
  }

  /**
   * Same steps as the String overload, but the value keeps its spans.
   */
  public void addItem(String name, SpannableString value) {
    if (linearLayout != null) {
      ViewGroup view = (ViewGroup) View.inflate(getContext(), getMirovelDialogLayoutConfig().getLayoutMapRow(), null);
      TextView textView_name = (TextView) view.findViewById(getMirovelDialogLayoutConfig().getIdRowNameTextView());
      textView_name.setText(name);
      TextView textView_value = (TextView) view.findViewById(getMirovelDialogLayoutConfig().getIdRowValueTextView());
      textView_value.setText(value);
      view.setContentDescription("" + linearLayout.getChildCount());
      linearLayout.addView(view);
    }
  }

  /**
   * Rows follow the map's iteration order: a LinkedHashMap keeps insertion order, while a HashMap
   * gives no fixed order.
   */
  public void addItems(Map<String, String> map) {
    for (Map.Entry<String, String> value : map.entrySet()) {
      addItem(value.getKey(), value.getValue());
    }
  }

  public void addSpanItems(Map<String, SpannableString> map) {
    for (Map.Entry<String, SpannableString> value : map.entrySet()) {
      addItem(value.getKey(), value.getValue());
    }
  }

  /**
   * Each call replaces the previous text instead of adding another line.
   */
  public void addSubItemToBottom(String text) {
    if (textView_subItem != null) {
      textView_subItem.setText(text);
      textView_subItem.setVisibility(View.VISIBLE);
    }
  }

  @Override
  @SuppressWarnings({"RedundantCast", "ConstantConditions"})
  public void initContentView() {

    if (getMirovelDialogLayoutConfig().getIdLinearLayoutRowContainer() != -1) {
      linearLayout = (LinearLayout) getRootView().findViewById(getMirovelDialogLayoutConfig().getIdLinearLayoutRowContainer());
      // The container is made visible whenever its id is set, even before any row is added.
      linearLayout.setVisibility(View.VISIBLE);
    }

    if (getMirovelDialogLayoutConfig().getIdRowSubValueTextView() != -1) {
      textView_subItem = (TextView) getRootView().findViewById(getMirovelDialogLayoutConfig().getIdRowSubValueTextView());
    }

  }

  /**
   * The cast holds because the constructor passes a DMap to the superclass.
   */
  @Override
  protected MirovelDialogLayoutConfig.DMap getMirovelDialogLayoutConfig() {
    return (MirovelDialogLayoutConfig.DMap) super.getMirovelDialogLayoutConfig();
  }

}
