/*
 * Fluent builders that create one MirovelDialog subtype in their constructor and forward each
 * configuration call straight to it. Base holds the shared setup (title, buttons, cancel
 * behaviour, listeners, size), and each nested subclass adds calls for its own dialog kind: alert
 * text, navigation items, an input label, a selectable list, or label/value pairs. Size calls
 * mutate a MirovelDialogSize object that the dialog also holds, so the dialog reads those values
 * when it is shown. show() displays the dialog, registers it with a bound ScreenView if one was
 * given, and returns it.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import com.mirovel.android.core.base.Checkable;
import com.mirovel.android.core.view.dialog.listener.OnDialogButtonClick;
import com.mirovel.android.core.view.dialog.listener.OnDialogItemClick;
import com.mirovel.android.core.view.screenview.ScreenView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MirovelDialogBuilder {

    /**
     * B is the concrete builder type, returned by every chained call so subclass methods stay
     * reachable; D is the dialog type the builder creates.
     */
    public abstract static class Base<B extends MirovelDialogBuilder.Base, D extends MirovelDialog> {

        private D mirovelDialog;
        private Activity activity;
        private MirovelDialogSize mirovelDialogSize;
        private ScreenView boundScreenView;

        public Base(Activity activity, MirovelDialogLayoutConfig.Base mirovelDialogLayoutConfig) {
            this.activity = activity;
            // The abstract factory runs inside this constructor, before the subclass's own fields
            // are initialized, so implementations should use only their parameters.
            mirovelDialog = initMirovelDialog(activity, mirovelDialogLayoutConfig);
            // One size object is shared by reference with the dialog, so width or height calls
            // made after construction still reach it before show().
            mirovelDialogSize = new MirovelDialogSize();
            mirovelDialog.setDialogSize(mirovelDialogSize);
        }

        /**
         * The screen view is stored here and only used in show(), which passes it the dialog.
         */
        public B bindScreen(ScreenView screenView) {
            boundScreenView = screenView;
            return getThis();
        }

        public B cancelOutside(boolean cancel) {
            getMirovelDialog().setCanceledOnTouchOutside(cancel);
            return getThis();
        }

        public B cancellable(boolean cancel) {
            getMirovelDialog().setCancelable(cancel);
            return getThis();
        }

        protected Activity getActivity() {
            return activity;
        }

        protected D getMirovelDialog() {
            return mirovelDialog;
        }

        public B height(int height) {
            mirovelDialogSize.setHeight(height);
            return getThis();
        }

        public B heightPercentage(float percentage) {
            mirovelDialogSize.setHeightPercentage(percentage);
            return getThis();
        }

        public B hideButtons() {
            getMirovelDialog().hideButtons();
            return getThis();
        }

        /**
         * The resource-id overloads resolve text through activity.getString. The overloads without
         * a callback pass null, so a click only dismisses.
         */
        public B negative(int textRes) {
            getMirovelDialog().setNegative(activity.getString(textRes), null);
            return getThis();
        }

        public B negative(String text) {
            getMirovelDialog().setNegative(text, null);
            return getThis();
        }

        public B negative(int textRes, OnDialogButtonClick onDialogButtonClick) {
            getMirovelDialog().setNegative(activity.getString(textRes), onDialogButtonClick);
            return getThis();
        }

        public B negative(String text, OnDialogButtonClick onDialogButtonClick) {
            getMirovelDialog().setNegative(text, onDialogButtonClick);
            return getThis();
        }

        public B neutral(int textRes) {
            getMirovelDialog().setNeutral(activity.getString(textRes), null);
            return getThis();
        }

        public B neutral(String text) {
            getMirovelDialog().setNeutral(text, null);
            return getThis();
        }

        public B neutral(int textRes, OnDialogButtonClick onDialogButtonClick) {
            getMirovelDialog().setNeutral(activity.getString(textRes), onDialogButtonClick);
            return getThis();
        }

        public B neutral(String text, OnDialogButtonClick onDialogButtonClick) {
            getMirovelDialog().setNeutral(text, onDialogButtonClick);
            return getThis();
        }

        public B onCancel(DialogInterface.OnCancelListener listener) {
            getMirovelDialog().setOnCancelListener(listener);
            return getThis();
        }

        public B onDismiss(DialogInterface.OnDismissListener listener) {
            getMirovelDialog().setOnDismissListener(listener);
            return getThis();
        }

        public B onShow(DialogInterface.OnShowListener listener) {
            getMirovelDialog().setOnShowListener(listener);
            return getThis();
        }

        public B positive(int textRes) {
            getMirovelDialog().setPositive(activity.getString(textRes), null);
            return getThis();
        }

        public B positive(String text) {
            getMirovelDialog().setPositive(text, null);
            return getThis();
        }

        public B positive(int textRes, OnDialogButtonClick onDialogButtonClick) {
            getMirovelDialog().setPositive(activity.getString(textRes), onDialogButtonClick);
            return getThis();
        }

        public B positive(String text, OnDialogButtonClick onDialogButtonClick) {
            getMirovelDialog().setPositive(text, onDialogButtonClick);
            return getThis();
        }

        protected abstract D initMirovelDialog(Activity activity, MirovelDialogLayoutConfig.Base mirovelDialogLayoutConfig);

        /**
         * The unchecked cast holds because each subclass names itself as B, for example Alert
         * extends Base<Alert, …>.
         */
        protected B getThis() {
            return (B) this;
        }

        public B setGravity(int gravity) {
            getMirovelDialog().setGravity(gravity);
            return getThis();
        }

        /**
         * An already showing dialog is dismissed and shown again, which reruns
         * MirovelDialog.show() and its sizing. The dialog is added to the bound screen on every
         * call, including repeated ones.
         */
        public D show() {
            if (getMirovelDialog().isShowing()) {
                getMirovelDialog().dismiss();
            }
            getMirovelDialog().show();
            if (boundScreenView != null) {
                boundScreenView.addDialog(getMirovelDialog());
            }
            return getMirovelDialog();
        }

        public B title(int textRes) {
            getMirovelDialog().setTitleText(activity.getString(textRes));
            return getThis();
        }

        public B title(String titleText) {
            getMirovelDialog().setTitleText(titleText);
            return getThis();
        }

        public B titleIcon(int resId) {
            // The drawable is resolved through the activity's resources before being handed to
            // setTitleIcon.
            getMirovelDialog().setTitleIcon(activity.getResources().getDrawable(resId));
            return getThis();
        }

        public B titleIcon(Drawable drawable) {
            getMirovelDialog().setTitleIcon(drawable);
            return getThis();
        }

        /**
         * Fixed sizes and percentages are only stored here; how they combine with the parent size
         * is decided by MirovelDialogSize when the dialog is shown.
         */
        public B width(int width) {
            mirovelDialogSize.setWidth(width);
            return getThis();
        }

        public B widthPercentage(float percentage) {
            mirovelDialogSize.setWidthPercentage(percentage);
            return getThis();
        }
    }

    /**
     * Alert builds a MirovelAlertDialog and adds content-text overloads.
     */
    public static class Alert extends MirovelDialogBuilder.Base<MirovelDialogBuilder.Alert, MirovelAlertDialog> {

        public Alert(Activity activity, MirovelDialogLayoutConfig.Alert mirovelDialogLayoutConfig) {
            super(activity, mirovelDialogLayoutConfig);
        }

        @Override
        protected MirovelAlertDialog initMirovelDialog(Activity activity, MirovelDialogLayoutConfig.Base mirovelDialogLayoutConfig) {
            // The cast succeeds because the only constructor accepts a
            // MirovelDialogLayoutConfig.Alert and passes it straight to Base.
            return new MirovelAlertDialog(activity, (MirovelDialogLayoutConfig.Alert) mirovelDialogLayoutConfig);
        }

        /**
         * String, Spanned and Spannable overloads all end in setContentText, and the int overload
         * resolves the string resource first.
         */
        public Alert content(int textRes) {
            getMirovelDialog().setContentText(getActivity().getString(textRes));
            return this;
        }

        public Alert content(Spannable spannable) {
            getMirovelDialog().setContentText(spannable);
            return this;
        }

        public Alert content(Spanned spanned) {
            getMirovelDialog().setContentText(spanned);
            return this;
        }

        public Alert content(String string) {
            getMirovelDialog().setContentText(string);
            return this;
        }

    }

    /**
     * Navigate builds a MirovelNavigateDialog from a label and a list of clickable text items.
     */
    public static class Navigate extends MirovelDialogBuilder.Base<MirovelDialogBuilder.Navigate, MirovelNavigateDialog> {

        public Navigate(Activity activity, MirovelDialogLayoutConfig.Navigate mirovelDialogLayoutConfig) {
            super(activity, mirovelDialogLayoutConfig);
        }

        public Navigate addItem(String itemText, OnDialogButtonClick onDialogButtonClick) {
            getMirovelDialog().addItem(itemText, onDialogButtonClick);
            return this;
        }

        /**
         * The item is added only when checkable.isValid() returns true; otherwise the call is a
         * no-op that still returns the builder for chaining.
         */
        public Navigate addItem(Checkable checkable, String itemText, OnDialogButtonClick onDialogButtonClick) {
            if (checkable.isValid()) {
                getMirovelDialog().addItem(itemText, onDialogButtonClick);
            }
            return this;
        }

        @Override
        protected MirovelNavigateDialog initMirovelDialog(Activity activity, MirovelDialogLayoutConfig.Base mirovelDialogLayoutConfig) {
            return new MirovelNavigateDialog(activity, (MirovelDialogLayoutConfig.Navigate) mirovelDialogLayoutConfig);
        }

        public Navigate setLabel(int labelRes) {
            getMirovelDialog().setLabel(getActivity().getString(labelRes));
            return this;
        }

        public Navigate setLabel(String label) {
            getMirovelDialog().setLabel(label);
            return this;
        }

    }

    /**
     * DInput builds a MirovelInputDialog, and its label overloads all forward to setLabelText.
     */
    public static class DInput extends MirovelDialogBuilder.Base<MirovelDialogBuilder.DInput, MirovelInputDialog> {

        public DInput(Activity activity, MirovelDialogLayoutConfig.DInput mirovelDialogLayoutConfig) {
            super(activity, mirovelDialogLayoutConfig);
        }

        public MirovelDialogBuilder.DInput label(int resId) {
            getMirovelDialog().setLabelText(getActivity().getString(resId));
            return this;
        }

        public MirovelDialogBuilder.DInput label(String labelText) {
            getMirovelDialog().setLabelText(labelText);
            return this;
        }

        public MirovelDialogBuilder.DInput label(Spanned labelText) {
            getMirovelDialog().setLabelText(labelText);
            return this;
        }

        public MirovelDialogBuilder.DInput label(Spannable labelText) {
            getMirovelDialog().setLabelText(labelText);
            return this;
        }

        @Override
        protected MirovelInputDialog initMirovelDialog(Activity activity, MirovelDialogLayoutConfig.Base mirovelDialogLayoutConfig) {
            return new MirovelInputDialog(activity, (MirovelDialogLayoutConfig.DInput) mirovelDialogLayoutConfig);
        }

    }

    /**
     * DList builds a MirovelListDialog whose rows are items of type T, with configurable choice
     * mode, checkboxes and click handling.
     */
    public static class DList<T> extends MirovelDialogBuilder.Base<MirovelDialogBuilder.DList<T>, MirovelListDialog<T>> {

        public DList(Class<T> classOfT, Activity activity, MirovelDialogLayoutConfig.DList mirovelDialogLayoutConfig) {
            super(activity, mirovelDialogLayoutConfig);
        }

        public MirovelDialogBuilder.DList<T> choiceMode(MirovelListDialog.ChoiceMode choiceMode) {
            getMirovelDialog().setChoiceMode(choiceMode);
            return this;
        }

        public MirovelDialogBuilder.DList<T> dismissOnItemClick(boolean dismissOnItemClick) {
            getMirovelDialog().setDismissOnItemClick(dismissOnItemClick);
            return this;
        }

        public MirovelDialogBuilder.DList<T> items(List<T> items) {
            // Without a TextProvider, each row's text is String.valueOf(item), so a null element
            // shows as "null"; a null SelectedProvider is passed when none is given.
            getMirovelDialog().setItems(items, String::valueOf, null);
            return this;
        }

        public MirovelDialogBuilder.DList<T> items(List<T> items, MirovelListDialog.SelectedProvider<T> selectedProvider) {
            getMirovelDialog().setItems(items, String::valueOf, selectedProvider);
            return this;
        }

        public MirovelDialogBuilder.DList<T> items(List<T> items, MirovelListDialog.TextProvider<T> textProvider) {
            getMirovelDialog().setItems(items, textProvider, null);
            return this;
        }

        public MirovelDialogBuilder.DList<T> items(List<T> items, MirovelListDialog.TextProvider<T> textProvider, MirovelListDialog.SelectedProvider<T> selectedProvider) {
            getMirovelDialog().setItems(items, textProvider, selectedProvider);
            return this;
        }

        public MirovelDialogBuilder.DList<T> items(T[] items) {
            // Arrays.asList wraps the array as a fixed-size list backed by that same array, so
            // later writes to the array show through the list.
            getMirovelDialog().setItems(Arrays.asList(items), String::valueOf, null);
            return this;
        }

        public MirovelDialogBuilder.DList<T> items(T[] items, MirovelListDialog.SelectedProvider<T> selectedProvider) {
            getMirovelDialog().setItems(Arrays.asList(items), String::valueOf, selectedProvider);
            return this;
        }

        public MirovelDialogBuilder.DList<T> items(T[] items, MirovelListDialog.TextProvider<T> textProvider) {
            getMirovelDialog().setItems(Arrays.asList(items), textProvider, null);
            return this;
        }

        public MirovelDialogBuilder.DList<T> items(T[] items, MirovelListDialog.TextProvider<T> textProvider, MirovelListDialog.SelectedProvider<T> selectedProvider) {
            getMirovelDialog().setItems(Arrays.asList(items), textProvider, selectedProvider);
            return this;
        }

        /**
         * The callback type is tied to T, so it receives list elements of the builder's element
         * type.
         */
        public MirovelDialogBuilder.DList<T> onItemClick(OnDialogItemClick<T> onDialogItemClick) {
            getMirovelDialog().setOnDialogItemClick(onDialogItemClick);
            return this;
        }

        public MirovelDialogBuilder.DList<T> showCheckBox(boolean showCheckBox) {
            getMirovelDialog().setShowCheckbox(showCheckBox);
            return this;
        }

        /**
         * This checkbox flag and the one below are forwarded unchanged, and the dialog decides how
         * they interact with showCheckBox.
         */
        public MirovelDialogBuilder.DList<T> showCheckBoxOnlyNotSelected(boolean showCheckBoxOnlyNotSelected) {
            getMirovelDialog().setShowCheckboxOnlyNotSelected(showCheckBoxOnlyNotSelected);
            return this;
        }

        public MirovelDialogBuilder.DList<T> showCheckBoxOnlySelected(boolean showCheckBoxOnlySelected) {
            getMirovelDialog().setShowCheckboxOnlySelected(showCheckBoxOnlySelected);
            return this;
        }

        @Override
        protected MirovelListDialog<T> initMirovelDialog(Activity activity, MirovelDialogLayoutConfig.Base mirovelDialogLayoutConfig) {
            // The cast holds because the DList constructor only accepts a
            // MirovelDialogLayoutConfig.DList.
            return new MirovelListDialog<>(activity, (MirovelDialogLayoutConfig.DList) mirovelDialogLayoutConfig);
        }

    }

    /**
     * DMap builds a MirovelMapDialog from label/value pairs, with plain-text or spannable values
     * and an optional trailing sub-item.
     */
    public static class DMap extends MirovelDialogBuilder.Base<MirovelDialogBuilder.DMap, MirovelMapDialog> {

        public DMap(Activity activity, MirovelDialogLayoutConfig.DMap mirovelDialogLayoutConfig) {
            super(activity, mirovelDialogLayoutConfig);
        }

        @Override
        protected MirovelMapDialog initMirovelDialog(Activity activity, MirovelDialogLayoutConfig.Base mirovelDialogLayoutConfig) {
            return new MirovelMapDialog(activity, (MirovelDialogLayoutConfig.DMap) mirovelDialogLayoutConfig);
        }

        public DMap addItem(String label, String value) {
            // Single pairs, plain maps and spannable maps are each forwarded to the dialog's own
            // add method, in call order.
            getMirovelDialog().addItem(label, value);
            return this;
        }

        public DMap addItems(Map<String, String> items) {
            getMirovelDialog().addItems(items);
            return this;
        }

        public DMap addSpanItems(Map<String, SpannableString> spannableItems) {
            getMirovelDialog().addSpanItems(spannableItems);
            return this;
        }

        /**
         * The text is forwarded to addSubItemToBottom, and the dialog decides where that text is
         * placed.
         */
        public DMap addSubItemToBottom(String subItemText) {
            getMirovelDialog().addSubItemToBottom(subItemText);
            return this;
        }
    }
}
