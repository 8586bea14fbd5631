/*
 * Binds one CalendarEntity to a row view using a view-holder kept in the view's tag, for an
 * economic-calendar list. CalendarRowBinderBuilder supplies the icon and flag maps, the date and
 * time patterns, the click listener and optional row backgrounds, and build() fixes them into the
 * binder. On a view's first bind, bind looks up every child view once, attaches one
 * RowClickListener and stores the holder as the tag. Each bind then rewrites text, images,
 * indicator and background, and points the shared click listener at the current entity. Child
 * views the layout lacks stay null and are skipped, so different row layouts can share this
 * binder.
 */
package com.mirovel.android.bigpara.view.tools.ecalendar.row;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.Country;
import com.mirovel.android.core.modulesportal.calendar.model.Importance;
import com.mirovel.android.core.utilities.date.DateUtils;

import java.util.Map;

public class CalendarRowBinder {

    /**
     * Maps importance level to a drawable id; filled from CalendarResources by the builder and
     * read by setImportanceImage on every bind.
     */
    private Map<Importance, Integer> importanceIcons;
    /**
     * Maps country to a flag drawable id; a country without an entry makes setFlagImage pass -1
     * instead of an id.
     */
    private Map<Country, Integer> countryFlags;
    /**
     * Both patterns go to DateUtils.formatWith with the same entity date, one for the date text
     * and one for the time text.
     */
    private String dateFormat;
    private String timeFormat;
    private CalendarRowListener itemClickListener;
    private int expandedBackground;
    private int defaultBackground;
    /**
     * False unless the builder's setBackgroundColors was called; while false, bind never calls
     * setBackgroundResource, so the row keeps its layout background.
     */
    private boolean hasBackgroundColors;

    public static CalendarRowBinderBuilder builder() {
        return new CalendarRowBinderBuilder();
    }

    /**
     * Uses GONE rather than INVISIBLE so a row without children takes no space for the indicator;
     * a reused view that showed a parent entity is reset here.
     */
    private void setChildIndicatorVisibility(CalendarEntity entity, ViewHolder viewHolder) {
        if (viewHolder.childIndicator != null) {
            if (entity.hasChild()) {
                viewHolder.childIndicator.setVisibility(View.VISIBLE);
            } else {
                viewHolder.childIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null flag view is skipped, so layouts without a flag still bind.
     */
    private void setFlagImage(Country country, ImageView flagImage) {
        if (flagImage != null) {
            Integer resourceId = countryFlags.get(country);
            flagImage.setImageResource(resourceId == null ? -1 : resourceId);
        }
    }

    private void setImportanceImage(Importance importance, ImageView importanceImage) {
        if (importanceImage != null) {
            importanceImage.setImageResource(importanceIcons.get(importance));
        }
    }

    /**
     * Every text field goes through here; a view missing from the layout leaves its holder slot
     * null and the value is dropped rather than failing.
     */
    private void setTextValue(TextView target, String text) {
        if (target != null) {
            target.setText(text);
        }
    }


    /**
     * On the first bind of a view, viewHolder is null, so each child is looked up once, one click
     * listener is attached and the holder is saved as the tag for later binds. Every step after
     * that rewrites all fields, because a reused view still shows the previous entity's values.
     */
    public void bind(final CalendarEntity entity, View view, ViewHolder viewHolder) {
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            viewHolder.root = view;
            viewHolder.titleText = (TextView) view.findViewById(R.id.layoutCalendarSingle_textView_title);
            viewHolder.countryText = (TextView) view.findViewById(R.id.layoutCalendarSingle_textView_country);
            viewHolder.dateText = (TextView) view.findViewById(R.id.layoutCalendarSingle_textView_date);
            viewHolder.timeText = (TextView) view.findViewById(R.id.layoutCalendarSingle_textView_time);
            viewHolder.importanceImage = (ImageView) view.findViewById(R.id.layoutCalendarSingle_imageView_importance);
            viewHolder.flagImage = (ImageView) view.findViewById(R.id.layoutCalendarSingle_imageView_flag);
            viewHolder.childIndicator = (ImageView) view.findViewById(R.id.layoutCalendarSingle_imageView_childIndicator);
            viewHolder.actualText = (TextView) view.findViewById(R.id.layoutCalendarSingle_textView_actual);
            viewHolder.previousText = (TextView) view.findViewById(R.id.layoutCalendarSingle_textView_previous);
            viewHolder.forecastText = (TextView) view.findViewById(R.id.layoutCalendarSingle_textView_forecast);
            viewHolder.periodText = (TextView) view.findViewById(R.id.layoutCalendarSingle_textView_period);
            viewHolder.clickListener = new RowClickListener(itemClickListener);
            // One listener per view; bind re-aims it at each new entity instead of replacing it.
            view.setOnClickListener(viewHolder.clickListener);
            view.setTag(viewHolder);
        }

        // Rows whose child list is non-empty get expandedBackground, rows with an empty list get
        // defaultBackground.
        if (hasBackgroundColors) {
            if (entity.getChildList().isEmpty()) {
                viewHolder.root.setBackgroundResource(defaultBackground);
            } else {
                viewHolder.root.setBackgroundResource(expandedBackground);
            }
        }

        setTextValue(viewHolder.titleText, entity.getEvent());
        setTextValue(viewHolder.countryText, entity.getCountryName());
        setTextValue(viewHolder.dateText, DateUtils.formatWith(entity.getDate(), dateFormat));
        setTextValue(viewHolder.timeText, DateUtils.formatWith(entity.getDate(), timeFormat));
        setTextValue(viewHolder.actualText, entity.getActual());
        setTextValue(viewHolder.forecastText, entity.getForecast());
        setTextValue(viewHolder.previousText, entity.getPrevious());
        setTextValue(viewHolder.periodText, entity.getPeriodName());
        bindExtra(entity, viewHolder);
        setChildIndicatorVisibility(entity, viewHolder);
        setImportanceImage(entity.getImportance(), viewHolder.importanceImage);
        setFlagImage(entity.getCountry(), viewHolder.flagImage);
        // Must run on every bind, or a reused row's click would report the entity it showed
        // before.
        viewHolder.clickListener.setEntity(entity);
    }

    // nothing extra to bind
    private void bindExtra(CalendarEntity entity, ViewHolder viewHolder) {
    }

    /**
     * Copies builder state once; the binder has no setters, so its configuration is fixed after
     * build().
     */
    private CalendarRowBinder(CalendarRowBinderBuilder builder) {
        this.importanceIcons = builder.importanceIcons;
        this.countryFlags = builder.countryFlags;
        this.dateFormat = builder.dateFormat;
        this.timeFormat = builder.timeFormat;
        this.itemClickListener = builder.clickListener;
        // read from the builder but not used by this binder
        CalendarRowConfig parentConfig = builder.parentConfig;
        CalendarRowClickHandler clickHandler = builder.rowListener;
        expandedBackground = builder.expandedColorRes;
        defaultBackground = builder.defaultColorRes;
        hasBackgroundColors = builder.backgroundColorsEnabled;
    }

    public static class CalendarRowBinderBuilder {

        private CalendarRowConfig parentConfig;
        private CalendarRowClickHandler rowListener;
        private CalendarRowListener clickListener;
        /**
         * Defaults from CalendarResources and fixed patterns; the builder has no setter for the
         * maps or the two patterns, so every built binder uses these.
         */
        private Map<Importance, Integer> importanceIcons = CalendarResources.getImportanceIcons();
        private Map<Country, Integer> countryFlags = CalendarResources.getCountryFlags();
        private String dateFormat = "DD.MM.YYYY";
        private String timeFormat = "hh:mm";
        private int expandedColorRes;
        private int defaultColorRes;
        private boolean backgroundColorsEnabled = false;

        private CalendarRowBinderBuilder() {
        }

        /**
         * Enables background switching: expandedColorRes for rows with children, defaultColorRes
         * for rows without.
         */
        public CalendarRowBinderBuilder setBackgroundColors(int expandedColorRes, int defaultColorRes) {
            backgroundColorsEnabled = true;
            this.expandedColorRes = expandedColorRes;
            this.defaultColorRes = defaultColorRes;
            return this;
        }

        public CalendarRowBinder build() {
            return new CalendarRowBinder(this);
        }

        public CalendarRowBinderBuilder setClickListener(CalendarRowListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }
    }

    /**
     * Cached child views of one row; any slot can be null when the layout lacks that id, which
     * each setter tolerates.
     */
    protected static class ViewHolder {

        private View root;
        private TextView titleText;
        private TextView countryText;
        private TextView dateText;
        private TextView timeText;
        private ImageView importanceImage;
        private ImageView flagImage;
        private ImageView childIndicator;
        private TextView actualText;
        private TextView previousText;
        private TextView forecastText;
        private TextView periodText;
        private RowClickListener clickListener;
    }

    /**
     * Holds the entity last bound to its row and forwards it on click.
     */
    private static class RowClickListener implements View.OnClickListener {

        private CalendarRowListener listener;
        private CalendarEntity entity;

        public RowClickListener(CalendarRowListener listener) {
            this.listener = listener;
        }

        public void setEntity(CalendarEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // With no listener set on the builder, or before any entity is bound, a click does
            // nothing.
            if (listener != null && entity != null) {
                listener.onItemClick(entity);
            }
        }
    }
}
