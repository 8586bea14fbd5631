// Stands in for the BigPara backend (settings.json CDN, mobile data server, labels URL, alert server, Bigpara user API).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One HTTP server on 127.0.0.1 for every base URL the app reads from settings.json. Its data lives in the
 * JSON files of the data folder; each answer is computed from the request and those files.
 * Routes match on the end of the path, so the base URL's own path (if any) does not matter;
 * a route ending in "/*" takes the rest of the path as {@link Request#rest}.
 */
public class StubServer {

    /** Answers one request. */
    interface Handler {
        Reply handle(Request request) throws IOException, JSONException;
    }

    private static final class Route {
        final String method;
        final boolean obfuscated;
        final Handler handler;

        Route(String method, boolean obfuscated, Handler handler) {
            this.method = method;
            this.obfuscated = obfuscated;
            this.handler = handler;
        }
    }

    private static final DateTimeFormatter HTTP_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter COMPACT_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    final Path dataDir;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> firebaseTokens = new ConcurrentHashMap<>();
    private final Map<String, List<String>> watchlists = new ConcurrentHashMap<>();
    /** Subscriptions bought here, by user id; a login carries them beside those of users.json. */
    final Map<String, JSONArray> subscriptions = new ConcurrentHashMap<>();

    private HttpServer server;
    private ExecutorService executor;
    private volatile JSONObject forceUpdate;
    private volatile long settingsChangedAt;
    private int forceUpdateId;
    private JSONArray users;
    private final AtomicInteger received = new AtomicInteger();
    private final AtomicInteger answered = new AtomicInteger();

    public StubServer() {
        this(findDataDir());
    }

    public StubServer(Path dataDir) {
        this.dataDir = dataDir;
        // settings.json is MOBILE_SERVER (XOR) unless AppInfo.isVertxEncrypted() makes it MOBILE_SERVER_VERTX_NOT_ENCRYPTED
        route("GET", "settings.json", true, this::settings);
        route("GET", "checkStatus.jsp", true, this::checkStatus);
        route("GET", "getAllSymbolNames.jsp", true, this::allSymbolNames);
        route("GET", "labels.json", false, this::labels);
        route("PUT", "updateFirebaseToken", false, this::updateFirebaseToken);
        route("POST", "login", true, this::login);
        route("GET", "getSymbolsByName.jsp", true, this::symbolsByName);
        route("GET", "getSymbolsByMarket.jsp", true, this::symbolsByMarket);
        route("GET", "getRalriRa.jsp", true, this::ralriRa);
        route("GET", "signals", true, this::signals);
        route("GET", "signals/*", true, this::signals);
        route("GET", "historical-service/intraday/*", false, this::intraday);
        route("GET", "watchlist/*", true, this::watchlist);
        route("POST", "watchlist/*", true, this::editWatchlist);
        route("DELETE", "watchlist/*", true, this::editWatchlist);
        new ChartRoutes(this);
        new AlarmRoutes(this);
        new NewsRoutes(this);
        new AccountRoutes(this);
        new LicenseRoutes(this);
        new ToolRoutes(this);
        new AnalysisRoutes(this);
        new InvestmentRoutes(this);
    }

    void route(String method, String path, boolean obfuscated, Handler handler) {
        routes.put(method + " " + path, new Route(method, obfuscated, handler));
    }

    //region lifecycle

    /** Args: [port] [data folder]. Needs org.json on the classpath (the android-all jar of the build). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer stub = args.length > 1 ? new StubServer(Paths.get(args[1])) : new StubServer();
        stub.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("Stand-in server: " + stub.getBaseUrl() + " (data: " + stub.dataDir + ")");
        System.out.println("URL-mode preferences: " + stub.getUrlModePreferences());
        new CountDownLatch(1).await();
    }

    /** Starts on 127.0.0.1; port 0 takes any free port (see {@link #getPort()}). */
    public synchronized StubServer start(int port) throws IOException {
        if (!Files.isDirectory(dataDir)) {
            throw new IOException("no data folder " + dataDir);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        settingsChangedAt = System.currentTimeMillis();
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public String getSettingsUrl() {
        return getBaseUrl() + "settings.json";
    }

    /**
     * The JSON to store under SP_URL_MODE_SELECTION_PREFERENCES in the SharedPreferences file
     * "&lt;packageName&gt;URLModeSelectionPreferences" (read by UrlModeConfig.loadSavedMode in a debuggable build).
     */
    public String getUrlModePreferences() {
        Map<String, Object> prefs = new LinkedHashMap<>();
        prefs.put("urlMode", "CUSTOM");
        prefs.put("settingsURL", getSettingsUrl());
        prefs.put("dataURL", getBaseUrl());
        for (String key : new String[] {"tradeURL", "tradeKey", "traderId", "tradeSslVerifyType", "traderWebLoginURL"}) {
            prefs.put(key, "Default");
        }
        return write(new JSONObject(prefs));
    }

    /** From now on settings.json carries a forceUpdate block for builds below minVersionCode. */
    public synchronized void setForceUpdate(int minVersionCode, boolean shouldContinue, String message, String link) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("id", ++forceUpdateId);
        notice.put("message", message);
        notice.put("link", link);
        notice.put("shouldContinue", shouldContinue);
        notice.put("min", minVersionCode);
        Map<String, Object> block = new LinkedHashMap<>();
        block.put("Android-Smartphone", notice);
        block.put("Android-Tablet", notice);
        forceUpdate = new JSONObject(block);
        settingsChanged();
    }

    public synchronized void clearForceUpdate() {
        forceUpdate = null;
        settingsChanged();
    }

    /** Requests received so far (answered or not). */
    public int getRequestsReceived() {
        return received.get();
    }

    /** Requests answered so far. */
    public int getRequestsAnswered() {
        return answered.get();
    }

    /** The Firebase token last stored for a user, or null. */
    public String getFirebaseToken(String userId) {
        return firebaseTokens.get(userId == null ? "" : userId);
    }

    /** The subscriptions bought here for a user (POST subscription), empty if none. */
    public JSONArray getSubscriptions(String userId) {
        return subscriptions.getOrDefault(userId, new JSONArray());
    }

    private void settingsChanged() {
        // Last-Modified has whole seconds: a change must move it on by at least one
        settingsChangedAt = Math.max(System.currentTimeMillis(), settingsChangedAt + 1000);
    }

    static Path findDataDir() {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/stubserver/data");
            if (Files.isDirectory(candidate)) {
                return candidate;
            }
        }
        return Paths.get("stubs/stubserver/data").toAbsolutePath();
    }

    //endregion

    //region endpoints

    private Reply settings(Request request) throws IOException, JSONException {
        JSONObject settings = object(read("settings.json"));
        JSONObject markets = object(read("markets.json"));
        Map<String, JSONObject> symbols = symbolsByCode();

        JSONObject urls = new JSONObject();
        JSONObject connectionUrls = object(settings.opt("connectionurls"));
        for (String key : connectionUrls.keySet()) {
            String value = text(connectionUrls.opt(key));
            // the app unmasks the auth tokens (StringCodec.xorMask): settings carry their masked form
            urls.put(key, key.endsWith("Auth") ? xorMask(value) : value.startsWith("/") ? getBaseUrl() + value.substring(1) : value);
        }
        settings.put("connectionurls", urls);
        settings.put("marketlist", get(markets, "marketlist"));
        settings.put("grouplist", get(markets, "grouplist"));
        if (settings.has("mypageDefaults")) {
            JSONArray codes = array(settings.opt("mypageDefaults"));
            JSONArray defaults = new JSONArray();
            for (int i = 0; i < codes.length(); i++) {
                if (symbols.containsKey(text(codes.opt(i)))) {
                    defaults.put(symbols.get(text(codes.opt(i))));
                }
            }
            settings.put("mypageDefaults", defaults);
        }
        if (settings.has("converter")) {
            JSONObject converter = object(settings.opt("converter"));
            for (String key : converter.keySet()) {
                JSONArray codes = array(converter.opt(key));
                JSONArray codeLabels = new JSONArray();
                for (int i = 0; i < codes.length(); i++) {
                    JSONObject symbol = symbols.get(text(codes.opt(i)));
                    if (symbol != null) {
                        codeLabels.put(new JSONObject().put("cod", get(symbol, "cod")).put("def", get(symbol, "def")));
                    }
                }
                converter.put(key, codeLabels);
            }
        }
        JSONObject notice = forceUpdate;
        if (notice != null) {
            settings.put("forceUpdate", notice);
        }
        return Reply.ok(settings, Math.max(modified("settings.json", "markets.json", "symbols.json"), settingsChangedAt));
    }

    private Reply checkStatus(Request request) throws IOException, JSONException {
        JSONObject settings = object(read("settings.json"));
        JSONObject infolist = object(settings.opt("infolist"));
        JSONObject status = new JSONObject();
        status.put("marketlist", get(object(read("markets.json")), "marketlist"));
        status.put("newsTypes", get(settings, "newsTypes"));
        status.put("infolist", infolist);
        status.put("permissions", read("permissions.json"));
        String now = COMPACT_TIME.format(now());
        status.put("imkbTime", now);
        status.put("serverTime", now);
        status.put("isShowMads", get(infolist, "showMads"));
        status.put("showFSBanner", get(infolist, "showFSBanner"));
        return Reply.ok(status);
    }

    private Reply allSymbolNames(Request request) throws IOException, JSONException {
        long modified = modified("symbols.json", "markets.json");
        JSONObject bySearchMarket = new JSONObject();
        for (JSONObject symbol : symbolsByCode().values()) {
            bySearchMarket.append(text(symbol.opt("lmi")), symbol);
        }
        JSONObject answer = new JSONObject();
        answer.put("v", modified / 1000);
        answer.put("m", get(object(read("markets.json")), "searchMarkets"));
        answer.put("s", bySearchMarket);
        return Reply.ok(answer, modified);
    }

    private Reply labels(Request request) throws IOException, JSONException {
        return Reply.ok(read("labels.json"), modified("labels.json"));
    }

    private Reply updateFirebaseToken(Request request) throws JSONException {
        JSONObject body = request.json();
        String token = text(body.opt("token"));
        if (token.isEmpty()) {
            return Reply.of(400, error("token is missing"));
        }
        String userId = text(body.opt("userId"));
        firebaseTokens.put(userId, token);
        return Reply.ok(new JSONObject().put("userId", userId).put("token", token));
    }

    private Reply login(Request request) throws IOException, JSONException {
        JSONObject body = request.json();
        JSONObject store = object(read("users.json"));
        JSONObject results = object(store.opt("results"));
        String email = text(body.opt("email")).trim();
        String password = text(body.opt("password"));
        if (email.isEmpty() || password.isEmpty()) {
            return loginAnswer(store, results.opt("missingCredentials"), null);
        }
        JSONArray users = users();
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = object(users.opt(i));
            if (email.equalsIgnoreCase(text(user.opt("email")))
                    && password.equals(text(user.opt("password")))) {
                return loginAnswer(store, results.opt("ok"), user);
            }
        }
        return loginAnswer(store, results.opt("wrongCredentials"), null);
    }

    /** The shape LicenseStatus.fromJson reads; success is both errorCodes 0 with a hurpassSession. */
    private Reply loginAnswer(JSONObject store, Object result, JSONObject user) throws JSONException {
        // a copy: result may be the "create" block too
        JSONObject hurpass = new JSONObject(object(result).toString());
        JSONObject answer = new JSONObject();
        answer.put("create", get(object(store.opt("results")), "ok"));
        answer.put("hurpass", hurpass);
        answer.put("bigparaLicensePage", user != null && user.has("licensePage")
                ? user.opt("licensePage") : get(store, "defaultLicensePage"));
        if (user != null) {
            hurpass.put("showAds", get(user, "showAds"));
            hurpass.put("showBuyBtn", get(user, "showBuyBtn"));
            hurpass.put("showLevel1Warning", get(user, "showLevel1Warning"));
            JSONObject profile = new JSONObject();
            for (String key : new String[] {"regKey", "agree", "domain", "email", "userId", "firstName", "lastName",
                    "birthDate", "gender", "subscriptions", "addresses"}) {
                profile.put(key, get(user, key));
            }
            profile.put("fullName", text(user.opt("firstName")) + " " + text(user.opt("lastName")));
            JSONArray bought = subscriptions.getOrDefault(text(user.opt("userId")), new JSONArray());
            for (int i = 0; i < bought.length(); i++) {
                profile.append("subscriptions", bought.opt(i));
            }
            hurpass.put("hurpassSession",
                    new JSONObject().put("sessionId", UUID.randomUUID().toString()).put("hurpassUser", profile));
        }
        return Reply.ok(answer);
    }

    /** stcs = "gro|tke~…" (or "tke~…" for vertx): the named symbols, in the order asked. */
    private Reply symbolsByName(Request request) throws IOException, JSONException {
        Map<String, JSONObject> symbols = symbolsByCode();
        List<JSONObject> found = new ArrayList<>();
        for (String code : text(request.param("stcs")).split("~")) {
            JSONObject symbol = named(symbols, code.substring(code.indexOf('|') + 1));
            if (symbol != null) {
                found.add(symbol);
            }
        }
        return quotes(request, found, Integer.MAX_VALUE);
    }

    /** The market's symbols: those of its groups; "rising" keeps the risers, best first. */
    private Reply symbolsByMarket(Request request) throws IOException, JSONException {
        String id = text(request.param("market"));
        JSONArray markets = array(object(read("markets.json")).opt("marketlist"));
        for (int i = 0; i < markets.length(); i++) {
            JSONObject market = object(markets.opt(i));
            if (id.equals(text(market.opt("num")))) {
                List<String> groups = new ArrayList<>();
                JSONArray marketGroups = array(market.opt("groups"));
                for (int j = 0; j < marketGroups.length(); j++) {
                    groups.add(text(marketGroups.opt(j)));
                }
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject symbol : symbolsByCode().values()) {
                    if (groups.contains(text(symbol.opt("gro")))
                            && (!"rising".equals(text(market.opt("filter"))) || change(symbol).signum() > 0)) {
                        found.add(symbol);
                    }
                }
                if ("rising".equals(text(market.opt("filter")))) {
                    found.sort((a, b) -> change(b).compareTo(change(a)));
                }
                int limit = text(request.param("limit")).isEmpty() ? 0 : Integer.parseInt(request.param("limit"));
                return quotes(request, found, limit > 0 ? limit : Integer.MAX_VALUE)
                        .header("notallowed", text(market.opt("licenseDesc")).isEmpty() ? "0" : "1");
            }
        }
        return Reply.of(404, error("no market " + id));
    }

    /** symbol=[group|]code → the symbol's fields, one detail row {type, desc, clo, fields} of its prices, permissions. */
    private Reply ralriRa(Request request) throws IOException, JSONException {
        String code = text(request.param("symbol"));
        JSONObject symbol = named(symbolsByCode(), code.substring(code.indexOf('|') + 1));
        if (symbol == null) {
            return Reply.ok(new JSONObject().put("error", new JSONObject().put("eco", "1").put("eme", "no symbol " + code)));
        }
        String time = DateTimeFormatter.ofPattern("HH:mm:ss").format(now());
        JSONObject fields = new JSONObject();
        for (String field : new String[] {"las", "pdd", "ddi", "clo"}) {
            fields.put(field, get(symbol, field));
        }
        JSONObject detail = new JSONObject(symbol.toString())
                .put("error", new JSONObject().put("eco", "0").put("eme", ""))
                .put("d", new JSONArray().put(new JSONObject().put("type", 0).put("desc", get(symbol, "def")).put("clo", time).put("fields", fields)))
                .put("permissions", read("permissions.json"))
                .put("rtp", false);
        return Reply.ok(detail);
    }

    /** The market's clock: now in the settings' infolist.timezone, which every answer tells. */
    ZonedDateTime now() throws IOException, JSONException {
        String zone = text(object(object(read("settings.json")).opt("infolist")).opt("timezone"));
        return ZonedDateTime.now(zone.isEmpty() ? ZoneId.systemDefault() : ZoneId.of(zone));
    }

    /** {z, l[]}: tke, the requested fields and las, pdd, ddi, rtp of each symbol; clo is the time of the quote. */
    Reply quotes(Request request, List<JSONObject> symbols, int limit) throws IOException, JSONException {
        ZonedDateTime now = now();
        JSONArray list = new JSONArray();
        for (JSONObject symbol : symbols.subList(0, Math.min(limit, symbols.size()))) {
            JSONObject row = new JSONObject().put("tke", get(symbol, "tke"));
            for (String field : text(request.param("fields")).split(",")) {
                if (symbol.has(field)) {
                    row.put(field, symbol.opt(field));
                }
            }
            for (String field : new String[] {"las", "pdd", "ddi"}) {
                row.put(field, get(symbol, field));
            }
            row.put("clo", DateTimeFormatter.ofPattern("HH:mm:ss").format(now));
            row.put("rtp", false);
            list.put(row);
        }
        return Reply.ok(new JSONObject().put("z", COMPACT_TIME.format(now)).put("l", list));
    }

    /**
     * [delay/{n}/]code/{cloudCode}/period/{minutes|w|m|y}/(last/{n}|from/{t}/to/{t}) → [{d, c}]: the day's path from the
     * previous close to the last price, one tick a period up to now (or to the end of the range).
     */
    private Reply intraday(Request request) throws IOException, JSONException {
        String rest = request.rest;
        int code = rest.indexOf("code/");
        int period = rest.indexOf("/period/");
        if (code < 0 || period < code) {
            throw new IllegalArgumentException("code and period are required");
        }
        String cloudCode = rest.substring(code + 5, period);
        String[] tail = rest.substring(period + 8).split("/");
        long step = ChartRoutes.periodMillis(tail[0]);
        // ticks at whole periods, so that two symbols' series meet at the same times
        long end = System.currentTimeMillis() / step * step;
        int count = tail.length > 2 && "last".equals(tail[1]) ? Math.min(Integer.parseInt(tail[2]), 500) : 100;
        if (tail.length > 4 && "from".equals(tail[1]) && "to".equals(tail[3])) {
            long first = (ChartRoutes.time(tail[2]) + step - 1) / step * step;
            end = Math.min(end, ChartRoutes.time(tail[4]) / step * step);
            count = (int) Math.max(0, Math.min((end - first) / step + 1, 2000));
        }
        JSONArray symbols = array(read("symbols.json"));
        for (int i = 0; i < symbols.length(); i++) {
            JSONObject symbol = object(symbols.opt(i));
            if (cloudCode.equals(text(symbol.opt("cl3")))) {
                BigDecimal last = number(symbol.opt("las"));
                BigDecimal close = number(symbol.opt("clo"));
                JSONArray ticks = new JSONArray();
                for (int j = 0; j < count; j++) {
                    BigDecimal share = count == 1 ? BigDecimal.ONE : BigDecimal.valueOf(j).divide(BigDecimal.valueOf(count - 1), 6, RoundingMode.HALF_UP);
                    ticks.put(new JSONObject().put("d", end - (count - 1 - j) * step)
                            .put("c", close.add(last.subtract(close).multiply(share)).setScale(number(symbol.opt("dco")).intValue(), RoundingMode.HALF_UP)));
                }
                return Reply.ok(ticks);
            }
        }
        return Reply.of(404, error("no symbol " + cloudCode));
    }

    /** Signals of the data (signals.json, if any) for the asked cloud codes. */
    private Reply signals(Request request) throws IOException, JSONException {
        List<String> codes = Arrays.asList((request.rest.isEmpty() ? text(request.param("symbols")) : request.rest).split("~"));
        JSONArray all = Files.exists(dataDir.resolve("signals.json")) ? array(read("signals.json")) : new JSONArray();
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (codes.contains(text(object(all.opt(i)).opt("symbol")))) {
                found.put(all.opt(i));
            }
        }
        return Reply.ok(found);
    }

    private Reply watchlist(Request request) throws IOException, JSONException {
        List<String> codes = watchlistOf(request.rest);
        if (codes == null) {
            return Reply.ok(new JSONObject().put("watchlist", watchlistResult(1, "Kullanıcı bulunamadı.")));
        }
        Map<String, JSONObject> symbols = symbolsByCode();
        JSONArray list = new JSONArray();
        for (String code : codes) {
            if (symbols.containsKey(code)) {
                // under its cloud code, as the app holds My Page's symbols (Symbol.updateForVertx)
                list.put(new JSONObject(symbols.get(code).toString()).put("tke", text(symbols.get(code).opt("cl3"))));
            }
        }
        return Reply.ok(new JSONObject().put("watchlist", watchlistResult(0, "İşlem başarılı.").put("list", list)));
    }

    /** POST adds ?symbol= to the user's watchlist, DELETE removes it. */
    private Reply editWatchlist(Request request) throws IOException, JSONException {
        List<String> codes = watchlistOf(request.rest);
        String symbol = text(request.param("symbol"));
        if (codes == null || !symbolsByCode().containsKey(symbol)) {
            return Reply.ok(new JSONObject().put("watchlist",
                    watchlistResult(1, codes == null ? "Kullanıcı bulunamadı." : "Sembol bulunamadı.")));
        }
        synchronized (codes) {
            codes.remove(symbol);
            if ("POST".equals(request.method)) {
                codes.add(symbol);
            }
        }
        return Reply.ok(new JSONObject().put("watchlist", watchlistResult(0, "İşlem başarılı."))
                .put("token", new JSONObject().put("errorCode", 0).put("tokenVal", UUID.randomUUID().toString())));
    }

    /** The user's symbol codes, first taken from users.json; null for an unknown user. */
    List<String> watchlistOf(String userId) throws IOException, JSONException {
        JSONArray users = users();
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = object(users.opt(i));
            if (userId.equals(text(user.opt("userId")))) {
                JSONArray stored = array(user.opt("watchlist"));
                List<String> codes = new ArrayList<>();
                for (int j = 0; j < stored.length(); j++) {
                    codes.add(text(stored.opt(j)));
                }
                return watchlists.computeIfAbsent(userId, key -> Collections.synchronizedList(codes));
            }
        }
        return null;
    }

    private static JSONObject watchlistResult(int errorCode, String resultString) throws JSONException {
        return new JSONObject().put("errorCode", errorCode).put("resultString", resultString);
    }

    //endregion

    //region data

    Object read(String name) throws IOException, JSONException {
        return parse(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8));
    }

    /** The users of users.json and those registered since, kept in memory (AccountRoutes adds and changes them). */
    synchronized JSONArray users() throws IOException, JSONException {
        if (users == null) {
            users = array(object(read("users.json")).opt("users"));
        }
        return users;
    }

    long modified(String... names) throws IOException {
        long latest = 0;
        for (String name : names) {
            latest = Math.max(latest, Files.getLastModifiedTime(dataDir.resolve(name)).toMillis());
        }
        return latest;
    }

    /** The symbols as the app reads them: prices as Turkish-formatted text, pdd from last and previous close. */
    Map<String, JSONObject> symbolsByCode() throws IOException, JSONException {
        Map<String, JSONObject> symbols = new LinkedHashMap<>();
        JSONArray items = array(read("symbols.json"));
        for (int i = 0; i < items.length(); i++) {
            JSONObject symbol = object(items.opt(i));
            int digits = number(symbol.opt("dco")).intValue();
            BigDecimal last = number(symbol.opt("las"));
            BigDecimal close = number(symbol.opt("clo"));
            BigDecimal change = close.signum() == 0 ? BigDecimal.ZERO
                    : last.subtract(close).multiply(BigDecimal.valueOf(100)).divide(close, 2, RoundingMode.HALF_UP);
            symbol.put("las", turkish(last, digits));
            symbol.put("clo", turkish(close, digits));
            symbol.put("pdd", turkish(change, 2));
            symbol.put("ddi", turkish(last.subtract(close), digits));
            symbols.put(text(symbol.opt("cod")), symbol);
        }
        return symbols;
    }

    /** A symbol by its code, or by its cloud code (cl3), which the app asks once Symbol.updateForVertx made it its code; tke is then that code. */
    private static JSONObject named(Map<String, JSONObject> symbols, String code) throws JSONException {
        for (JSONObject symbol : symbols.values()) {
            if (!symbols.containsKey(code) && code.equals(text(symbol.opt("cl3")))) {
                return symbol.put("tke", code);
            }
        }
        return symbols.get(code);
    }

    /** The daily change in percent, back from its Turkish text. */
    static BigDecimal change(JSONObject symbol) {
        return new BigDecimal(text(symbol.opt("pdd")).replace(".", "").replace(',', '.'));
    }

    /** What StringCodec.xorMask does (its own inverse). */
    private static String xorMask(String text) {
        char[] key = {0x0D, 0x1A, 0x05, 0x13, 0x0B, 0x1C, 0x07, 0x11};
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % key.length]);
        }
        return new String(chars);
    }

    static BigDecimal number(Object value) {
        return JSONObject.NULL.equals(value) ? BigDecimal.ZERO : new BigDecimal(value.toString());
    }

    static String turkish(BigDecimal value, int digits) {
        DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(new Locale("tr", "TR")));
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    static JSONObject error(String message) {
        return new JSONObject(Collections.singletonMap("error", message));
    }

    //endregion

    //region JSON

    /** One JSON value and nothing after it. */
    static Object parse(String text) throws JSONException {
        JSONTokener tokener = new JSONTokener(text);
        Object value = tokener.nextValue();
        if (tokener.nextClean() != 0) {
            throw tokener.syntaxError("trailing characters");
        }
        return value;
    }

    /** org.json writes "/" as "\/"; the answers keep plain slashes (every "/" comes escaped, so this is exact). */
    static String write(Object value) {
        return String.valueOf(value).replace("\\/", "/");
    }

    static JSONObject object(Object value) {
        return value instanceof JSONObject ? (JSONObject) value : new JSONObject();
    }

    static JSONArray array(Object value) {
        return value instanceof JSONArray ? (JSONArray) value : new JSONArray();
    }

    /** A value as text; null and JSON null become "". */
    static String text(Object value) {
        return JSONObject.NULL.equals(value) ? "" : value.toString();
    }

    /** A member to copy into an answer: a missing one is written as null. */
    static Object get(JSONObject object, String key) {
        return object.has(key) ? object.opt(key) : JSONObject.NULL;
    }

    //endregion

    //region HTTP

    private void dispatch(HttpExchange exchange) throws IOException {
        received.incrementAndGet();
        try {
            Request request = new Request(exchange);
            Route route = find(request);
            if (route == null) {
                send(exchange, 404, false, error("no endpoint " + exchange.getRequestMethod() + " /" + request.path));
                return;
            }
            Reply reply;
            try {
                reply = route.handler.handle(request);
            } catch (IllegalArgumentException | JSONException e) {
                reply = Reply.of(400, error(e.getMessage()));
            }
            if (reply.lastModified > 0) {
                long seconds = reply.lastModified / 1000;
                exchange.getResponseHeaders().set("Last-Modified", HTTP_DATE.format(Instant.ofEpochSecond(seconds)));
                Long since = parseHttpDate(request.header("If-Modified-Since"));
                if (since != null && seconds <= since) {
                    exchange.sendResponseHeaders(304, -1);
                    return;
                }
            }
            reply.headers.forEach(exchange.getResponseHeaders()::set);
            send(exchange, reply.status, route.obfuscated, reply.body);
        } catch (Exception e) {
            send(exchange, 500, false, error(e.toString()));
        } finally {
            exchange.close();
            answered.incrementAndGet();
        }
    }

    /** Tries the path, then ever shorter tails of it, each exactly and then as "head/*". */
    private Route find(Request request) {
        String[] parts = request.path.isEmpty() ? new String[0] : request.path.split("/");
        for (int i = 0; i < parts.length; i++) {
            Route route = routes.get(request.method + " " + String.join("/", Arrays.copyOfRange(parts, i, parts.length)));
            if (route != null) {
                return route;
            }
            for (int j = parts.length - 1; j > i; j--) {
                route = routes.get(request.method + " " + String.join("/", Arrays.copyOfRange(parts, i, j)) + "/*");
                if (route != null) {
                    request.rest = String.join("/", Arrays.copyOfRange(parts, j, parts.length));
                    return route;
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, boolean obfuscated, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : write(body).getBytes(StandardCharsets.UTF_8);
        if (obfuscated) {
            // what ResponseDecoder.decode undoes: every byte XOR 1
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ 1);
            }
        }
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type",
                    obfuscated ? "application/octet-stream" : "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static Long parseHttpDate(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return ZonedDateTime.parse(value.trim(), DateTimeFormatter.RFC_1123_DATE_TIME).toEpochSecond();
        } catch (RuntimeException e) {
            return null;
        }
    }

    //endregion
}
