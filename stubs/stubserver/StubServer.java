// Stands in for the BigPara backend (settings.json CDN, mobile data server, labels URL, alert server, Bigpara user API).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.util.function.BooleanSupplier;

/**
 * One HTTP server on 127.0.0.1 for every base URL the app reads from settings.json. Its data lives in the
 * JSON files of the data folder; each answer is computed from the request and those files.
 * Routes match on the end of the path, so the base URL's own path (if any) does not matter;
 * a route ending in "/*" takes the rest of the path as {@link Request#rest}.
 */
public class StubServer {

    /** Answers one request. */
    interface Handler {
        Reply handle(Request request) throws IOException;
    }

    private static final class Route {
        final String method;
        final BooleanSupplier obfuscated;
        final Handler handler;

        Route(String method, BooleanSupplier obfuscated, Handler handler) {
            this.method = method;
            this.obfuscated = obfuscated;
            this.handler = handler;
        }
    }

    private static final DateTimeFormatter HTTP_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter COMPACT_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final Path dataDir;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> firebaseTokens = new ConcurrentHashMap<>();

    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean settingsObfuscated = true;
    private volatile Map<String, Object> forceUpdate;
    private volatile long settingsChangedAt;
    private int forceUpdateId;

    public StubServer() {
        this(findDataDir());
    }

    public StubServer(Path dataDir) {
        this.dataDir = dataDir;
        // settings.json is MOBILE_SERVER (XOR) unless AppInfo.isVertxEncrypted() makes it MOBILE_SERVER_VERTX_NOT_ENCRYPTED
        route("GET", "settings.json", () -> settingsObfuscated, this::settings);
        route("GET", "checkStatus.jsp", true, this::checkStatus);
        route("GET", "getAllSymbolNames.jsp", true, this::allSymbolNames);
        route("GET", "labels.json", false, this::labels);
        route("PUT", "updateFirebaseToken", false, this::updateFirebaseToken);
        route("POST", "login", true, this::login);
    }

    private void route(String method, String path, boolean obfuscated, Handler handler) {
        route(method, path, () -> obfuscated, handler);
    }

    private void route(String method, String path, BooleanSupplier obfuscated, Handler handler) {
        routes.put(method + " " + path, new Route(method, obfuscated, handler));
    }

    //region lifecycle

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
        return Json.write(prefs);
    }

    /** Plain settings.json, for a build whose AppInfo.isVertxEncrypted() is true. */
    public void setSettingsObfuscated(boolean obfuscated) {
        settingsObfuscated = obfuscated;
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
        forceUpdate = block;
        settingsChanged();
    }

    public synchronized void clearForceUpdate() {
        forceUpdate = null;
        settingsChanged();
    }

    /** The Firebase token last stored for a user, or null. */
    public String getFirebaseToken(String userId) {
        return firebaseTokens.get(userId == null ? "" : userId);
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

    private Reply settings(Request request) throws IOException {
        Map<String, Object> settings = Json.object(read("settings.json"));
        Map<String, Object> markets = Json.object(read("markets.json"));
        Map<String, Map<String, Object>> symbols = symbolsByCode();

        Map<String, Object> urls = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : Json.object(settings.get("connectionurls")).entrySet()) {
            String value = Json.string(entry.getValue());
            urls.put(entry.getKey(), value.startsWith("/") ? getBaseUrl() + value.substring(1) : value);
        }
        settings.put("connectionurls", urls);
        settings.put("marketlist", markets.get("marketlist"));
        settings.put("grouplist", markets.get("grouplist"));
        if (settings.containsKey("mypageDefaults")) {
            List<Object> defaults = new ArrayList<>();
            for (Object code : Json.list(settings.get("mypageDefaults"))) {
                if (symbols.containsKey(Json.string(code))) {
                    defaults.add(symbols.get(Json.string(code)));
                }
            }
            settings.put("mypageDefaults", defaults);
        }
        if (settings.containsKey("converter")) {
            for (Map.Entry<String, Object> entry : Json.object(settings.get("converter")).entrySet()) {
                List<Object> codeLabels = new ArrayList<>();
                for (Object code : Json.list(entry.getValue())) {
                    Map<String, Object> symbol = symbols.get(Json.string(code));
                    if (symbol != null) {
                        Map<String, Object> codeLabel = new LinkedHashMap<>();
                        codeLabel.put("cod", symbol.get("cod"));
                        codeLabel.put("def", symbol.get("def"));
                        codeLabels.add(codeLabel);
                    }
                }
                entry.setValue(codeLabels);
            }
        }
        Map<String, Object> notice = forceUpdate;
        if (notice != null) {
            settings.put("forceUpdate", notice);
        }
        return Reply.ok(settings, Math.max(modified("settings.json", "markets.json", "symbols.json"), settingsChangedAt));
    }

    private Reply checkStatus(Request request) throws IOException {
        Map<String, Object> settings = Json.object(read("settings.json"));
        Map<String, Object> infolist = Json.object(settings.get("infolist"));
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("marketlist", Json.object(read("markets.json")).get("marketlist"));
        status.put("newsTypes", settings.get("newsTypes"));
        status.put("infolist", infolist);
        status.put("permissions", read("permissions.json"));
        String zone = Json.string(infolist.get("timezone"));
        String now = COMPACT_TIME.format(ZonedDateTime.now(zone.isEmpty() ? ZoneId.systemDefault() : ZoneId.of(zone)));
        status.put("imkbTime", now);
        status.put("serverTime", now);
        status.put("isShowMads", infolist.get("showMads"));
        status.put("showFSBanner", infolist.get("showFSBanner"));
        return Reply.ok(status);
    }

    private Reply allSymbolNames(Request request) throws IOException {
        long modified = modified("symbols.json", "markets.json");
        Map<String, Object> bySearchMarket = new LinkedHashMap<>();
        for (Map<String, Object> symbol : symbolsByCode().values()) {
            String market = Json.string(symbol.get("lmi"));
            bySearchMarket.computeIfAbsent(market, key -> new ArrayList<>());
            Json.list(bySearchMarket.get(market)).add(symbol);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("v", modified / 1000);
        answer.put("m", Json.object(read("markets.json")).get("searchMarkets"));
        answer.put("s", bySearchMarket);
        return Reply.ok(answer, modified);
    }

    private Reply labels(Request request) throws IOException {
        return Reply.ok(read("labels.json"), modified("labels.json"));
    }

    private Reply updateFirebaseToken(Request request) throws IOException {
        Map<String, Object> body = request.json();
        String token = Json.string(body.get("token"));
        if (token.isEmpty()) {
            return Reply.of(400, error("token is missing"));
        }
        String userId = Json.string(body.get("userId"));
        firebaseTokens.put(userId, token);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("userId", userId);
        answer.put("token", token);
        return Reply.ok(answer);
    }

    private Reply login(Request request) throws IOException {
        Map<String, Object> body = request.json();
        Map<String, Object> store = Json.object(read("users.json"));
        Map<String, Object> results = Json.object(store.get("results"));
        String email = Json.string(body.get("email")).trim();
        String password = Json.string(body.get("password"));
        if (email.isEmpty() || password.isEmpty()) {
            return loginAnswer(store, results.get("missingCredentials"), null);
        }
        for (Object item : Json.list(store.get("users"))) {
            Map<String, Object> user = Json.object(item);
            if (email.equalsIgnoreCase(Json.string(user.get("email")))
                    && password.equals(Json.string(user.get("password")))) {
                return loginAnswer(store, results.get("ok"), user);
            }
        }
        return loginAnswer(store, results.get("wrongCredentials"), null);
    }

    /** The shape LicenseStatus.fromJson reads; success is both errorCodes 0 with a hurpassSession. */
    private Reply loginAnswer(Map<String, Object> store, Object result, Map<String, Object> user) {
        Map<String, Object> hurpass = new LinkedHashMap<>(Json.object(result));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("create", Json.object(store.get("results")).get("ok"));
        answer.put("hurpass", hurpass);
        answer.put("bigparaLicensePage", user != null && user.containsKey("licensePage")
                ? user.get("licensePage") : store.get("defaultLicensePage"));
        if (user != null) {
            hurpass.put("showAds", user.get("showAds"));
            hurpass.put("showBuyBtn", user.get("showBuyBtn"));
            hurpass.put("showLevel1Warning", user.get("showLevel1Warning"));
            Map<String, Object> profile = new LinkedHashMap<>();
            for (String key : new String[] {"regKey", "agree", "domain", "email", "userId", "firstName", "lastName",
                    "birthDate", "gender", "subscriptions"}) {
                profile.put(key, user.get(key));
            }
            profile.put("fullName", Json.string(user.get("firstName")) + " " + Json.string(user.get("lastName")));
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("sessionId", UUID.randomUUID().toString());
            session.put("hurpassUser", profile);
            hurpass.put("hurpassSession", session);
        }
        return Reply.ok(answer);
    }

    //endregion

    //region data

    private Object read(String name) throws IOException {
        return Json.parse(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8));
    }

    private long modified(String... names) throws IOException {
        long latest = 0;
        for (String name : names) {
            latest = Math.max(latest, Files.getLastModifiedTime(dataDir.resolve(name)).toMillis());
        }
        return latest;
    }

    /** The symbols as the app reads them: prices as Turkish-formatted text, pdd from last and previous close. */
    private Map<String, Map<String, Object>> symbolsByCode() throws IOException {
        Map<String, Map<String, Object>> symbols = new LinkedHashMap<>();
        for (Object item : Json.list(read("symbols.json"))) {
            Map<String, Object> symbol = new LinkedHashMap<>(Json.object(item));
            int digits = number(symbol.get("dco")).intValue();
            BigDecimal last = number(symbol.get("las"));
            BigDecimal close = number(symbol.get("clo"));
            BigDecimal change = close.signum() == 0 ? BigDecimal.ZERO
                    : last.subtract(close).multiply(BigDecimal.valueOf(100)).divide(close, 2, RoundingMode.HALF_UP);
            symbol.put("las", turkish(last, digits));
            symbol.put("clo", turkish(close, digits));
            symbol.put("pdd", turkish(change, 2));
            symbols.put(Json.string(symbol.get("cod")), symbol);
        }
        return symbols;
    }

    private static BigDecimal number(Object value) {
        return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
    }

    private static String turkish(BigDecimal value, int digits) {
        DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(new Locale("tr", "TR")));
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("error", message);
        return error;
    }

    //endregion

    //region HTTP

    private void dispatch(HttpExchange exchange) throws IOException {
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
            } catch (IllegalArgumentException e) {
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
            send(exchange, reply.status, route.obfuscated.getAsBoolean(), reply.body);
        } catch (Exception e) {
            send(exchange, 500, false, error(e.toString()));
        } finally {
            exchange.close();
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
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        if (obfuscated) {
            // what ResponseDecoder.decode undoes: every byte XOR 1
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ 1);
            }
        }
        exchange.getResponseHeaders().set("Content-Type",
                obfuscated ? "application/octet-stream" : "application/json; charset=utf-8");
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
