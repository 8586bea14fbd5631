/*
 * Renders TwitterEntity items as list rows, reusing row views through a ViewHolder kept in each
 * view's tag. bindRow fills the text fields, shows or hides the retweet line and the media image,
 * and loads media with Picasso, scaled to the image view's width. The holder remembers the entity
 * it currently shows, so a row tap reports that entity to the listener given at construction.
 * replaceEntities swaps in a whole new data set.
 */
package com.mirovel.android.bigpara.view.news.twitter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.model.twitter.TwitterEntity;
import com.mirovel.android.core.base.AppLogger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import d.a.a.a.y.text.StringUtils;

import java.util.List;

public class TwitterTimelineAdapter extends ArrayAdapter<TwitterEntity> {
  private LayoutInflater inflater;
  private Picasso picasso;
  private EntityClickListener entityClickListener;


  public TwitterTimelineAdapter(Context context, EntityClickListener entityClickListener) {
    // The layout passed to super is unused for drawing, because getView inflates rows itself.
    super(context, R.layout.row_twitter_timeline);
    inflater = LayoutInflater.from(context);
    picasso = Picasso.get();
    this.entityClickListener = entityClickListener;
  }

  @Override public View getView(final int position, View convertView, ViewGroup parent) {
    // A holder is created once for each newly inflated view; recycled views keep theirs and are
    // only rebound.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.row_twitter_timeline, parent, false);
      convertView.setTag(new ViewHolder(convertView, entityClickListener));
    }
    bindRow(getItem(position), (ViewHolder) convertView.getTag());
    return convertView;
  }

  private void bindRow(TwitterEntity entity, final ViewHolder holder) {
    // Updated on every bind, so a recycled row reports the entity it now shows when tapped.
    holder.entity = entity;

    holder.textView_username.setText(entity.getUsername());
    holder.textView_screenname.setText("@" + entity.getScreenName());
    holder.textView_content.setText(entity.getText());
    holder.textView_date.setText(entity.getDisplayDate());

    // Both branches set visibility because views are recycled, and a retweet line shown for an
    // earlier entity would otherwise remain.
    if (StringUtils.isNotEmpty(entity.getRetweetedByUsername())) {
      holder.textView_retweetedBy.setVisibility(View.VISIBLE);
      holder.textView_retweetedBy.setText(entity.getRetweetedByUsername() + " Retweetledi");
    } else {
      holder.textView_retweetedBy.setVisibility(View.GONE);
    }

    if (StringUtils.isNotEmpty(entity.getMediaUrl())) {
      holder.imageView_media.setVisibility(View.VISIBLE);
      RequestCreator creator = picasso.load(entity.getMediaUrl());
      // Scales the image to the view's width, keeping its aspect ratio
      creator.transform(new Transformation() {
        @Override public Bitmap transform(Bitmap bitmap) {
          // The view's width is read when Picasso runs the transform. Example: width 600 with a
          // 1200x800 bitmap gives ratio 0.667, so the result is 600x400.
          int desiredWidth = holder.imageView_media.getWidth();
          double ratio = (double) bitmap.getHeight() / (double) bitmap.getWidth();
          Bitmap result = Bitmap.createScaledBitmap(bitmap, desiredWidth, (int) (desiredWidth * ratio), false);

          // createScaledBitmap can return the same instance when the size already matches, and
          // recycling it would hand back a recycled bitmap.
          if (result != bitmap) {
            bitmap.recycle();
          }

          return result;
        }

        // Picasso uses this key to tell transformed results apart in its cache.
        @Override public String key() {
          return "transformation desiredWidth";
        }
      });

      creator.into(holder.imageView_media, new Callback() {
        @Override public void onSuccess() {

        }

        @Override public void onError(Exception e) {
          holder.imageView_media.setVisibility(View.VISIBLE);
        }
      });
    } else {
      // Hiding is needed here for the same recycling reason as the retweet line.
      holder.imageView_media.setVisibility(View.GONE);
    }

    // Keeps the text view from consuming taps, so they reach the row container's listener.
    holder.textView_content.setClickable(false);
  }

  public void replaceEntities(List<TwitterEntity> entities) {
    // Clears before adding, so the adapter holds exactly the given list.
    clear();
    addAll(entities);
    notifyDataSetChanged();
  }

  static class ViewHolder {
    private TwitterEntity entity;
    @BindView(R.id.rowTwitterTimeline_linearLayout_content) LinearLayout linearLayout_content;
    @BindView(R.id.rowTwitterTimeline_textView_username) TextView textView_username;
    @BindView(R.id.rowTwitterTimeline_textView_screename) TextView textView_screenname;
    @BindView(R.id.rowTwitterTimeline_textView_date) TextView textView_date;
    @BindView(R.id.rowTwitterTimeline_textView_retweetedBy) TextView textView_retweetedBy;
    @BindView(R.id.rowTwitterTimeline_textView_content) TextView textView_content;
    @BindView(R.id.rowTwitterTimeline_imageView_media) ImageView imageView_media;

    ViewHolder(View view, final EntityClickListener entityClickListener) {
      ButterKnife.bind(this, view);
      // The listener is set once for each holder and reads entity at tap time, not at bind time.
      linearLayout_content.setOnClickListener(v -> onRowClicked(entityClickListener, v));
    }

    private void onRowClicked(EntityClickListener entityClickListener, View v) {
      try {
        // A holder that has never been bound has a null entity, and its taps are ignored.
        if (entity != null) {
          entityClickListener.onEntityClicked(entity);
        }
      } catch (Exception e) {
        // Any exception from the listener is logged instead of reaching the click dispatch.
        AppLogger.throwable(e);
      }
    }
  }

  /**
   * The fragment supplies openTweet as this listener.
   */
  public interface EntityClickListener {
    void onEntityClicked(TwitterEntity entity);
  }
}
