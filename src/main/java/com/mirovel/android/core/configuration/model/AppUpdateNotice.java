package com.mirovel.android.core.configuration.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

public class AppUpdateNotice extends JsonObjectStorable {

    private int min = -1;
    private boolean shouldContinue = true;
    private String message = "";
    private String link = "";
    private String buttonText = "";
    private String linkButtonText = "";
    private int id = -1;
    private Integer period;
    private Long endDate;

    private AppUpdateNotice() {

    }

    public static AppUpdateNotice create() {
        return new AppUpdateNotice();
    }

    public static AppUpdateNotice parse(JSONObject json) throws JSONException {
        AppUpdateNotice notice = new AppUpdateNotice();
        notice.fromJSON(json);
        return notice;
    }

    private boolean isDue(final NoticeState state) {

        final long currentTime = System.currentTimeMillis() / 1000l;

        if (state.id != id) return true;

        if (endDate != null && currentTime >= endDate) return false;

        if (period != null && (currentTime - state.getTime()) <= period) return false;

        return true;
    }

    public NoticeState createState() {
        return new NoticeState(id, System.currentTimeMillis() / 1000l);
    }


    public String getLinkButtonText() {
        return linkButtonText;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getLink() {
        return link;
    }

    public boolean canContinue() {
        return shouldContinue;
    }

    public boolean shouldShow(final int appVerCode, final NoticeState state) {
        return (min != -1 && appVerCode < min) && (state == null || isDue(state));
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        min = json.getInt("min");
        shouldContinue = json.getBoolean("shouldContinue");
        message = json.optString("message", "");
        link = json.optString("link", "");
        buttonText = json.optString("messageButtonText", "Tamam");
        linkButtonText = json.optString("linkButtonText", "Güncelle");

        if (json.has("endDate")) {
            endDate = json.optLong("endDate");
        }

        if (json.has("period")) {
            period = json.optInt("period");
        }

        id = json.optInt("id");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject data = new JSONObject()
                .put("min", min)
                .put("shouldContinue", shouldContinue)
                .put("message", message)
                .put("link", link)
                .put("messageButtonText", buttonText)
                .put("linkButtonText", linkButtonText)
                .put("id", id);
        if (period != null) {
            data.put("period", period);
        }
        if (endDate != null) {
            data.put("endDate", endDate);
        }
        return data;
    }


    public static class NoticeState extends JsonObjectStorable {

        private int id;
        private long time;

        public NoticeState() {

        }

        public long getTime() {
            return time;
        }

        @Override
        public void fromJSON(JSONObject json) {
            id = json.optInt("id", 0);
            time = json.optLong("time", 0l);
        }

        @Override
        public JSONObject toJSON() throws JSONException {
            return new JSONObject().put("id", id).put("time", time);
        }

        public NoticeState(int id, long time) {
            this.id = id;
            this.time = time;
        }
    }
}
