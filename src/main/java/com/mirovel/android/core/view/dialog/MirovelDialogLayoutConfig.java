/*
 * Holds the integer layout and view ids that the dialog classes use to inflate a layout and find
 * views in it. Every field starts at -1, and the shown dialogs check for -1 before looking a view
 * up, so -1 means the layout has no such view. Base carries the fields every dialog shares: root
 * layout, title, buttons and close view. Each nested subclass adds the fields for one kind of
 * dialog; DMap, DList and DInput are read by the map, list and input dialogs. Base's setters
 * return the subclass type T, so one chain can mix shared and specific setters, e.g. new
 * DInput().setLayout(a).setIdInputEditText(b).
 */
package com.mirovel.android.core.view.dialog;

public class MirovelDialogLayoutConfig {


  /**
   * Ids for a dialog whose rows are inflated from layoutVerticalButtonRow and placed in the row
   * container; -1 on any field leaves it unset.
   */
  public static class Navigate extends Base<Navigate> {

    private int idLinearLayoutRowContainer = -1;

    private int idTextViewLabel = -1;

    private int layoutVerticalButtonRow = -1;

    private int idRowTextView = -1;

    public int getIdLinearLayoutRowContainer() {
      return idLinearLayoutRowContainer;
    }

    public int getIdRowTextView() {
      return idRowTextView;
    }

    public int getIdTextViewLabel() {
      return idTextViewLabel;
    }

    public int getLayoutVerticalButtonRow() {
      return layoutVerticalButtonRow;
    }

    public Navigate setIdLinearLayoutRowContainer(int idLinearLayoutRowContainer) {
      this.idLinearLayoutRowContainer = idLinearLayoutRowContainer;
      return this;
    }

    public Navigate setIdRowTextView(int idRowTextView) {
      this.idRowTextView = idRowTextView;
      return this;
    }

    public Navigate setIdTextViewLabel(int idTextViewLabel) {
      this.idTextViewLabel = idTextViewLabel;
      return this;
    }

    public Navigate setLayoutVerticalButtonRow(int layoutVerticalButtonRow) {
      this.layoutVerticalButtonRow = layoutVerticalButtonRow;
      return this;
    }
  }

  /**
   * Read by MirovelMapDialog. The row container is cast to LinearLayout, layoutMapRow is inflated
   * once per added row, and the name and value ids are looked up inside each inflated row.
   */
  public static class DMap extends Base<DMap> {

    private int idLinearLayoutRowContainer = -1;

    /**
     * Must be set whenever the container id is set, because each addItem inflates this resource
     * without checking it for -1.
     */
    private int layoutMapRow = -1;

    /**
     * Looked up inside each inflated row, not in the dialog root; setText is called on the result,
     * so this view must exist in layoutMapRow.
     */
    private int idRowNameTextView = -1;

    private int idRowValueTextView = -1;

    /**
     * Looked up in the dialog root, not in a row; -1 makes addSubItemToBottom do nothing.
     */
    private int idRowSubValueTextView = -1;


    public int getIdLinearLayoutRowContainer() {
      return idLinearLayoutRowContainer;
    }

    public int getIdRowNameTextView() {
      return idRowNameTextView;
    }

    public int getIdRowSubValueTextView() {
      return idRowSubValueTextView;
    }

    public int getIdRowValueTextView() {
      return idRowValueTextView;
    }

    public int getLayoutMapRow() {
      return layoutMapRow;
    }

    public DMap setIdLinearLayoutRowContainer(int idLinearLayoutRowContainer) {
      this.idLinearLayoutRowContainer = idLinearLayoutRowContainer;
      return this;
    }

    public DMap setIdRowNameTextView(int idRowNameTextView) {
      this.idRowNameTextView = idRowNameTextView;
      return this;
    }

    public DMap setIdRowSubValueTextView(int idRowSubValueTextView) {
      this.idRowSubValueTextView = idRowSubValueTextView;
      return this;
    }

    public DMap setIdRowValueTextView(int idRowValueTextView) {
      this.idRowValueTextView = idRowValueTextView;
      return this;
    }

    public DMap setLayoutMapRow(int layoutMapRow) {
      this.layoutMapRow = layoutMapRow;
      return this;
    }
  }

  /**
   * Read by MirovelListDialog and its adapter; idListView gates whether any adapter exists.
   */
  public static class DList extends Base<DList> {

    /**
     * With -1 the list dialog creates no adapter, so shouldShow returns false, and setItems and
     * the checkbox setters then have no adapter to use.
     */
    private int idListView = -1;

    /**
     * Inflated for every new row view; it must be set whenever idListView is.
     */
    private int layoutListRow = -1;

    /**
     * Required: the adapter calls setText on this view without a -1 check.
     */
    private int idListRowTextView = -1;

    /**
     * Optional; with -1 the adapter skips the subtext handling entirely.
     */
    private int idListRowSubTextView = -1;

    /**
     * Optional; with -1 no checkbox is looked up, whatever the show-checkbox flags say.
     */
    private int idListRowCheckBox = -1;

    public int getIdListRowCheckBox() {
      return idListRowCheckBox;
    }

    public int getIdListRowSubTextView() {
      return idListRowSubTextView;
    }

    public int getIdListRowTextView() {
      return idListRowTextView;
    }

    public int getIdListView() {
      return idListView;
    }

    public int getLayoutListRow() {
      return layoutListRow;
    }

    public DList setIdListRowCheckBox(int idListRowCheckBox) {
      this.idListRowCheckBox = idListRowCheckBox;
      return this;
    }

    public DList setIdListRowSubTextView(int idListRowSubTextView) {
      this.idListRowSubTextView = idListRowSubTextView;
      return this;
    }

    public DList setIdListRowTextView(int idListRowTextView) {
      this.idListRowTextView = idListRowTextView;
      return this;
    }

    public DList setIdListView(int idListView) {
      this.idListView = idListView;
      return this;
    }

    public DList setLayoutListRow(int layoutListRow) {
      this.layoutListRow = layoutListRow;
      return this;
    }

  }

  /**
   * Read by MirovelInputDialog.
   */
  public static class DInput extends Base<DInput> {

    /**
     * With -1 every setLabelText call does nothing; when set, the label starts hidden.
     */
    private int idLabelTextView = -1;

    /**
     * With -1 getInputValue always returns an empty string.
     */
    private int idInputEditText = -1;

    public int getIdInputEditText() {
      return idInputEditText;
    }

    public int getIdLabelTextView() {
      return idLabelTextView;
    }

    public DInput setIdInputEditText(int idInputEditText) {
      this.idInputEditText = idInputEditText;
      return this;
    }

    public DInput setIdLabelTextView(int idLabelTextView) {
      this.idLabelTextView = idLabelTextView;
      return this;
    }

  }

  /**
   * Adds a single content text view id to the shared fields.
   */
  public static class Alert extends Base<Alert> {

    private int idContentTextView = -1;

    public int getIdContentTextView() {
      return idContentTextView;
    }

    public Alert setIdContentTextView(int idContentTextView) {
      this.idContentTextView = idContentTextView;
      return this;
    }

  }

  /**
   * T names the concrete subclass, so that inherited setters return that subclass instead of Base.
   */
  public static abstract class Base<T extends Base> {

    private int layoutBaseDialog = -1;

    private int idTitleContainerViewGroup = -1;

    private int idTitleTextView = -1;

    private int idTitleIconImageView = -1;

    private int idButtonContainerViewGroup = -1;

    private int idPositiveButton = -1;

    private int idNegativeButton = -1;

    private int idNeutralButton = -1;

    private int idCloseView = -1;

    public int getIdButtonContainerViewGroup() {
      return idButtonContainerViewGroup;
    }

    public int getIdCloseView() {
      return idCloseView;
    }

    public int getIdNegativeButton() {
      return idNegativeButton;
    }

    public int getIdNeutralButton() {
      return idNeutralButton;
    }

    public int getIdPositiveButton() {
      return idPositiveButton;
    }

    public int getIdTitleContainerViewGroup() {
      return idTitleContainerViewGroup;
    }

    public int getIdTitleIconImageView() {
      return idTitleIconImageView;
    }

    public int getIdTitleTextView() {
      return idTitleTextView;
    }

    public int getLayoutBaseDialog() {
      return layoutBaseDialog;
    }

    public T setIdButtonContainerViewGroup(int idButtonContainerViewGroup) {
      this.idButtonContainerViewGroup = idButtonContainerViewGroup;
      return getThis();
    }

    public T setIdCloseView(int idCloseView) {
      this.idCloseView = idCloseView;
      return getThis();
    }

    public T setIdNegativeButton(int idNegativeButton) {
      this.idNegativeButton = idNegativeButton;
      return getThis();
    }

    public T setIdNeutralButton(int idNeutralButton) {
      this.idNeutralButton = idNeutralButton;
      return getThis();
    }

    public T setIdPositiveButton(int idPositiveButton) {
      this.idPositiveButton = idPositiveButton;
      return getThis();
    }

    public T setIdTitleContainerViewGroup(int idTitleContainerViewGroup) {
      this.idTitleContainerViewGroup = idTitleContainerViewGroup;
      return getThis();
    }

    public T setIdTitleIconImageView(int idTitleIconImageView) {
      this.idTitleIconImageView = idTitleIconImageView;
      return getThis();
    }

    public T setIdTitleTextView(int idTitleTextView) {
      this.idTitleTextView = idTitleTextView;
      return getThis();
    }

    /**
     * Stores the dialog's root layout resource. It is the only setter whose name differs from its
     * field, layoutBaseDialog.
     */
    public T setLayout(int layoutBaseDialog) {
      this.layoutBaseDialog = layoutBaseDialog;
      return getThis();
    }

    /**
     * The unchecked cast is sound only if each subclass passes itself as T, as in class X extends
     * Base<X>; all five shown here do.
     */
    @SuppressWarnings("unchecked")
    private T getThis() {
      return (T) this;
    }
  }
}
