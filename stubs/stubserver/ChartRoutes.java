// Stand-in server endpoints for order book, trades and the chart's historical series (depth, trades, historical-service/indicator).
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Depth, trades and bars are computed from a symbol's last price in symbols.json: the book steps away from it by the
 * price tick, the trades are one every 15 s around it, and the bars walk back from it by a move drawn from the code
 * and the bar's time (so one bar keeps its values between requests).
 */
final class ChartRoutes {

    private static final ZoneId ZONE = ZoneId.of("Europe/Istanbul");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final long MINUTE = 60000L;
    private static final long TRADE_EVERY = 15000L;

    private final StubServer server;

    ChartRoutes(StubServer server) {
        this.server = server;
        server.route("GET", "depth/*", true, this::depth);
        server.route("GET", "trades/*", true, this::trades);
        server.route("GET", "broker/search", false, this::brokers);
        server.route("GET", "historical-service/indicator/*", false, this::indicator);
    }

    //region depth and trades

    /** depth/{cloudCode}?level=1 → b1..b5, a1..a5 {qt, am, pr, cl}; no level → 10 of each. ETag: the book's hash. */
    private Reply depth(Request request) throws IOException, JSONException {
        JSONObject symbol = symbol(request.rest);
        if (symbol == null) {
            return Reply.of(404, StubServer.error("no symbol " + request.rest));
        }
        if (!depthLicensed()) {
            return Reply.of(401, StubServer.error("no depth licence"));
        }
        int levels = "1".equals(request.param("level")) ? 5 : 10;
        int digits = StubServer.number(symbol.opt("dco")).intValue();
        BigDecimal last = StubServer.number(symbol.opt("las"));
        BigDecimal tick = tick(last, digits);
        long minute = System.currentTimeMillis() / MINUTE;
        String time = CLOCK.format(Instant.ofEpochMilli(minute * MINUTE).atZone(ZONE));
        String code = StubServer.text(symbol.opt("cod"));
        JSONObject book = new JSONObject();
        for (int i = 1; i <= levels; i++) {
            book.put("b" + i, level(last.subtract(tick.multiply(BigDecimal.valueOf(i - 1))), code + "b" + i, minute, time));
            book.put("a" + i, level(last.add(tick.multiply(BigDecimal.valueOf(i))), code + "a" + i, minute, time));
        }
        String etag = Integer.toHexString(StubServer.write(book).hashCode());
        if (etag.equals(request.header("If-Modified-Since"))) {
            return Reply.of(304, "");
        }
        return Reply.ok(book).header("ETag", etag);
    }

    private static JSONObject level(BigDecimal price, String key, long minute, String time) throws JSONException {
        int orders = 1 + (int) (draw(key, minute) % 40);
        return new JSONObject().put("qt", orders).put("am", orders * (50 + draw(key, minute / 7) % 950))
                .put("pr", price).put("cl", time);
    }

    /** trades/{cloudCode} → the trades after the one If-Modified-Since names (its ETag), newest last; 304 if none. */
    private Reply trades(Request request) throws IOException, JSONException {
        JSONObject symbol = symbol(request.rest);
        if (symbol == null) {
            return Reply.of(404, StubServer.error("no symbol " + request.rest));
        }
        if (!depthLicensed()) {
            return Reply.of(401, StubServer.error("no depth licence"));
        }
        JSONArray brokers = StubServer.array(server.read("brokers.json"));
        int digits = StubServer.number(symbol.opt("dco")).intValue();
        BigDecimal last = StubServer.number(symbol.opt("las"));
        BigDecimal tick = tick(last, digits);
        String code = StubServer.text(symbol.opt("cod"));
        long newest = System.currentTimeMillis() / TRADE_EVERY;
        String since = StubServer.text(request.header("If-Modified-Since"));
        long first = newest - 19;
        if (since.matches("\\d+")) {
            first = Math.max(first, Long.parseLong(since) + 1);
        }
        if (first > newest) {
            return Reply.of(304, "");
        }
        JSONArray list = new JSONArray();
        for (long seq = first; seq <= newest; seq++) {
            long move = draw(code + "t", seq) % 5 - 2;
            list.put(new JSONObject()
                    .put("clo", CLOCK.format(Instant.ofEpochMilli(seq * TRADE_EVERY).atZone(ZONE)))
                    .put("pri", last.add(tick.multiply(BigDecimal.valueOf(move))).toPlainString())
                    .put("amo", 10 + draw(code + "a", seq) % 990)
                    .put("dir", move >= 0 ? "A" : "S")
                    .put("buc", StubServer.text(StubServer.object(brokers.opt((int) (draw(code + "b", seq) % brokers.length()))).opt("code")))
                    .put("sec", StubServer.text(StubServer.object(brokers.opt((int) (draw(code + "s", seq) % brokers.length()))).opt("code"))));
        }
        return Reply.ok(list).header("ETag", Long.toString(newest));
    }

    /** broker/search?status= → the brokers of brokers.json with that status. */
    private Reply brokers(Request request) throws IOException, JSONException {
        if (!cloudAuthorized(request)) {
            return Reply.of(401, StubServer.error("not authorized"));
        }
        String status = StubServer.text(request.param("status"));
        JSONArray all = StubServer.array(server.read("brokers.json"));
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject broker = StubServer.object(all.opt(i));
            if (status.isEmpty() || status.equalsIgnoreCase(StubServer.text(broker.opt("status")))) {
                found.put(broker);
            }
        }
        return Reply.ok(found);
    }

    private boolean depthLicensed() throws IOException, JSONException {
        JSONObject permission = StubServer.object(StubServer.object(server.read("permissions.json")).opt("depth1P"));
        return "true".equals(StubServer.text(permission.opt("permitted")));
    }

    /** BIST's price steps for shares (two digits); one unit of the last digit otherwise. */
    private static BigDecimal tick(BigDecimal price, int digits) {
        if (digits != 2) {
            return BigDecimal.ONE.movePointLeft(digits);
        }
        double[] below = {20, 50, 100, 250, 500, 1000, 2500};
        String[] steps = {"0.01", "0.02", "0.05", "0.10", "0.25", "0.50", "1.00"};
        for (int i = 0; i < below.length; i++) {
            if (price.doubleValue() < below[i]) {
                return new BigDecimal(steps[i]);
            }
        }
        return new BigDecimal("2.50");
    }

    //endregion

    //region historical bars and indicators

    /**
     * code/{c}/[delay/{n}/]period/{p}/(last/{n}|from/{yyyyMMddHHmmss}/to/{…})?KEY=params… → [{e{d,o,h,l,c,v,a}, r{KEY=params: values}}]:
     * bars at whole periods (days at UTC midnight) up to now, the last closing at the symbol's last price.
     */
    private Reply indicator(Request request) throws IOException, JSONException {
        if (!cloudAuthorized(request)) {
            return Reply.of(401, StubServer.error("not authorized"));
        }
        Map<String, String> path = new LinkedHashMap<>();
        String[] parts = request.rest.split("/");
        for (int i = 0; i + 1 < parts.length; i += 2) {
            path.put(parts[i], parts[i + 1]);
        }
        JSONObject symbol = symbol(path.get("code"));
        if (symbol == null) {
            return Reply.of(404, StubServer.error("no symbol " + path.get("code")));
        }
        long period = periodMillis(path.get("period"));
        long end = System.currentTimeMillis() / period * period;
        long first;
        long last = end;
        if (path.containsKey("last")) {
            first = end - (Math.min(Integer.parseInt(path.get("last")), 1000) - 1) * period;
        } else if (path.containsKey("from") && path.containsKey("to")) {
            first = (time(path.get("from")) + period - 1) / period * period;
            last = Math.min(end, time(path.get("to")) / period * period);
            first = Math.max(first, last - 1999 * period);
        } else {
            throw new IllegalArgumentException("last or from and to are required");
        }
        // a warm-up before the first bar, so that the indicators have values from it on
        int warmUp = 100;
        int count = first > last ? 0 : (int) ((last - first) / period) + 1;
        double[][] bars = bars(symbol, end, period, first - warmUp * period, count + warmUp + (int) ((end - last) / period));

        Map<String, double[][]> indicators = new LinkedHashMap<>();
        for (Map.Entry<String, String> param : request.query.entrySet()) {
            if ("PVT".equals(param.getKey())) {
                for (String type : new String[] {"classic", "camarilla", "fibonacci", "woodie"}) {
                    indicators.put("PVT=" + type, pivots(type, bars));
                }
            } else {
                double[][] values = Indicators.compute(param.getKey(), params(param.getValue()), bars);
                if (values != null) {
                    indicators.put(param.getKey() + "=" + param.getValue(), values);
                }
            }
        }

        int digits = StubServer.number(symbol.opt("dco")).intValue();
        JSONArray answer = new JSONArray();
        for (int i = warmUp; i < warmUp + count; i++) {
            JSONObject bar = new JSONObject()
                    .put("d", (long) bars[Indicators.TIME][i])
                    .put("o", round(bars[Indicators.OPEN][i], digits))
                    .put("h", round(bars[Indicators.HIGH][i], digits))
                    .put("l", round(bars[Indicators.LOW][i], digits))
                    .put("c", round(bars[Indicators.CLOSE][i], digits))
                    .put("v", (long) bars[Indicators.VOLUME][i])
                    .put("a", round(bars[Indicators.VOLUME][i] * bars[Indicators.CLOSE][i], 2));
            JSONObject results = new JSONObject();
            for (Map.Entry<String, double[][]> indicator : indicators.entrySet()) {
                String[] keys = Indicators.keys(indicator.getKey());
                JSONObject values = new JSONObject();
                for (int k = 0; k < keys.length; k++) {
                    double value = indicator.getValue()[k][i];
                    if (!Double.isNaN(value)) {
                        values.put(keys[k], round(value, 4));
                    }
                }
                if (values.length() > 0) {
                    results.put(indicator.getKey(), values);
                }
            }
            answer.put(new JSONObject().put("e", bar).put("r", results));
        }
        return Reply.ok(answer);
    }

    /**
     * Rows time, open, high, low, close, volume of the bars from the given time on, one a period, prices rounded as
     * served (the indicators are computed from them); the bar at the end time closes at the last price and each earlier
     * close steps back by a move drawn from the code and its time.
     */
    private static double[][] bars(JSONObject symbol, long end, long period, long from, int count) {
        String code = StubServer.text(symbol.opt("cod"));
        double step = 0.012 * Math.sqrt(Math.min(period, 1440 * MINUTE) / (1440.0 * MINUTE));
        double[][] bars = new double[6][count];
        int digits = StubServer.number(symbol.opt("dco")).intValue();
        double close = StubServer.number(symbol.opt("las")).doubleValue();
        for (long time = end; time >= from; time -= period) {
            int i = (int) ((time - from) / period);
            double open = close / (1 + move(code, time, step));
            if (i < count) {
                bars[Indicators.TIME][i] = time;
                bars[Indicators.OPEN][i] = round(open, digits).doubleValue();
                bars[Indicators.CLOSE][i] = round(close, digits).doubleValue();
                bars[Indicators.HIGH][i] = round(Math.max(open, close) * (1 + step * (draw(code + "h", time) % 100) / 200.0), digits).doubleValue();
                bars[Indicators.LOW][i] = round(Math.min(open, close) * (1 - step * (draw(code + "l", time) % 100) / 200.0), digits).doubleValue();
                bars[Indicators.VOLUME][i] = 10000 + draw(code + "v", time) % 990000;
            }
            close = open;
        }
        return bars;
    }

    private static double move(String code, long time, double step) {
        return step * ((draw(code, time) % 2001) - 1000) / 1000.0;
    }

    /** r3..s3 of each bar from the bar before it. */
    private static double[][] pivots(String type, double[][] bars) {
        int n = bars[0].length;
        double[][] levels = new double[7][n];
        for (double[] row : levels) {
            Arrays.fill(row, Double.NaN);
        }
        for (int i = 1; i < n; i++) {
            double h = bars[Indicators.HIGH][i - 1];
            double l = bars[Indicators.LOW][i - 1];
            double c = bars[Indicators.CLOSE][i - 1];
            double range = h - l;
            double pp = "woodie".equals(type) ? (h + l + 2 * c) / 4 : (h + l + c) / 3;
            double[] r;
            if ("camarilla".equals(type)) {
                r = new double[] {c + range * 1.1 / 4, c + range * 1.1 / 6, c + range * 1.1 / 12, pp,
                        c - range * 1.1 / 12, c - range * 1.1 / 6, c - range * 1.1 / 4};
            } else if ("fibonacci".equals(type)) {
                r = new double[] {pp + range, pp + 0.618 * range, pp + 0.382 * range, pp,
                        pp - 0.382 * range, pp - 0.618 * range, pp - range};
            } else {
                r = new double[] {h + 2 * (pp - l), pp + range, 2 * pp - l, pp, 2 * pp - h, pp - range, l - 2 * (h - pp)};
            }
            for (int k = 0; k < 7; k++) {
                levels[k][i] = r[k];
            }
        }
        return levels;
    }

    static long periodMillis(String period) {
        if (period == null) {
            throw new IllegalArgumentException("period is required");
        }
        switch (period) {
            case "w":
                return 7 * 1440 * MINUTE;
            case "m":
                return 30 * 1440 * MINUTE;
            case "y":
                return 365 * 1440 * MINUTE;
            default:
                return Long.parseLong(period) * MINUTE;
        }
    }

    static long time(String stamp) {
        return LocalDateTime.parse(stamp, STAMP).atZone(ZONE).toInstant().toEpochMilli();
    }

    /** "per:14-devu:2" → {per: 14, devu: 2}. */
    private static Map<String, Double> params(String text) {
        Map<String, Double> params = new LinkedHashMap<>();
        for (String pair : text.split("-")) {
            int colon = pair.indexOf(':');
            if (colon > 0) {
                params.put(pair.substring(0, colon), Double.parseDouble(pair.substring(colon + 1)));
            }
        }
        return params;
    }

    //endregion

    /** The symbol of symbols.json (prices as numbers) with that cloud code. */
    private JSONObject symbol(String cloudCode) throws IOException, JSONException {
        JSONArray symbols = StubServer.array(server.read("symbols.json"));
        for (int i = 0; i < symbols.length(); i++) {
            JSONObject symbol = StubServer.object(symbols.opt(i));
            if (StubServer.text(symbol.opt("cl3")).equals(cloudCode)) {
                return symbol;
            }
        }
        return null;
    }

    /** The cloud endpoints take the cloudAuth token of the settings. */
    private boolean cloudAuthorized(Request request) throws IOException, JSONException {
        JSONObject urls = StubServer.object(StubServer.object(server.read("settings.json")).opt("connectionurls"));
        return StubServer.text(urls.opt("cloudAuth")).equals(request.header("Authorization"));
    }

    /** A number drawn from a key and a time, the same for both each time. */
    static long draw(String key, long time) {
        long h = key.hashCode() * 0x9E3779B97F4A7C15L + time;
        h = (h ^ (h >>> 31)) * 0xBF58476D1CE4E5B9L;
        h = (h ^ (h >>> 29)) * 0x94D049BB133111EBL;
        return (h ^ (h >>> 32)) & Long.MAX_VALUE;
    }

    private static BigDecimal round(double value, int digits) {
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP);
    }

    /** The indicators the chart asks for, over rows time, open, high, low, close, volume; NaN before a value exists. */
    static final class Indicators {
        static final int TIME = 0;
        static final int OPEN = 1;
        static final int HIGH = 2;
        static final int LOW = 3;
        static final int CLOSE = 4;
        static final int VOLUME = 5;

        /** The value keys of an answer's r entry, in the order of the rows compute gives. */
        static String[] keys(String key) {
            String name = key.substring(0, key.indexOf('='));
            switch (name) {
                case "PVT":
                    return new String[] {"r3", "r2", "r1", "pp", "s1", "s2", "s3"};
                case "BOL":
                    return new String[] {"u", "m", "l"};
                case "ARO":
                case "ENVW":
                case "ENVE":
                case "ENVS":
                    return new String[] {"u", "l"};
                case "MACD":
                    return new String[] {"m", "s", "h"};
                case "STOS":
                case "STOF":
                    return new String[] {"d", "k"};
                case "SAR":
                    return new String[] {"s"};
                case "RSI":
                    return new String[] {"r"};
                case "CCI":
                    return new String[] {"c"};
                case "TSF":
                    return new String[] {"t"};
                case "ADX":
                    return new String[] {"a"};
                case "WIL":
                    return new String[] {"w"};
                default:
                    return new String[] {"m"};
            }
        }

        /** Null for an indicator this server does not compute (the app then shows none). */
        static double[][] compute(String name, Map<String, Double> params, double[][] bars) {
            double[] close = bars[CLOSE];
            int per = params.getOrDefault("per", 14d).intValue();
            switch (name) {
                case "SMA":
                    return new double[][] {sma(close, per)};
                case "EMA":
                    return new double[][] {ema(close, per)};
                case "WMA":
                    return new double[][] {wma(close, per)};
                case "MOM": {
                    double[] mom = nan(close.length);
                    for (int i = per; i < close.length; i++) {
                        mom[i] = close[i] - close[i - per];
                    }
                    return new double[][] {mom};
                }
                case "BOL": {
                    double[] middle = sma(close, per);
                    double[] upper = nan(close.length);
                    double[] lower = nan(close.length);
                    for (int i = per - 1; i < close.length; i++) {
                        double sum = 0;
                        for (int j = i - per + 1; j <= i; j++) {
                            sum += (close[j] - middle[i]) * (close[j] - middle[i]);
                        }
                        double deviation = Math.sqrt(sum / per);
                        upper[i] = middle[i] + params.getOrDefault("devu", 2d) * deviation;
                        lower[i] = middle[i] - params.getOrDefault("devd", 2d) * deviation;
                    }
                    return new double[][] {upper, middle, lower};
                }
                case "RSI": {
                    double[] rsi = nan(close.length);
                    double gain = 0;
                    double loss = 0;
                    for (int i = 1; i < close.length; i++) {
                        double change = close[i] - close[i - 1];
                        if (i <= per) {
                            gain += Math.max(change, 0) / per;
                            loss += Math.max(-change, 0) / per;
                        } else {
                            gain = (gain * (per - 1) + Math.max(change, 0)) / per;
                            loss = (loss * (per - 1) + Math.max(-change, 0)) / per;
                        }
                        if (i >= per) {
                            rsi[i] = loss == 0 ? 100 : 100 - 100 / (1 + gain / loss);
                        }
                    }
                    return new double[][] {rsi};
                }
                case "MACD": {
                    double[] fast = ema(close, params.getOrDefault("fast", 12d).intValue());
                    double[] slow = ema(close, params.getOrDefault("slow", 26d).intValue());
                    double[] macd = nan(close.length);
                    for (int i = 0; i < close.length; i++) {
                        macd[i] = fast[i] - slow[i];
                    }
                    double[] signal = ema(macd, params.getOrDefault("sig", 9d).intValue());
                    double[] histogram = nan(close.length);
                    for (int i = 0; i < close.length; i++) {
                        histogram[i] = macd[i] - signal[i];
                    }
                    return new double[][] {macd, signal, histogram};
                }
                case "CCI": {
                    double[] typical = new double[close.length];
                    for (int i = 0; i < close.length; i++) {
                        typical[i] = (bars[HIGH][i] + bars[LOW][i] + close[i]) / 3;
                    }
                    double[] mean = sma(typical, per);
                    double[] cci = nan(close.length);
                    for (int i = per - 1; i < close.length; i++) {
                        double deviation = 0;
                        for (int j = i - per + 1; j <= i; j++) {
                            deviation += Math.abs(typical[j] - mean[i]) / per;
                        }
                        cci[i] = deviation == 0 ? 0 : (typical[i] - mean[i]) / (0.015 * deviation);
                    }
                    return new double[][] {cci};
                }
                case "WIL":
                case "STOS":
                case "STOF": {
                    int length = "WIL".equals(name) ? per : params.getOrDefault("fastk", 5d).intValue();
                    double[] fastK = nan(close.length);
                    for (int i = length - 1; i < close.length; i++) {
                        double high = Double.NEGATIVE_INFINITY;
                        double low = Double.POSITIVE_INFINITY;
                        for (int j = i - length + 1; j <= i; j++) {
                            high = Math.max(high, bars[HIGH][j]);
                            low = Math.min(low, bars[LOW][j]);
                        }
                        fastK[i] = high == low ? 50 : 100 * (close[i] - low) / (high - low);
                    }
                    if ("WIL".equals(name)) {
                        for (int i = 0; i < close.length; i++) {
                            fastK[i] -= 100;
                        }
                        return new double[][] {fastK};
                    }
                    if ("STOF".equals(name)) {
                        return new double[][] {sma(fastK, params.getOrDefault("fastd", 3d).intValue()), fastK};
                    }
                    double[] slowK = sma(fastK, params.getOrDefault("slowk", 3d).intValue());
                    return new double[][] {sma(slowK, params.getOrDefault("slowd", 3d).intValue()), slowK};
                }
                case "TSF": {
                    // the least-squares line of the last per closes, carried one bar on
                    double[] tsf = nan(close.length);
                    for (int i = per - 1; i < close.length; i++) {
                        double sx = 0;
                        double sy = 0;
                        double sxy = 0;
                        double sxx = 0;
                        for (int j = 0; j < per; j++) {
                            double y = close[i - per + 1 + j];
                            sx += j;
                            sy += y;
                            sxy += j * y;
                            sxx += j * j;
                        }
                        double slope = (per * sxy - sx * sy) / (per * sxx - sx * sx);
                        tsf[i] = (sy - slope * sx) / per + slope * per;
                    }
                    return new double[][] {tsf};
                }
                case "ARO": {
                    double[] up = nan(close.length);
                    double[] down = nan(close.length);
                    for (int i = per; i < close.length; i++) {
                        int highest = i;
                        int lowest = i;
                        for (int j = i - per; j <= i; j++) {
                            if (bars[HIGH][j] >= bars[HIGH][highest]) {
                                highest = j;
                            }
                            if (bars[LOW][j] <= bars[LOW][lowest]) {
                                lowest = j;
                            }
                        }
                        up[i] = 100.0 * (per - (i - highest)) / per;
                        down[i] = 100.0 * (per - (i - lowest)) / per;
                    }
                    return new double[][] {up, down};
                }
                case "SAR": {
                    double step = params.getOrDefault("acc", 0.02);
                    double max = params.getOrDefault("max", 0.2);
                    double[] sar = nan(close.length);
                    boolean rising = true;
                    double factor = step;
                    double extreme = bars[HIGH][0];
                    double value = bars[LOW][0];
                    for (int i = 1; i < close.length; i++) {
                        value += factor * (extreme - value);
                        if (rising ? bars[LOW][i] < value : bars[HIGH][i] > value) {
                            rising = !rising;
                            value = extreme;
                            factor = step;
                            extreme = rising ? bars[HIGH][i] : bars[LOW][i];
                        } else if (rising ? bars[HIGH][i] > extreme : bars[LOW][i] < extreme) {
                            extreme = rising ? bars[HIGH][i] : bars[LOW][i];
                            factor = Math.min(factor + step, max);
                        }
                        sar[i] = value;
                    }
                    return new double[][] {sar};
                }
                case "ADX": {
                    double[] adx = nan(close.length);
                    double tr = 0;
                    double plus = 0;
                    double minus = 0;
                    double average = 0;
                    for (int i = 1; i < close.length; i++) {
                        double up = bars[HIGH][i] - bars[HIGH][i - 1];
                        double down = bars[LOW][i - 1] - bars[LOW][i];
                        double range = Math.max(bars[HIGH][i], close[i - 1]) - Math.min(bars[LOW][i], close[i - 1]);
                        tr = tr - tr / per + range;
                        plus = plus - plus / per + (up > down && up > 0 ? up : 0);
                        minus = minus - minus / per + (down > up && down > 0 ? down : 0);
                        double sum = plus + minus;
                        double dx = sum == 0 ? 0 : 100 * Math.abs(plus - minus) / sum;
                        average = i <= per ? average + dx / per : (average * (per - 1) + dx) / per;
                        if (i >= 2 * per) {
                            adx[i] = average;
                        }
                    }
                    return new double[][] {adx};
                }
                default:
                    return null;
            }
        }

        private static double[] nan(int length) {
            double[] values = new double[length];
            Arrays.fill(values, Double.NaN);
            return values;
        }

        private static double[] sma(double[] values, int per) {
            double[] sma = nan(values.length);
            for (int i = per - 1; i < values.length; i++) {
                double sum = 0;
                for (int j = i - per + 1; j <= i; j++) {
                    sum += values[j];
                }
                sma[i] = sum / per;
            }
            return sma;
        }

        private static double[] wma(double[] values, int per) {
            double[] wma = nan(values.length);
            for (int i = per - 1; i < values.length; i++) {
                double sum = 0;
                for (int j = 0; j < per; j++) {
                    sum += values[i - per + 1 + j] * (j + 1);
                }
                wma[i] = sum / (per * (per + 1) / 2.0);
            }
            return wma;
        }

        /** Starts from the first value that is a number. */
        private static double[] ema(double[] values, int per) {
            double[] ema = nan(values.length);
            double k = 2.0 / (per + 1);
            double previous = Double.NaN;
            for (int i = 0; i < values.length; i++) {
                if (Double.isNaN(values[i])) {
                    continue;
                }
                previous = Double.isNaN(previous) ? values[i] : values[i] * k + previous * (1 - k);
                ema[i] = previous;
            }
            return ema;
        }
    }
}
