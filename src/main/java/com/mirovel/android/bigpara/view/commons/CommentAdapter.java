/*
 * Shows a list of CommentArticle items as rows of the row_comment layout, each with author, a
 * relative time and the title text. getView recycles rows: a newly inflated row gets a
 * CommentHolder stored as its tag, and a recycled row hands that holder back, so the view lookups
 * happen only once per row.
 */
package com.mirovel.android.bigpara.view.commons;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.model.comments.model.CommentArticle;
import com.mirovel.android.core.utilities.date.DateUtils;

import java.util.List;

public class CommentAdapter extends ArrayAdapter<CommentArticle> {

    Context context;


    public CommentAdapter(final Context context, final List<CommentArticle> objects) {
        super(context, R.layout.row_comment, objects);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        CommentHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.row_comment, null);
            holder = new CommentHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            // The tag was set when this row was first inflated above, so the cast holds as long as
            // only this adapter fills these rows.
            holder = (CommentHolder) convertView.getTag();
        }
        // getItem reads the element at this position from the list given to the constructor.
        final CommentArticle item = getItem(position);
        holder.textView_userName.setText(item.getAuthor());
        // The article date is shown relative to now through DateUtils.formatRelativeTime instead
        // of as a fixed date.
        holder.textView_time.setText(DateUtils.formatRelativeTime(item.getDate()));
        holder.textView_text.setText(item.getTitle());
        return convertView;
    }


    protected class CommentHolder {

        @BindView(R.id.rowComment_textView_userName)
        TextView textView_userName;

        @BindView(R.id.rowComment_textView_time)
        TextView textView_time;

        @BindView(R.id.rowComment_textView_text)
        TextView textView_text;


        public CommentHolder(final View itemView) {
            ButterKnife.bind(this, itemView);
        }

    }

}
