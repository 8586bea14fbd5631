/*
 * Shows a market heatmap as a tree of nodes that the user browses in three tabs: a pie chart, a
 * sorted grid chart and a list. A presenter loads the data and reports back through
 * heatmapListener. That listener selects the delivered node and draws it on the pie page, while
 * the other pages are drawn when their tab is chosen. The selected node is the shared state:
 * selectItem stores it and refreshes the scale labels and code strip, and each page redraws from
 * it. A leaf node opens a symbol detail screen instead of becoming selected, and tapping the up
 * strip or code strip moves to the parent.
 */
package com.mirovel.android.bigpara.view.tools.heatmap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapNode;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.view.gridchartview.GridChartView;
import com.mirovel.android.core.view.gridchartview.GridChartViewItem;
import com.mirovel.android.core.view.piechartwithtext.PieChartItem;
import com.mirovel.android.core.view.piechartwithtext.PieChartValueProvider;
import com.mirovel.android.core.view.piechartwithtext.PieChartWithTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems;

import core.CoreSdk;

import cv.ColorStateView;
import cv.FontTextView;

import d.a.a.a.x.g.heatmap.HeatmapPresenter;
import d.a.a.a.x.g.heatmap.HeatmapView;

import d.a.a.a.y.text.StringUtils;

import androidx.core.content.ContextCompat;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeatmapActivity extends NavigationDrawerBaseActivity {

    /**
     * These view fields are filled by the generated binding when ButterKnife.bind runs in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.activityHeatmap_typefaceTextView_scalaMin)
    FontTextView typefaceTextView_scalaMin;

    @BindView(R.id.activityHeatmap_typefaceTextView_scalaMax)
    FontTextView typefaceTextView_scalaMax;

    @BindView(R.id.activityHeatmap_colorStateView)
    ColorStateView colorStateView;

    @BindView(R.id.activityHeatmap_viewPager_pager)
    ViewPager viewPager_pager;

    @BindView(R.id.activityHeatmap_smartTabLayout_tab)
    SmartTabLayout smartTabLayout_tab;

    @BindView(R.id.activityHeatmap_frameLayout_upContainer)
    FrameLayout frameLayout_upContainer;

    @BindView(R.id.activityHeatmap_view_licenseContainer)
    View view_licenseContainer;

    @BindView(R.id.layoutLicenseWarning_textView_licenseWarning)
    TextView textView_licenseWarning;

    @BindView(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    FrameLayout frameLayout_licenseBuy;

    @BindView(R.id.activityHeatmap_textView_codeContainer)
    FrameLayout frameLayout_codeContainer;

    @BindView(R.id.activityHeatmap_textView_code)
    TextView textView_code;

    /**
     * Created in onCreate with heatmapListener as its callback, and its options are configured
     * before loadData is called.
     */
    private HeatmapPresenter heatmapController;

    /**
     * Records which tab is showing so that onUpClick knows which page to redraw.
     */
    private enum Type {
        PIE, LIST, GRID;
    }

    /**
     * Set in onPageSelected and defaulted to PIE at the end of onCreate, which matches the pager's
     * first page.
     */
    private Type currentType;
    /**
     * The current non-leaf node that every page draws from. It stays null until the presenter
     * delivers data, which is why the update methods return early on null.
     */
    private HeatmapNode selectedItem;
    /**
     * The main background color that each node color is blended with before drawing. It is read in
     * onCreate before loadData, so it is set before data arrives.
     */
    private int backgroundColor;

    /**
     * Receives presenter results. showHeatmap selects the delivered node and redraws only the pie
     * page (index 0), because the grid and list pages refresh from selectedItem when their tab is
     * selected.
     */
    private HeatmapView heatmapListener = new HeatmapView() {
        @Override
        public void showCancelled() {
            // nothing will be done
        }

        @Override
        public void showHeatmap(HeatmapNode node) {
            selectItem(node);

            // The null check skips drawing when the adapter has no view for page 0 yet.
            ViewPagerItemAdapter adapter = (ViewPagerItemAdapter) viewPager_pager.getAdapter();
            View page = adapter.getPage(0);

            if (page != null) {
                updatePieChart(page, node);
            }
        }

        @Override
        public void showColors(List<Integer> colorList) {
            updateColorScale(colorList);
        }

        @Override
        public void showError(RequestResult error) {

        }
    };

    /**
     * Callers pass the node's isRoot value. True sets the strip to GONE and false makes it
     * VISIBLE, so the up strip appears only below the root.
     */
    private void setUpContainerVisible(boolean visible) {
        frameLayout_upContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Used by grid item clicks to refill the same grid view with the tapped node's children. It
     * does not rebind the callback or touch the header text.
     */
    private void refreshGridChart(GridChartView<HeatmapNode> view, HeatmapNode selected) {
        setUpContainerVisible(selected.isRoot());
        view.setData(buildGridItems(selected));
    }

    /**
     * Builds one grid item per child of node. Each item's value is the child's calculation, its
     * color is the child color blended with the background, its text is the symbol description and
     * its subtext is a signed percentage.
     */
    private List<GridChartViewItem<HeatmapNode>> buildGridItems(HeatmapNode node) {
        List<GridChartViewItem<HeatmapNode>> items = new ArrayList<>();
        List<HeatmapNode> children = new ArrayList<>();

        // The children are copied into a new list, so the sort below reorders only this local list
        // and not the node's own children. For example, calculations 3, 7 and 5 end up in the
        // order 7, 5, 3.
        children.addAll(node.getChildren());

        // En büyük calculation ı olan başta olacak
        Collections.sort(children, (first, second) ->
                Double.compare(second.getCalculation(), first.getCalculation())
        );

        for (final HeatmapNode child : children) {
            items.add(new GridChartViewItem<>(child, new GridChartViewItem.ValueProvider<HeatmapNode>() {
                @Override
                public int getColor(HeatmapNode item) {
                    return HeatmapNode.blend(child.getColor(), backgroundColor);
                }

                @Override
                public String getSubText(HeatmapNode item) {
                    String text;

                    // The sign comes from the raw value and the digits from its absolute value,
                    // and zero falls into the plus branch. For -2.5 the subtext is " -%" followed
                    // by 2.5 formatted with two decimals.
                    if (item.getChangePercentage() < 0) {

                        FNumber value = FNumber.of(Math.abs(item.getChangePercentage()));
                        value.setDecimals(2);

                        text = " -%" + value.toString();
                    } else {

                        FNumber value = FNumber.of(Math.abs(item.getChangePercentage()));
                        value.setDecimals(2);

                        text = " +%" + value.toString();
                    }

                    return text;
                }

                @Override
                public String getText(HeatmapNode item) {
                    return item.getSymbol().getDescription();
                }

                @Override
                public double getValue(HeatmapNode item) {
                    return item.getCalculation();
                }

                @Override
                public int getTextColor() {
                    return getResources().getColor(R.color.black);
                }

            }, null));
        }

        return items;
    }

    /**
     * Draws the grid tab. It sets the code strip to the node's description and signed change on
     * its blended color, wires item clicks, then fills the grid. Nothing changes when no node is
     * selected yet.
     */
    private void updateGridChart(View container, HeatmapNode selected) {
        if (selected == null) return;

        setUpContainerVisible(selected.isRoot());

        final GridChartView<HeatmapNode> view = (GridChartView<HeatmapNode>) container.findViewById(R.id.activityHeatmap_gridChartView);

        String text;

        if (selected.getChangePercentage() < 0) {

            FNumber value = FNumber.of(Math.abs(selected.getChangePercentage()));
            value.setDecimals(2);

            text = selected.getSymbol().getDescription() + " -%" + value.toString();
        } else {

            FNumber value = FNumber.of(Math.abs(selected.getChangePercentage()));
            value.setDecimals(2);

            text = selected.getSymbol().getDescription() + " +%" + value.toString();
        }

        textView_code.setText(text);
        textView_code.setBackgroundColor(HeatmapNode.blend(selected.getColor(), backgroundColor));

        // A tapped non-leaf node refills the grid with its children, and then selectItem stores it
        // and updates the labels. A tapped leaf skips the refill, and selectItem opens its detail
        // screen instead.
        view.setCallback(new GridChartView.Callback<HeatmapNode>() {
            @Override
            public void onItemClicked(GridChartViewItem<HeatmapNode> item) {
                if (item.getItem() != null) {
                    if (!item.getItem().isLeaf()) {
                        refreshGridChart(view, item.getItem());
                    }

                    selectItem(item.getItem());
                }
            }
        });

        view.setData(buildGridItems(selected));
    }

    /**
     * Draws the list tab. It shows the node's description as a header and sets a fresh adapter
     * filled with the node's children through addSorted.
     */
    private void updateListView(View container, final HeatmapNode selected) {
        if (selected == null) return;

        setUpContainerVisible(selected.isRoot());

        TextView textView = (TextView) container.findViewById(R.id.activityHeatmap_typefaceTextView_parentDescription);
        textView.setText(selected.getSymbol().getDescription());

        final ListView listView = (ListView) container.findViewById(R.id.activityHeatmap_listView_list);
        final HeatmapListAdapter adapter = new HeatmapListAdapter(this);

        adapter.clear();
        adapter.addSorted(selected.getChildren());

        listView.setAdapter(adapter);

        // Tapping a row passes that child to selectItem. The list is rebuilt for the new
        // selectedItem only when selectItem returns true, meaning a non-leaf. A leaf opens its
        // detail screen and leaves the list unchanged.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                HeatmapNode children = ((HeatmapListAdapter) adapterView.getAdapter()).getItem(i);

                boolean updated = selectItem(children);

                if (updated) {
                    updateListView(container, selectedItem);
                }
            }
        });
    }

    /**
     * Draws the pie tab. The middle label and color show the selected node, and there is one slice
     * per child, sized by its calculation and colored with the blended child color. The chart then
     * animates in and receives its click listener.
     */
    private void updatePieChart(View container, HeatmapNode selected) {
        if (selected == null) return;

        setUpContainerVisible(selected.isRoot());

        final PieChartWithTextView pieChartView = (PieChartWithTextView) container.findViewById(R.id.activityHeatmap_pieChartView_pie);

        String text;

        if (selected.getChangePercentage() < 0) {

            FNumber value = FNumber.of(Math.abs(selected.getChangePercentage()));
            value.setDecimals(2);

            text = selected.getSymbol().getDescription() + " -%" + value.toString();
        } else {

            FNumber value = FNumber.of(Math.abs(selected.getChangePercentage()));
            value.setDecimals(2);

            text = selected.getSymbol().getDescription() + " +%" + value.toString();
        }

        pieChartView.setMiddleText(text);

        pieChartView.setMiddleColor(HeatmapNode.blend(selected.getColor(), backgroundColor));

        List<PieChartItem<HeatmapNode>> pieChartItems = new ArrayList<>();

        for (final HeatmapNode child : selected.getChildren()) {
            // Each slice's text joins the child's description with its signed change, formatted
            // the same way as the middle label.
            pieChartItems.add(new PieChartItem(HeatmapNode.blend(child.getColor(), backgroundColor), new PieChartValueProvider<HeatmapNode>() {
                @Override
                public float getPieValue() {
                    return (float) child.getCalculation();
                }

                @Override
                public String getText() {
                    String text;

                    if (child.getChangePercentage() < 0) {

                        FNumber value = FNumber.of(Math.abs(child.getChangePercentage()));
                        value.setDecimals(2);

                        text = child.getSymbol().getDescription() + " -%" + value.toString();
                    } else {

                        FNumber value = FNumber.of(Math.abs(child.getChangePercentage()));
                        value.setDecimals(2);

                        text = child.getSymbol().getDescription() + " +%" + value.toString();
                    }

                    return text;
                }

                @Override
                public HeatmapNode getValue() {
                    return child;
                }
            }));
        }

        pieChartView.setDataSet(pieChartItems);

        pieChartView.animateForward();

        // Slice and center clicks redraw this same chart view, so navigation stays on the pie
        // page.
        pieChartView.setPieSliceClickListener(new PieChartWithTextView.PieSliceClickListener<HeatmapNode>() {
            @Override
            public void onSliceClick(int index, HeatmapNode item) {
                // The clicked item is matched against selectedItem's children. A non-leaf match
                // becomes the new selection and the pie is redrawn at it. A leaf match opens its
                // detail screen, selectItem returns false and the pie stays as it is.
                for (HeatmapNode child : selectedItem.getChildren()) {
                    AppLogger.errorMessage(child.getSymbol().getCode());

                    if (item.equals(child)) {
                        boolean updated = selectItem(child);

                        if (updated) {
                            updatePieChart(pieChartView, selectedItem);
                        }
                    }
                }
            }

            @Override
            public void onCenterClick() {
                // A center tap moves up one level, and nothing happens when the selected node has
                // no parent.
                if (selectedItem.getParent() != null) {
                    boolean updated = selectItem(selectedItem.getParent());

                    if (updated) {
                        updatePieChart(pieChartView, selectedItem);
                    }
                }
            }
        });
    }

    /**
     * Blends each scale color with the main background and writes the result back into the given
     * list, so the caller's list is changed in place. The middle of the scale uses the plain
     * background color.
     */
    private void updateColorScale(List<Integer> colorList) {
        int topColorInlcudingAlphaLevel = ContextCompat.getColor(this, R.color.bigparaMainBackground);

        for (int i = 0; i < colorList.size(); i++) {
            colorList.set(i, HeatmapNode.blend(colorList.get(i), topColorInlcudingAlphaLevel));
        }

        colorStateView.setColorList(colorList);
        colorStateView.setMiddleColor(ContextCompat.getColor(this, R.color.bigparaMainBackground));
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.ANALIZLER;
    }

    private void initPlaceholder() {

    }

    @Override
    protected String getScreenName() {
        return "bp_bigparam_sicaklikharitasi";
    }

    @Override
    protected String getAdCategory() {
        return "bp_bigparam_sicaklikharitasi";
    }

    private void initHeatmap() {
        initToolbar();
        initNavigationDrawer();
    }

    /**
     * This is the central selection step. A leaf opens RalriRaActivity with its symbol wrapped by
     * Parceler and returns false, leaving selectedItem unchanged. Any other node becomes
     * selectedItem, the scale labels and code strip are refreshed, and true is returned. Callers
     * redraw their page only when true is returned.
     */
    private boolean selectItem(HeatmapNode node) {
        if (node.isLeaf()) {
            Intent intent = new Intent(this, RalriRaActivity.class);
            intent.putExtra(RalriRaFragment.SYMBOL_ARG_KEY, Parcels.wrap(node.getSymbol()));
            startActivity(intent);

            return false;
        } else {
            // Seçimi kaydediyoruz
            HeatmapActivity.this.selectedItem = node;

            // Değerleri güncelliyoruz
            FNumber minValue = FNumber.of(node.getMaxAbsChange());
            // Both ends of the scale use the node's largest absolute change: the min label shows
            // it with a minus sign and the max label with a plus sign.
            minValue.setDecimals(2);
            typefaceTextView_scalaMin.setText("-%" + minValue.toString());

            FNumber maxValue = FNumber.of(node.getMaxAbsChange());
            maxValue.setDecimals(2);
            typefaceTextView_scalaMax.setText("+%" + maxValue.toString());

            String text;

            if (node.getChangePercentage() < 0) {

                FNumber value = FNumber.of(Math.abs(node.getChangePercentage()));
                value.setDecimals(2);

                text = node.getSymbol().getDescription() + " -%" + value.toString();
            } else {

                FNumber value = FNumber.of(Math.abs(node.getChangePercentage()));
                value.setDecimals(2);

                text = node.getSymbol().getDescription() + " +%" + value.toString();
            }

            textView_code.setText(text);
            textView_code.setBackgroundColor(HeatmapNode.blend(node.getColor(), backgroundColor));

            return true;
        }
    }

    /**
     * The order of steps matters here. The content view must be set before ButterKnife.bind, and
     * the bound views must exist before the license check and the pager setup use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_heatmap);

        initHeatmap();
        initPlaceholder();

        setTitle(R.string.SICAKLIK_HARITASI);

        ButterKnife.bind(this);

        // The license warning shows only when a HEATMAP permission entry exists and carries a
        // non-empty warning, which is translated through the warning map. In every other case the
        // warning container is hidden.
        ModulePermission modulePermission = CoreSdk
                .getQuoteService()
                .getModulePermissionMap()
                .get(ModulePermissionType.HEATMAP);

        if (modulePermission != null) {

            if (StringUtils.isNotEmpty(modulePermission.getWarning())) {
                view_licenseContainer.setVisibility(View.VISIBLE);
                textView_licenseWarning.setText(CoreSdk.getQuoteService().getWarningMap().translate(modulePermission.getWarning()));
            } else {
                view_licenseContainer.setVisibility(View.GONE);
            }
        } else {
            view_licenseContainer.setVisibility(View.GONE);
        }

        // The order pages are added in fixes the indexes used elsewhere: 0 is the pie, 1 the grid
        // and 2 the list, matching onPageSelected and onUpClick.
        ViewPagerItems.Creator creator = ViewPagerItems.with(this);
        creator.add("PASTA GRAFİK", R.layout.activity_heatmap_pie);
        creator.add("KARE GRAFİK", R.layout.activity_heatmap_grid);
        creator.add("LİSTE", R.layout.activity_heatmap_list);

        final ViewPagerItems pages = creator.create();

        final ViewPagerItemAdapter pagerAdapter = new ViewPagerItemAdapter(pages);

        viewPager_pager.setAdapter(pagerAdapter);
        smartTabLayout_tab.setViewPager(viewPager_pager);

        // Each tab switch records currentType and redraws that page from selectedItem. The code
        // strip is visible only on the grid tab.
        viewPager_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        currentType = Type.PIE;
                        updatePieChart(pagerAdapter.getPage(position), selectedItem);
                        frameLayout_codeContainer.setVisibility(View.GONE);
                        break;

                    case 1:
                        currentType = Type.GRID;
                        updateGridChart(pagerAdapter.getPage(position), selectedItem);
                        frameLayout_codeContainer.setVisibility(View.VISIBLE);
                        break;

                    case 2:
                        currentType = Type.LIST;
                        updateListView(pagerAdapter.getPage(position), selectedItem);
                        frameLayout_codeContainer.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Start heatmap load
        heatmapController = HeatmapPresenter.create(heatmapListener);
        // backgroundColor is read before the presenter is configured and loads, so every color
        // blended in the callbacks uses the real background.
        backgroundColor = getResources().getColor(R.color.bigparaMainBackground);
        heatmapController.getHeatmapOptions().configure(5, getResources().getColor(R.color.heatmap_scala_red), getResources().getColor(R.color.heatmap_scala_green), backgroundColor);
        heatmapController.loadData();
        heatmapController.refresh();

        currentType = Type.PIE;
    }

    /**
     * Bound to both the up strip and the code strip. Below the root it selects the parent and
     * redraws only the current tab's page. At the root, or before any data has arrived, it does
     * nothing.
     */
    @OnClick({R.id.activityHeatmap_frameLayout_upContainer, R.id.activityHeatmap_textView_code})
    public void onUpClick() {
        if (selectedItem != null && !selectedItem.isRoot()) {
            selectItem(selectedItem.getParent());

            switch (currentType) {
                case PIE: {
                    ViewPagerItemAdapter adapter = (ViewPagerItemAdapter) viewPager_pager.getAdapter();
                    View page = adapter.getPage(0);
                    if (page != null) {
                        updatePieChart(page, selectedItem);
                    }
                }
                break;

                case GRID: {
                    ViewPagerItemAdapter adapter = (ViewPagerItemAdapter) viewPager_pager.getAdapter();
                    View page = adapter.getPage(1);
                    if (page != null) {
                        updateGridChart(page, selectedItem);
                    }
                }
                break;

                case LIST: {
                    ViewPagerItemAdapter adapter = (ViewPagerItemAdapter) viewPager_pager.getAdapter();
                    View page = adapter.getPage(2);
                    if (page != null) {
                        updateListView(page, selectedItem);
                    }
                }break;
            }
        }
    }

    /**
     * Bound to the buy button inside the license warning, and it hands off to the base activity's
     * openLicensePurchase.
     */
    @OnClick(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    protected void onClickLicenseBuy() {
        openLicensePurchase();
    }
}
