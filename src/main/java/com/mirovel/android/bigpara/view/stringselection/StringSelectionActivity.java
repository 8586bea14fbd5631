/*
 * Shows a list of strings passed in through Intent extras and lets the user pick one of them
 * (SELECT) or several (CHECK), returning the choice as the "BUNDLE_RESULT" extra. onCreate reads
 * the title, the list, the preselection and the mode from the extras and builds a
 * StringSelectionAdapter. The click listener changes the adapter's items and, in CHECK mode, the
 * selectedItems list. In SELECT mode a click sets the result and closes the screen shortly after.
 * In CHECK mode the result, a string list, is set only when back is pressed.
 */
package com.mirovel.android.bigpara.view.stringselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;

import java.util.ArrayList;

public class StringSelectionActivity extends NavigationDrawerBaseActivity {

    /**
     * Read from the extras in onCreate, falling back to SELECT when the mode extra is absent; both
     * onBackPressed and the click listener branch on it.
     */
    private StringSelectionType selectionType;

    @BindView(R.id.activityStringSelection_listView_list)
    ListView listView_list;

    /**
     * The strings currently checked in CHECK mode. It is seeded from BUNDLE_SELECTED, updated on
     * each click and returned on back press. SELECT mode never adds to it.
     */
    private ArrayList<String> selectedItems;

    /**
     * this method sets the result and finishes the activity for the result type: select
     *
     * @param selected the selected string
     */
    private void finishWithResult(String selected) {

        Intent intent = new Intent();
        intent.putExtra("BUNDLE_RESULT", selected);
        setResult(Activity.RESULT_OK, intent);

        // Finishing after 100 ms leaves time for the row redraw requested just before this call to
        // appear before the screen closes.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 100L);
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.NONE;
    }

    @Override
    public void onBackPressed() {

        // Only CHECK mode sets a result on back. SELECT mode sets its result in the click handler,
        // so leaving without a click keeps the default canceled result.
        if (selectionType.equals(StringSelectionType.CHECK)) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("BUNDLE_RESULT", selectedItems);
            setResult(Activity.RESULT_OK, intent);
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_string_selection);
        initToolbar();
        initNavigationDrawer();
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();

        selectedItems = new ArrayList<>();

        if (extras != null) {
            setTitle(null == extras.getString("BUNDLE_TITLE") ? "" : extras.getString("BUNDLE_TITLE"));

            // Missing list or preselection extras become empty lists, so the adapter's loops
            // always have a list to iterate.
            ArrayList<String> list = null == extras.getStringArrayList("BUNDLE_LIST") ? new ArrayList<String>() : extras.getStringArrayList("BUNDLE_LIST");
            ArrayList<String> selectedList = null == extras.getStringArrayList("BUNDLE_SELECTED") ? new ArrayList<String>() : extras.getStringArrayList("BUNDLE_SELECTED");

            selectionType = null == extras.getParcelable("BUNDLE_STRING_SELECTION_TYPE") ? StringSelectionType.SELECT : (StringSelectionType) extras.getParcelable("BUNDLE_STRING_SELECTION_TYPE");

            // In SELECT mode BUNDLE_SELECTED is read as a single string and added so the adapter
            // marks it; for example, list [A, B, C] with "B" opens with B's radio button on. In
            // CHECK mode the same key holds a list that also seeds selectedItems.
            switch (selectionType) {
                case SELECT:
                    selectedList.add(null == extras.getString("BUNDLE_SELECTED") ? "" : extras.getString("BUNDLE_SELECTED"));
                    break;
                case CHECK:
                    selectedItems.addAll(selectedList);
                    break;
            }

            listView_list.setAdapter(new StringSelectionAdapter(this, list, selectedList, selectionType));
        }
        listView_list.setOnItemClickListener(onItemClickListener);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        /**
         * @param parent the Adapter connected to the AdapterView where the click happened
         * @param view the view within the AdapterView that was clicked (this
         * will be a view provided by the adapter)
         * @param position the position of the view in the adapter
         * @param id the row id of the view in the list
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The item is the adapter's own object, so changing its checked flag here changes what
            // getView draws after notifyDataSetChanged.
            StringSelectionAdapter.SelectableItem selectedItem = ((StringSelectionAdapter) parent.getAdapter()).getItem(position);

            switch (selectionType) {
                // selectPosition unchecks every other item before marking this one, and the text
                // is then returned as the result.
                case SELECT:

                    ((StringSelectionAdapter) parent.getAdapter()).selectPosition(position);
                    ((StringSelectionAdapter) parent.getAdapter()).notifyDataSetChanged();

                    finishWithResult(selectedItem.getText());

                    break;

                case CHECK:

                    // Toggles the row and keeps selectedItems in step by text. remove drops the
                    // first equal string, so duplicate texts leave one entry per still-checked
                    // row.
                    if (selectedItem.isChecked()) {
                        selectedItems.remove(selectedItem.getText());
                        selectedItem.setChecked(false);
                        ((StringSelectionAdapter) parent.getAdapter()).notifyDataSetChanged();
                    } else {
                        selectedItems.add(selectedItem.getText());
                        selectedItem.setChecked(true);
                        ((StringSelectionAdapter) parent.getAdapter()).notifyDataSetChanged();
                    }

                    break;
            }
        }
    };

    @Override
    protected String getScreenName() {
        return null;
    }
    @Override
    protected String getAdCategory() {
        return null;
    }
}
