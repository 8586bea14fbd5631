/*
 * Shows a list of items of type T in the dialog's ListView and tracks which ones are selected.
 * setItems wraps each item in a ListDialogItem with a selected flag and stores it in
 * listDialogItemList. The adapter holds that same list, so a change followed by
 * notifyDataSetChanged redraws the rows. A row click goes from the adapter's onClick to
 * onItemClick, which updates the flags for the current ChoiceMode, calls the listener, refreshes
 * the rows and may dismiss. setItems and the checkbox setters need the list and adapter that
 * initContentView creates.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.mirovel.android.core.view.dialog.listener.OnDialogItemClick;

import java.util.ArrayList;
import java.util.List;

public class MirovelListDialog<T> extends MirovelDialog {

  private ListView listView;

  private ListDialogAdapter<T> listDialogAdapter;

  private ChoiceMode choiceMode;

  private boolean isDismissOnItemClick;

  private List<ListDialogItem<T>> listDialogItemList;
  private OnDialogItemClick<T> onDialogItemClick;

  public MirovelListDialog(final Activity context, MirovelDialogLayoutConfig.DList layoutConfig) {
    super(context, layoutConfig);
  }

  /**
   * In SINGLE_CHOICE only the clicked index stays selected: clicking 2 with flags [true, false,
   * false] gives [false, false, true]. In MULTI_CHOICE only the clicked flag flips.
   */
  private void onItemClick(int index) {

    try {

      if (choiceMode == ChoiceMode.SINGLE_CHOICE) {
        for (int i = 0; i < listDialogItemList.size(); i++) {
          if (i == index) {
            listDialogItemList.get(i).isSelected = true;
          } else {
            listDialogItemList.get(i).isSelected = false;
          }
        }
      } else if (choiceMode == ChoiceMode.MULTI_CHOICE) {
        listDialogItemList.get(index).isSelected = !listDialogItemList.get(index).isSelected;
      }

      if (onDialogItemClick != null) {
        onDialogItemClick.onItemClick(this, listDialogItemList.get(index).object, index);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    listDialogAdapter.notifyDataSetChanged();

    // The dialog closes only in single choice, so multi-choice clicks keep it open whatever the
    // flag says.
    if (isDismissOnItemClick && choiceMode == ChoiceMode.SINGLE_CHOICE) {
      dismiss();
    }
  }

  @Override
  public void initContentView() {

    // These defaults replace any earlier values, so setChoiceMode and setDismissOnItemClick take
    // effect only when called after initContentView.
    choiceMode = ChoiceMode.SINGLE_CHOICE;

    listDialogItemList = new ArrayList<>();

    isDismissOnItemClick = true;

    if (getMirovelDialogLayoutConfig().getIdListView() != -1) {

      listView = (ListView) getRootView().findViewById(getMirovelDialogLayoutConfig().getIdListView());

      // The adapter gets the same list instance, so the clear and add calls in setItems are
      // exactly what it displays.
      listDialogAdapter = new ListDialogAdapter<>(getContext(), getMirovelDialogLayoutConfig(), listDialogItemList);

      listView.setAdapter(listDialogAdapter);
    }
  }

  public void notifyDataSetChanged() {
    if (listDialogAdapter != null) {
      listDialogAdapter.notifyDataSetChanged();
    }
  }


  public void setChoiceMode(ChoiceMode choiceMode) {
    this.choiceMode = choiceMode;
  }

  public void setDismissOnItemClick(boolean dismissOnItemClick) {
    isDismissOnItemClick = dismissOnItemClick;
  }

  /**
   * Replaces all items. Each item's starting flag comes from selectedProvider, or is false when
   * that provider is null. The list then scrolls to the first selected item: flags [false, true,
   * true] scroll to index 1. A non-null selectedProvider also drives checkbox state in the adapter
   * instead of the stored flags.
   */
  public void setItems(List<T> list, TextProvider<T> textProvider, SelectedProvider<T> selectedProvider) {


    listDialogItemList.clear();

    int firstCheckedItemIndex = -1;

    for (int i = 0; i < list.size(); i++) {

      T item = list.get(i);

      boolean isSelected = false;

      if (selectedProvider != null) {
        isSelected = selectedProvider.isSelected(item);
      }

      // Only the first selected index is kept for scrolling; later selected items do not move it.
      if (isSelected && firstCheckedItemIndex == -1) {
        firstCheckedItemIndex = i;
      }

      listDialogItemList.add(new ListDialogItem<>(item, isSelected));
    }


    // The text provider must be in place before any row is drawn, because getView calls it without
    // a null check.
    listDialogAdapter.setTextProvider(textProvider);
    listDialogAdapter.setSelectedProvider(selectedProvider);
    listDialogAdapter.notifyDataSetChanged();

    if (firstCheckedItemIndex != -1) {
      listView.setSelection(firstCheckedItemIndex);
    }

  }

  public void setOnDialogItemClick(OnDialogItemClick<T> onDialogItemClick) {
    this.onDialogItemClick = onDialogItemClick;
  }

  /**
   * Sets both cases at once; passing false hides every checkbox.
   */
  public void setShowCheckbox(boolean showCheckbox) {
    listDialogAdapter.setShowCheckboxForChecked(showCheckbox);
    listDialogAdapter.setShowCheckboxForUnchecked(showCheckbox);
  }

  /**
   * Affects only rows that are not selected; the setting for selected rows is kept.
   */
  public void setShowCheckboxOnlyNotSelected(boolean showCheckboxOnlyNotSelected) {
    listDialogAdapter.setShowCheckboxForUnchecked(showCheckboxOnlyNotSelected);
  }

  /**
   * Affects only selected rows; the setting for rows that are not selected is kept.
   */
  public void setShowCheckboxOnlySelected(boolean showCheckboxOnlySelected) {
    listDialogAdapter.setShowCheckboxForChecked(showCheckboxOnlySelected);
  }

  /**
   * False when the list view id was -1 or no items are set.
   */
  @Override
  protected boolean shouldShow() {
    return listDialogAdapter != null && listDialogAdapter.getCount() > 0;
  }

  @Override
  public void show() {
    super.show();
  }

  /**
   * Gives each row's main text. An implementation of SubTextProvider also fills the optional
   * subtext view.
   */
  public interface TextProvider<T> {
    CharSequence getString(T object);
  }

  public interface SubTextProvider<T> extends TextProvider<T> {
    CharSequence getSubString(T object);
  }

  public interface SelectedProvider<T> {
    boolean isSelected(T object);
  }

  @Override
  protected MirovelDialogLayoutConfig.DList getMirovelDialogLayoutConfig() {
    return (MirovelDialogLayoutConfig.DList) super.getMirovelDialogLayoutConfig();
  }

  public enum ChoiceMode {
    SINGLE_CHOICE, MULTI_CHOICE
  }

  /**
   * Pairs an item with the selection flag that onItemClick updates.
   */
  private static class ListDialogItem<V> {
    private V object;
    private boolean isSelected;

    public ListDialogItem(V object, boolean isSelected) {
      this.object = object;
      this.isSelected = isSelected;
    }
  }

  private class ListDialogAdapter<V> extends ArrayAdapter<ListDialogItem<V>> implements View.OnClickListener {
    private LayoutInflater layoutInflater;

    private TextProvider<V> textProvider;

    private SelectedProvider<V> selectedProvider;

    private MirovelDialogLayoutConfig.DList listDialogLayoutConfig;

    private boolean showCheckboxForChecked = true;
    private boolean showCheckboxForUnchecked = true;

    public ListDialogAdapter(Context context, MirovelDialogLayoutConfig.DList layoutConfig, List<ListDialogItem<V>> dialogItems) {
      super(context, -1, dialogItems);
      this.listDialogLayoutConfig = layoutConfig;
      layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View root, ViewGroup parent) {

      // New row views are inflated from layoutListRow and get the click listener once. Recycled
      // views only get a new tag, so every click still maps to the position the view shows now.
      V item = getItem(position).object;

      if (root == null) {

        root = layoutInflater.inflate(listDialogLayoutConfig.getLayoutListRow(), parent, false);

        root.setTag(position);
        root.setOnClickListener(this);

      } else {
        root.setTag(position);
      }

      TextView textView = (TextView) root.findViewById(listDialogLayoutConfig.getIdListRowTextView());

      textView.setText(textProvider.getString(item));

      if (listDialogLayoutConfig.getIdListRowSubTextView() != -1) {
        TextView textView_sub = (TextView) root.findViewById(listDialogLayoutConfig.getIdListRowSubTextView());

        if (textProvider instanceof SubTextProvider) {
          // A null or empty subtext hides the subtext view, so rows without one take no extra
          // space.
          if (((SubTextProvider<V>) textProvider).getSubString(item) != null &&
            !"".equals(((SubTextProvider<V>) textProvider).getSubString(item).toString())) {
            textView_sub.setVisibility(View.VISIBLE);
            textView_sub.setText(((SubTextProvider<V>) textProvider).getSubString(item));
          } else {
            textView_sub.setVisibility(View.GONE);
          }
        } else {
          textView_sub.setVisibility(View.GONE);
        }
      }

      if (listDialogLayoutConfig.getIdListRowCheckBox() != -1) {
        CheckBox checkBox = (CheckBox) root.findViewById(listDialogLayoutConfig.getIdListRowCheckBox());

        // With both show flags false, the checkbox is hidden whatever the selection state.
        if (!showCheckboxForChecked && !showCheckboxForUnchecked) {
          checkBox.setVisibility(View.GONE);
        } else {

          boolean isSelected = false;

          // The provider takes precedence over the stored flag, so under a provider a click that
          // flips the flag does not change the checkbox.
          if (selectedProvider != null) {
            isSelected = selectedProvider.isSelected(item);
          } else {
            isSelected = getItem(position).isSelected;
          }

          // With showCheckboxForChecked true and showCheckboxForUnchecked false, selected rows
          // show a checked box and other rows show none.
          if (isSelected && showCheckboxForChecked) {
            checkBox.setChecked(true);
            checkBox.setVisibility(View.VISIBLE);
          } else if (!isSelected && showCheckboxForUnchecked) {
            checkBox.setChecked(false);
            checkBox.setVisibility(View.VISIBLE);
          } else {
            checkBox.setVisibility(View.GONE);
          }
        }
      }

      // The content description is the row position as text, for example "3".
      root.setContentDescription("" + position);

      return root;
    }


    @Override
    public void onClick(View view) {

      // The tag holds the position that getView stored.
      int position = ((int) view.getTag());

      // Without a listener a click does nothing: no selection change, no refresh and no dismiss.
      if (onDialogItemClick != null) {
        onItemClick(position);
      }
    }

    public void setSelectedProvider(SelectedProvider<V> selectedProvider) {
      this.selectedProvider = selectedProvider;
    }

    public void setShowCheckboxForChecked(boolean showCheckboxForChecked) {
      this.showCheckboxForChecked = showCheckboxForChecked;
    }

    public void setShowCheckboxForUnchecked(boolean showCheckboxForUnchecked) {
      this.showCheckboxForUnchecked = showCheckboxForUnchecked;
    }

    public void setTextProvider(TextProvider<V> textProvider) {
      this.textProvider = textProvider;
    }
  }

}
