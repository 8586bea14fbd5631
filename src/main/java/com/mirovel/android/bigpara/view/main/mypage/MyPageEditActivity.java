/*
 * Hosts the edit fragment under the edit title, with toolbar items to finish editing or to add
 * entries. Adding starts the market picker for a result, and when the picker closes with
 * RESULT_FIRST_USER this screen closes too, so a finished pick returns straight to the screen that
 * opened the editor.
 */
package com.mirovel.android.bigpara.view.main.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;

public class MyPageEditActivity extends NavigationDrawerBaseActivity {

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.SAYFAM;
    }

    @Override
    protected String getScreenName() {
        return "";
    }

    @Override
    protected String getAdCategory() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The add-market screen reports RESULT_FIRST_USER when it closes after a selection
        if (resultCode == Activity.RESULT_FIRST_USER) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        initToolbar();
        setTitle(getString(R.string.DUZENLE));

        // Skipped on recreation, where the fragment manager restores the fragment itself; adding
        // again would put two edit lists in the container.
        if (savedInstanceState == null) {
            MyPageEditFragment fragment = MyPageEditFragment.newInstance();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.activityFragmentContainer_frameLayout_container, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

        inflateToolbarMenu(R.menu.menu_my_page_edit);
        getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_ok:
                        // The fragment sends reorders and removals as they happen, so OK only has
                        // to close the screen.
                        finish();
                        return true;
                    case R.id.action_add:
                        // Request code 0 is never checked in onActivityResult; only the result
                        // code decides whether to close.
                        startActivityForResult(new Intent(MyPageEditActivity.this, MyPageAddMarketListActivity.class), 0);
                        return true;
                }
                // Unhandled items return false so other handlers can still see them.
                return false;
            }
        });


    }
}
