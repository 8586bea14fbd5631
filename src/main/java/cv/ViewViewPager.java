/*
 * ViewPager that owns a ViewViewPagerAdapter built on itself, accepts pages only as a title plus a
 * view id through addPage, and rejects any other adapter type. Its page listener tells each page
 * view that implements ViewInPager whether it was hidden or shown on selection, and whether this
 * is the first time its index has been shown.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.core.view.viewpager.ViewInPager;
import com.mirovel.android.core.view.viewpager.ViewViewPagerAdapter;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class ViewViewPager extends ViewPager {

    protected ViewViewPagerAdapter adapter;
    protected PageListener pageListener = new PageListener();

    public ViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the field initializers, so pageListener already exists when initPager
        // registers it.
        initPager();
    }

    public void addPage(final String title, final int viewId) {
        getAdapter().addItem(title, viewId);
        // Notifies the adapter so the pager picks up the new page right away.
        getAdapter().notifyDataSetChanged();
    }

    protected void initPager() {
        adapter = ViewViewPagerAdapter.create(this);
        super.setAdapter(adapter);
        addOnPageChangeListener(pageListener);
    }

    @Override
    public void setAdapter(androidx.viewpager.widget.PagerAdapter adapter) {
        if (adapter instanceof ViewViewPagerAdapter) {
            this.adapter = (ViewViewPagerAdapter) adapter;
            super.setAdapter(adapter);
        } else {
            throw new UnsupportedOperationException("ViewViewPager already has adapter. " +
                    "Use getAdapter().addItem methods to add items. For custom adapters use ViewPager instead");
        }
    }

    @Override
    public ViewViewPagerAdapter getAdapter() {
        return adapter;
    }

    protected class PageListener implements ViewPager.OnPageChangeListener {

        private Map<Integer, Integer> pageCounts = new HashMap<>();

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (adapter != null) {
                // Walks every item on each selection; items whose view is null or not a
                // ViewInPager are skipped.
                for (int i = 0; i < adapter.getCount(); i++) {
                    View view = adapter.getItem(i).getView();
                    if (view != null && view instanceof ViewInPager) {
                        if (i != position) {
                            ((ViewInPager) view).onHideInPager();
                        } else {
                            // Shows are counted per index: the first selection of page 2 finds no
                            // entry, calls onShowInPager(true) and stores 1; the next selection
                            // calls it with false and stores 2.
                            Integer count = pageCounts.get(i);
                            if (count == null) {
                                count = 0;
                            }
                            ((ViewInPager) view).onShowInPager(0 == count);
                            pageCounts.put(i, ++count);
                        }
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
