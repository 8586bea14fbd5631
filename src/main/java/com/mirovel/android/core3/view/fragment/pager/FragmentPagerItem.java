package com.mirovel.android.core3.view.fragment.pager;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * One page of a fragment pager: its key, its tab title and the fragment that shows it
 */
public class FragmentPagerItem {

    private final String key;
    private final CharSequence title;
    private final Class<? extends Fragment> fragmentClass;
    private final Bundle args;

    protected FragmentPagerItem(String key, CharSequence title, Class<? extends Fragment> fragmentClass, Bundle args) {
        this.key = key;
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }

    public static FragmentPagerItem create(String key, CharSequence title, Class<? extends Fragment> fragmentClass, Bundle args) {
        return new FragmentPagerItem(key, title, fragmentClass, args);
    }

    public String getKey() {
        return key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public Fragment instantiate(Context context, int position) {
        Bundle bundle = args == null ? new Bundle() : new Bundle(args);
        bundle.putInt("FragmentPagerItem$$POSITION", position);
        return Fragment.instantiate(context, fragmentClass.getName(), bundle);
    }
}
