/*
 * Lets the user turn news categories on and off. The list shows every configured category from the
 * AppCore config cache, and each row's switch writes the new state onto its category. Leaving the
 * screen calls refreshNewsCategoryList in onPause, and NewsActivity rebuilds its tabs when this
 * screen returns.
 */
package com.mirovel.android.bigpara.view.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.BaseActivity;
import com.mirovel.android.bigpara.core.AppCore;
import com.mirovel.android.bigpara.model.news.common.BigParaNewsCategory;
import com.mirovel.android.bigpara.utils.views.BigparaToolbar;

public class NewsSourceEditActivity extends BaseActivity {

    /**
     * Reads the cache on every count and bind, so rows follow positions in the full list, inactive
     * categories included.
     */
    protected class NewsSourceAdapter extends RecyclerView.Adapter<NewsSourceEditViewHolder> {

        @Override
        public void onBindViewHolder(final NewsSourceEditViewHolder holder, final int position) {
            holder.bind(newsManager.getConfigCache().getNewsCategoryList().getCategories().get(position));
        }

        @Override
        public NewsSourceEditActivity.NewsSourceEditViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new NewsSourceEditViewHolder(parent);
        }

        @Override
        public int getItemCount() {
            return newsManager.getConfigCache().getNewsCategoryList().getCategories().size();
        }

    }

    protected class NewsSourceEditViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by bind and written by onCheckChanged; it is null until the first bind.
         */
        private BigParaNewsCategory category;

        @BindView(R.id.rowNewsSourceEdit_imageView)
        ImageView imageView;

        @BindView(R.id.rowNewsSourceEdit_textView)
        TextView textView;

        @BindView(R.id.rowNewsSourceEdit_switch)
        SwitchCompat switchCompat;

        public NewsSourceEditViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_news_source_edit, parent, false));
            ButterKnife.bind(this, this.itemView);
        }

        public void bind(final BigParaNewsCategory category) {
            // The category is stored before setChecked, because setChecked fires the change
            // listener when the state differs. The callback then writes the category's own value
            // back instead of altering the previously bound category.
            this.category = category;
            // Every occurrence of " Haberleri" is removed from the shown title. The icon is
            // visible only for TWITTER categories.
            this.textView.setText(category.getTitle().replace(" Haberleri", ""));
            this.switchCompat.setChecked(category.isActive());
            if (category.getCategoryType() == BigParaNewsCategory.BigparaNewsCategoryType.TWITTER) {
                this.imageView.setVisibility(View.VISIBLE);
            } else {
                this.imageView.setVisibility(View.GONE);
            }
        }

        @OnCheckedChanged(R.id.rowNewsSourceEdit_switch)
        protected void onCheckChanged(final boolean isChecked) {
            this.category.setActive(isChecked);
        }

    }

    @BindView(R.id.navigationToolbar_bigparaToolbar)
    BigparaToolbar bigparaToolbar;

    @BindView(R.id.navigationToolbar_textView_title)
    TextView textView_title;

    @BindView(R.id.activityNewsSourceEdit_textView_ok)
    TextView textView_ok;

    @BindView(R.id.activityNewsSourceEdit_recyclerView)
    RecyclerView recyclerView;

    private AppCore newsManager;

    public NewsSourceEditActivity() {
        super();
    }

    /**
     * Both the toolbar back arrow and the OK text just go back. The changes are already on the
     * categories, since each switch writes its state as it moves.
     */
    private void onNavigationClick(final View view) {
        this.onBackPressed();
    }

    private void onOkClick(final View view) {
        this.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_source_edit);
        ButterKnife.bind(this);

        this.newsManager = AppCore.create();

        this.textView_title.setText("HABER KAYNAKLARI");
        this.bigparaToolbar.setNavigationIcon(R.drawable.icon_top_back_white);
        this.bigparaToolbar.setNavigationOnClickListener((view) -> onNavigationClick(view));
        this.textView_ok.setOnClickListener((view) -> onOkClick(view));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is an inner class that reads newsManager, so newsManager must be set before
        // the list is laid out.
        this.recyclerView.setAdapter(new NewsSourceEditActivity.NewsSourceAdapter());
    }

    @Override
    protected void onPause() {
        super.onPause();

        // When this screen finishes, its onPause runs before NewsActivity's onActivityResult, so
        // the refresh is requested before the tabs are rebuilt.
        this.newsManager.getConfigCache().refreshNewsCategoryList();
    }

}
