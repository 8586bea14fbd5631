/*
 * Holds one lazily created, shared set of default layout configurations for the alert, input, map,
 * list and navigate dialogs, each mapping a layout resource to the ids of the views inside it. The
 * static getters and setters all go through instance(), so the first access of either kind builds
 * the defaults before any setter can replace one. DialogManager reads these getters every time it
 * creates a builder.
 */
package com.mirovel.android.core.view.dialog;

import com.mirovel.android.core.view.R;

public class DialogManagerConfig {
    /**
     * Created on the first call to instance(); the public constructor can build other objects, but
     * the static accessors never read them.
     */
    private static DialogManagerConfig instance;
    private MirovelDialogLayoutConfig.Alert defaultAlertDialogStyle;
    private MirovelDialogLayoutConfig.DInput defaultInputDialogStyle;
    private MirovelDialogLayoutConfig.DList defaultListDialogStyle;
    private MirovelDialogLayoutConfig.DMap defaulMapDialogStyle;
    private MirovelDialogLayoutConfig.Navigate defaultNavigateLayoutConfig;

    public static DialogManagerConfig instance() {
        if (instance == null) {
            instance = new DialogManagerConfig();
        }
        return instance;
    }

    /**
     * Running initDefaults here means every default is non-null as soon as the shared instance
     * exists.
     */
    public DialogManagerConfig() {
        initDefaults();
    }

    /**
     * Each static getter returns the field of the shared instance, creating that instance first if
     * needed.
     */
    public static MirovelDialogLayoutConfig.DMap getDefaulMapDialogStyle() {
        return instance().defaulMapDialogStyle;
    }

    public static MirovelDialogLayoutConfig.Alert getDefaultAlertDialogStyle() {
        return instance().defaultAlertDialogStyle;
    }

    public static MirovelDialogLayoutConfig.DInput getDefaultInputDialogStyle() {
        return instance().defaultInputDialogStyle;
    }

    public static MirovelDialogLayoutConfig.DList getDefaultListDialogStyle() {
        return instance().defaultListDialogStyle;
    }

    public static MirovelDialogLayoutConfig.Navigate getDefaultNavigateLayoutConfig() {
        return instance().defaultNavigateLayoutConfig;
    }

    /**
     * Each setter swaps a whole style object on the shared instance; passing null makes the
     * matching getter return null afterwards.
     */
    public static void setDefaulMapDialogStyle(MirovelDialogLayoutConfig.DMap defaultMapDialogStyle) {
        instance().defaulMapDialogStyle = defaultMapDialogStyle;
    }

    public static void setDefaultAlertDialogStyle(MirovelDialogLayoutConfig.Alert defaultAlertDialogStyle) {
        instance().defaultAlertDialogStyle = defaultAlertDialogStyle;
    }

    public static void setDefaultInputDialogStyle(MirovelDialogLayoutConfig.DInput defaultInputDialogStyle) {
        instance().defaultInputDialogStyle = defaultInputDialogStyle;
    }

    public static void setDefaultListDialogStyle(MirovelDialogLayoutConfig.DList defaultListDialogStyle) {
        instance().defaultListDialogStyle = defaultListDialogStyle;
    }

    public static void setDefaultNavigateLayoutConfig(MirovelDialogLayoutConfig.Navigate defaultNavigateLayoutConfig) {
        instance().defaultNavigateLayoutConfig = defaultNavigateLayoutConfig;
    }

    /**
     * Assigns new objects to all five defaults, so calling it again discards any style set through
     * the static setters. The alert, input, map and navigate styles share the base ids for title
     * container, title, buttons and close view, while the list style uses its own top and bottom
     * views as title and button containers. Map and navigate add a row container and a row layout
     * with its own text view ids; list adds a list view and a row layout with text, sub-text and
     * checkbox ids. The title icon id is -1 in all five, the value MirovelAlertDialog tests before
     * looking up a view.
     */
    public void initDefaults() {

        /* Alert Dialog Init Defaults*/
        defaultAlertDialogStyle = new MirovelDialogLayoutConfig.Alert()
                .setLayout(R.layout.layout_dialog_alert)
                .setIdTitleContainerViewGroup(R.id.layoutDialogBase_frameLayout_titleContainer)
                .setIdTitleTextView(R.id.layoutDialogBase_textView_title)
                .setIdTitleIconImageView(-1)
                .setIdButtonContainerViewGroup(R.id.layoutDialogBase_linearLayout_buttonContainer)
                .setIdPositiveButton(R.id.layoutDialogBase_textView_positiveButton)
                .setIdNegativeButton(R.id.layoutDialogBase_textView_negativeButton)
                .setIdNeutralButton(R.id.layoutDialogBase_textView_neutralButton)
                .setIdCloseView(R.id.layoutDialogBase_view_close)
                .setIdContentTextView(R.id.layoutDialogAlert_textView_content);

        /* Input Dialog Init Defaults */

        defaultInputDialogStyle = new MirovelDialogLayoutConfig.DInput()
                .setLayout(R.layout.layout_dialog_input)
                .setIdTitleContainerViewGroup(R.id.layoutDialogBase_frameLayout_titleContainer)
                .setIdTitleTextView(R.id.layoutDialogBase_textView_title)
                .setIdTitleIconImageView(-1)
                .setIdButtonContainerViewGroup(R.id.layoutDialogBase_linearLayout_buttonContainer)
                .setIdPositiveButton(R.id.layoutDialogBase_textView_positiveButton)
                .setIdNegativeButton(R.id.layoutDialogBase_textView_negativeButton)
                .setIdNeutralButton(R.id.layoutDialogBase_textView_neutralButton)
                .setIdCloseView(R.id.layoutDialogBase_view_close)
                .setIdLabelTextView(R.id.layoutDialogInput_textView_label)
                .setIdInputEditText(R.id.layoutDialogInput_editText_input);

        /* Map Dialog Init Defaults */

        defaulMapDialogStyle = new MirovelDialogLayoutConfig.DMap()
                .setLayout(R.layout.layout_dialog_map)
                .setIdTitleContainerViewGroup(R.id.layoutDialogBase_frameLayout_titleContainer)
                .setIdTitleTextView(R.id.layoutDialogBase_textView_title)
                .setIdTitleIconImageView(-1)
                .setIdButtonContainerViewGroup(R.id.layoutDialogBase_linearLayout_buttonContainer)
                .setIdPositiveButton(R.id.layoutDialogBase_textView_positiveButton)
                .setIdNegativeButton(R.id.layoutDialogBase_textView_negativeButton)
                .setIdNeutralButton(R.id.layoutDialogBase_textView_neutralButton)
                .setIdLinearLayoutRowContainer(R.id.layoutDialogMap_linearLayout_rowContainer)
                .setLayoutMapRow(R.layout.row_dialog_map)
                .setIdRowNameTextView(R.id.rowDialogMap_textView_name)
                .setIdRowValueTextView(R.id.rowDialogMap_textView_value)
                .setIdCloseView(R.id.layoutDialogBase_view_close)
                .setIdRowSubValueTextView(R.id.layoutDialogMap_textView_subContent);


        /* List Dialog Init Defaults */

        defaultListDialogStyle = new MirovelDialogLayoutConfig.DList()
                .setLayout(R.layout.layout_dialog_list)
                .setIdTitleContainerViewGroup(R.id.layoutDialogList_view_top)
                .setIdTitleTextView(R.id.layoutDialogBase_textView_title)
                .setIdTitleIconImageView(-1)
                .setIdButtonContainerViewGroup(R.id.layoutDialogList_view_bottom)
                .setIdPositiveButton(R.id.layoutDialogBase_textView_positiveButton)
                .setIdNegativeButton(R.id.layoutDialogBase_textView_negativeButton)
                .setIdNeutralButton(R.id.layoutDialogBase_textView_neutralButton)
                .setIdListView(R.id.layoutDialogList_listView)
                .setLayoutListRow(R.layout.row_dialog_list)
                .setIdListRowTextView(R.id.rowDialogList_textView)
                .setIdListRowSubTextView(R.id.rowDialogList_textView_sub)
                .setIdCloseView(R.id.layoutDialogBase_view_close)
                .setIdListRowCheckBox(R.id.rowDialogList_checkBox);

        /* Navigate Dialog Init defaults */

        defaultNavigateLayoutConfig = new MirovelDialogLayoutConfig.Navigate()
                .setLayout(R.layout.layout_dialog_navigate)
                .setIdTitleContainerViewGroup(R.id.layoutDialogBase_frameLayout_titleContainer)
                .setIdTitleTextView(R.id.layoutDialogBase_textView_title)
                .setIdTitleIconImageView(-1)
                .setIdButtonContainerViewGroup(R.id.layoutDialogBase_linearLayout_buttonContainer)
                .setIdPositiveButton(R.id.layoutDialogBase_textView_positiveButton)
                .setIdNegativeButton(R.id.layoutDialogBase_textView_negativeButton)
                .setIdNeutralButton(R.id.layoutDialogBase_textView_neutralButton)
                .setIdLinearLayoutRowContainer(R.id.layoutDialogNavigate_linearLayout_rowContainer)
                .setLayoutVerticalButtonRow(R.layout.row_dialog_navigate)
                .setIdCloseView(R.id.layoutDialogBase_view_close)
                .setIdTextViewLabel(R.id.layoutDialogNavigate_textView_label)
                .setIdRowTextView(R.id.rowDialogNavigate_textView);

    }
}
