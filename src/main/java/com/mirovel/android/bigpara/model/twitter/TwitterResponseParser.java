/*
 * Turns a Twitter timeline JSON array into a TwitterEntityList for one TwitterNewsType. Each
 * tweet's required fields are read strictly, while media and retweet details are optional. A bad
 * tweet is dropped without failing the rest.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwitterResponseParser {

    /**
     * The US locale lets English weekday and month names parse whatever the device locale is. The
     * pattern expects a weekday, month, day, time, numeric zone offset and year, separated by
     * spaces.
     */
    private FDate parseDate(String text) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZZZ yyyy", Locale.US);
        dateFormat.setLenient(true);
        return FDate.fromMillis(dateFormat.parse(text).getTime());
    }

    public TwitterEntityList parseTweets(TwitterNewsType twitterNewsType, String responseContent) throws JSONException {
        TwitterEntityList twitterEntityList = new TwitterEntityList();
        System.currentTimeMillis();
        twitterEntityList.entities = new ArrayList<>();
        // A body that is not a JSON array throws JSONException to the caller; only problems inside
        // a single tweet are swallowed below.
        JSONArray jsonArray = new JSONArray(responseContent);
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // A missing id_str, text or created_at, or an unparsable date, drops just this
                // tweet. For example, an array of three tweets where the second lacks text yields
                // two entities.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TwitterEntity twitterEntity = new TwitterEntity();
                twitterEntity.username = twitterNewsType.getName();
                twitterEntity.screenName = twitterNewsType.getUser();
                twitterEntity.id = jsonObject.getString("id_str");
                // Built before the retweet check, so the link always uses the source account's
                // screen name together with this tweet's id.
                twitterEntity.url = "https://twitter.com/" + twitterEntity.screenName + "/status/" + twitterEntity.id;
                twitterEntity.text = jsonObject.getString("text");
                twitterEntity.date = parseDate(jsonObject.getString("created_at"));
                twitterEntity.displayDate = DateUtils.formatOrEmpty(twitterEntity.date, "DD.MM.YYYY - hh:mm:ss");
                try {
                    // Only the first media item's URL is kept; a tweet without entities or media
                    // keeps an empty mediaUrl.
                    JSONArray mediaArray = jsonObject.getJSONObject("entities").getJSONArray("media");
                    if (mediaArray.length() > 0) {
                        JSONObject mediaJson = mediaArray.getJSONObject(0);
                        twitterEntity.mediaUrl = mediaJson.getString("media_url");
                    }
                } catch (Exception ignored) {
                    // tweet without media
                }
                try {
                    // For a retweet, the author fields switch to the original poster and the
                    // source account's name moves to retweetedByUsername.
                    if (jsonObject.has("retweeted_status")) {
                        JSONObject reweetedKey = jsonObject.getJSONObject("retweeted_status");
                        JSONObject retweetedUser = reweetedKey.getJSONObject("user");
                        twitterEntity.retweetedByUsername = twitterNewsType.getName();
                        twitterEntity.username = retweetedUser.getString("name");
                        twitterEntity.screenName = retweetedUser.getString("screen_name");
                    }
                } catch (Exception ignored) {
                    // retweet details are optional
                }
                twitterEntityList.entities.add(twitterEntity);
            } catch (Exception e) {
                // malformed tweets are skipped
            }
        }
        return twitterEntityList;
    }

}
