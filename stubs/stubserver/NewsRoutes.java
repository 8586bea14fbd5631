// Stand-in server endpoints for news, articles, the news feed and the Twitter timeline.
package stubserver;

import static stubserver.StubServer.array;
import static stubserver.StubServer.error;
import static stubserver.StubServer.get;
import static stubserver.StubServer.object;
import static stubserver.StubServer.text;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Bigpara news and expert articles (newsandarticles/0 and /1, with their details), the news feed (news?source&tag&last&gt|lt,
 * whose items name a content URL that needs the feed's cookie), the crypto news page, the pictures, and Twitter's app-only token and
 * user timeline (the host is the settings' connectionurls.twitterURL). Everything is read from news.json.
 */
final class NewsRoutes {

    private static final DateTimeFormatter TWITTER_DATE = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);

    private final StubServer server;
    private final Set<String> feedSessions = ConcurrentHashMap.newKeySet();
    private final Set<String> twitterTokens = ConcurrentHashMap.newKeySet();

    NewsRoutes(StubServer server) {
        this.server = server;
        server.route("GET", "newsandarticles/0", true, this::newsList);
        server.route("GET", "newsandarticles/0/*", true, this::newsDetail);
        server.route("GET", "newsandarticles/1", true, this::articleList);
        server.route("GET", "newsandarticles/1/*", true, this::articleDetail);
        server.route("GET", "news", true, this::feed);
        server.route("GET", "news/content/*", false, this::feedContent);
        server.route("GET", "kripto", false, this::kripto);
        server.route("GET", "images/*", false, NewsRoutes::picture);
        server.route("POST", "oauth2/token", false, this::twitterToken);
        server.route("GET", "1.1/statuses/user_timeline.json", false, this::timeline);
    }

    //region Bigpara news and articles

    /** ?number= → the newest that many of the news, without their bodies. */
    private Reply newsList(Request request) throws IOException, JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject news : newest("news", number(request))) {
            JSONObject row = new JSONObject();
            for (String key : new String[] {"id", "title", "topTitle", "spotTitle", "newsCategoryId"}) {
                row.put(key, get(news, key));
            }
            row.put("picture", onServer(news.opt("picture")));
            row.put("headlineLink", news.has("headlineLink") ? onServer(news.opt("headlineLink")) : "");
            row.put("createdDate", millis(news));
            row.put("updatedDate", millis(news));
            row.put("tagList", get(news, "tags"));
            list.put(row);
        }
        return Reply.ok(new JSONObject().put("news", result(0, "İşlem başarılı.").put("newsList", list)));
    }

    private Reply newsDetail(Request request) throws IOException, JSONException {
        JSONObject news = byId("news", request.rest);
        if (news == null) {
            return Reply.ok(new JSONObject().put("news", result(1, "Haber bulunamadı.")));
        }
        JSONObject detail = new JSONObject();
        for (String key : new String[] {"id", "title", "topTitle", "spotTitle", "body", "newsUrl"}) {
            detail.put(key, get(news, key));
        }
        detail.put("picture", onServer(news.opt("picture")));
        detail.put("newsDate", millis(news));
        detail.put("tagList", get(news, "tags"));
        return Reply.ok(new JSONObject().put("news", result(0, "İşlem başarılı.").put("news", detail)));
    }

    private Reply articleList(Request request) throws IOException, JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject article : newest("articles", number(request))) {
            list.put(article(article).put("body", ""));
        }
        return Reply.ok(new JSONObject().put("article", result(0, "İşlem başarılı.").put("articleList", list)));
    }

    private Reply articleDetail(Request request) throws IOException, JSONException {
        JSONObject article = byId("articles", request.rest);
        if (article == null) {
            return Reply.ok(new JSONObject().put("article", result(1, "Makale bulunamadı.")));
        }
        return Reply.ok(new JSONObject().put("article", result(0, "İşlem başarılı.").put("article", article(article))));
    }

    private JSONObject article(JSONObject article) throws JSONException {
        JSONObject row = new JSONObject();
        for (String key : new String[] {"id", "title", "spotTitle", "body", "authorFullName", "articleUrl"}) {
            row.put(key, get(article, key));
        }
        row.put("picture", onServer(article.opt("picture")));
        row.put("bigPicture", onServer(article.opt("bigPicture")));
        row.put("articleDate", millis(article));
        row.put("createdDate", millis(article));
        return row;
    }

    private static int number(Request request) {
        String number = text(request.param("number"));
        return number.isEmpty() ? Integer.MAX_VALUE : Math.max(0, Integer.parseInt(number));
    }

    private static JSONObject result(int errorCode, String resultString) throws JSONException {
        return new JSONObject().put("errorCode", String.valueOf(errorCode)).put("resultString", resultString);
    }

    //endregion

    //region news feed

    /**
     * The `last` newest items of each source asked for that carry the tags (tagOp "or": any of them, "all": each;
     * related stocks count as tags), newer than gt or older than lt, newest first. Sets the cookie the content URLs ask for.
     */
    private Reply feed(Request request) throws IOException, JSONException {
        List<String> sources = request.params("source");
        if (sources.isEmpty()) {
            throw new IllegalArgumentException("source is required");
        }
        List<String> tags = request.params("tag");
        boolean any = "or".equals(request.param("tagOp"));
        String last = text(request.param("last"));
        int count = last.isEmpty() ? 15 : Integer.parseInt(last);
        long after = parseLong(request.param("gt"));
        long before = parseLong(request.param("lt"));

        List<JSONObject> found = new ArrayList<>();
        for (String source : sources) {
            int taken = 0;
            for (JSONObject item : newest("feed", Integer.MAX_VALUE)) {
                long date = millis(item);
                if (taken < count && source.equals(text(item.opt("source"))) && hasTags(item, tags, any)
                        && (after <= 0 || date > after) && (before <= 0 || date < before)) {
                    found.add(item);
                    taken++;
                }
            }
        }
        found.sort(Comparator.comparingLong(NewsRoutes::millis).reversed());

        JSONArray list = new JSONArray();
        for (JSONObject item : found) {
            JSONObject row = new JSONObject();
            for (String key : new String[] {"_id", "header", "summary", "source", "tag", "relatedStock", "sender"}) {
                if (item.has(key)) {
                    row.put(key, item.opt(key));
                }
            }
            row.put("sourceRef", get(item, "_id"));
            row.put("publishDate", millis(item));
            row.put("content", server.getBaseUrl() + "news/content/" + text(item.opt("_id")));
            row.put("attachments", new JSONArray());
            list.put(row);
        }
        String session = UUID.randomUUID().toString();
        feedSessions.add(session);
        return Reply.ok(list).header("Set-Cookie", "newsSession=" + session + "; Path=/");
    }

    /** The item's HTML body, for a caller that sends the feed's cookie. */
    private Reply feedContent(Request request) throws IOException, JSONException {
        String cookie = text(request.header("Cookie"));
        int start = cookie.indexOf("newsSession=");
        String session = start < 0 ? "" : cookie.substring(start + 12).split("[;\\s]")[0];
        if (!feedSessions.contains(session)) {
            return Reply.of(403, error("no news session"));
        }
        JSONObject item = byId("feed", request.rest);
        if (item == null) {
            return Reply.of(404, error("no news " + request.rest));
        }
        return Reply.ok(text(item.opt("body"))).header("Content-Type", "text/html; charset=utf-8");
    }

    /** The crypto news page (connectionurls.criptoURL): the feed's kripto items. */
    private Reply kripto(Request request) throws IOException, JSONException {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        for (JSONObject item : newest("feed", Integer.MAX_VALUE)) {
            if ("kripto".equals(text(item.opt("source")))) {
                page.append("<h3>").append(text(item.opt("header"))).append("</h3>").append(text(item.opt("body")));
            }
        }
        return Reply.ok(page.append("</body></html>").toString()).header("Content-Type", "text/html; charset=utf-8");
    }

    /** A picture the data names (news, authors) or the Elliott chart: a small PNG in a colour of its own path. */
    static Reply picture(Request request) throws IOException {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(request.rest.hashCode() & 0xFFFFFF));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Reply.ok(png.toByteArray()).header("Content-Type", "image/png");
    }

    private static boolean hasTags(JSONObject item, List<String> tags, boolean any) {
        if (tags.isEmpty()) {
            return true;
        }
        List<String> own = new ArrayList<>();
        for (String key : new String[] {"tag", "relatedStock"}) {
            JSONArray values = array(item.opt(key));
            for (int i = 0; i < values.length(); i++) {
                own.add(text(values.opt(i)));
            }
        }
        return any ? !Collections.disjoint(own, tags) : own.containsAll(tags);
    }

    private static long parseLong(String value) {
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    //endregion

    //region Twitter

    /** App-only OAuth2: grant_type=client_credentials with Basic <settings twitter.apiKeyBasic> → a bearer token. */
    private Reply twitterToken(Request request) throws IOException, JSONException {
        if (!"client_credentials".equals(request.param("grant_type"))) {
            return Reply.of(400, twitterError(170, "Missing required parameter: grant_type"));
        }
        String key = text(object(object(server.read("settings.json")).opt("twitter")).opt("apiKeyBasic"));
        if (key.isEmpty() || !("Basic " + key).equals(request.header("Authorization"))) {
            return Reply.of(403, twitterError(99, "Unable to verify your credentials"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        twitterTokens.add(token);
        return Reply.ok(new JSONObject().put("token_type", "bearer").put("access_token", token));
    }

    /** ?screen_name=&count=&include_rts= with a bearer token → the user's tweets, newest first. */
    private Reply timeline(Request request) throws IOException, JSONException {
        String authorization = text(request.header("Authorization"));
        if (!authorization.startsWith("Bearer ") || !twitterTokens.contains(authorization.substring(7))) {
            return Reply.of(401, twitterError(89, "Invalid or expired token."));
        }
        JSONObject users = object(object(server.read("news.json")).opt("tweets"));
        String screenName = text(request.param("screen_name"));
        if (!users.has(screenName)) {
            return Reply.of(404, twitterError(34, "Sorry, that page does not exist."));
        }
        String count = text(request.param("count"));
        int limit = count.isEmpty() ? 20 : Integer.parseInt(count);
        boolean retweets = !"false".equals(request.param("include_rts"));
        List<JSONObject> tweets = sorted(array(users.opt(screenName)));
        JSONArray timeline = new JSONArray();
        for (JSONObject tweet : tweets) {
            if (timeline.length() < limit && (retweets || !tweet.has("retweeted_status"))) {
                JSONObject row = new JSONObject().put("id_str", get(tweet, "id_str")).put("text", get(tweet, "text"))
                        .put("created_at", TWITTER_DATE.format(OffsetDateTime.parse(text(tweet.opt("date")))))
                        .put("user", new JSONObject().put("screen_name", screenName))
                        .put("entities", new JSONObject().put("hashtags", new JSONArray()));
                if (tweet.has("retweeted_status")) {
                    row.put("retweeted_status", tweet.opt("retweeted_status"));
                }
                timeline.put(row);
            }
        }
        return Reply.ok(timeline);
    }

    private static JSONObject twitterError(int code, String message) throws JSONException {
        return new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("code", code).put("message", message)));
    }

    //endregion

    //region data

    /** The first `limit` items of a news.json list, newest first. */
    private List<JSONObject> newest(String name, int limit) throws IOException, JSONException {
        List<JSONObject> items = sorted(array(object(server.read("news.json")).opt(name)));
        return items.subList(0, Math.min(limit, items.size()));
    }

    private JSONObject byId(String name, String id) throws IOException, JSONException {
        JSONArray items = array(object(server.read("news.json")).opt(name));
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = object(items.opt(i));
            if (id.equals(text(item.has("_id") ? item.opt("_id") : item.opt("id")))) {
                return item;
            }
        }
        return null;
    }

    private static List<JSONObject> sorted(JSONArray array) {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(object(array.opt(i)));
        }
        items.sort(Comparator.comparingLong(NewsRoutes::millis).reversed());
        return items;
    }

    /** The item's "date" (ISO 8601 with offset) in epoch milliseconds. */
    private static long millis(JSONObject item) {
        return OffsetDateTime.parse(text(item.opt("date"))).toInstant().toEpochMilli();
    }

    /** Pictures are named in the data by their path on this server. */
    private String onServer(Object path) {
        return server.getBaseUrl() + text(path).replaceFirst("^/", "");
    }

    //endregion
}
