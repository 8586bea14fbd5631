// Stand-in server endpoints for the analyses (heat map, price analysis, performance, Elliott, smart signals).
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;

/**
 * Every answer comes from the prices of symbols.json: a symbol's daily bars are derived from them (today closes at
 * las, yesterday at clo, the days before swing round clo), and the analyses are computed from those bars.
 */
final class AnalysisRoutes {

    private static final MathContext CONTEXT = MathContext.DECIMAL64;
    private static final DateTimeFormatter COMPACT_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final StubServer server;

    AnalysisRoutes(StubServer server) {
        this.server = server;
        server.route("GET", "snapshot-service/heatmap", false, this::heatmap);
        server.route("GET", "snapshot-service/heatmap/*", false, this::heatmap);
        server.route("GET", "historical-service/priceanalysis/*", false, this::priceAnalysis);
        server.route("GET", "historical-service/compare/intraday/*", false, this::compare);
        server.route("GET", "elliot", true, this::elliot);
        server.route("GET", "elliot-charts/*", false, this::elliotChart);
        server.route("GET", "multi-explorers/*", false, this::explorer);
    }

    //region heat map

    /** heatmap.json's tree of codes; each node's last and change come from its symbol, its weight is the sum of its leaves' prices. */
    private Reply heatmap(Request request) throws IOException, JSONException {
        Map<String, JSONObject> symbols = server.symbolsByCode();
        return Reply.ok(heatmapNode(StubServer.object(server.read("heatmap.json")), symbols));
    }

    private JSONObject heatmapNode(JSONObject tree, Map<String, JSONObject> symbols) throws JSONException {
        String code = StubServer.text(tree.opt("code"));
        JSONObject symbol = symbols.get(code);
        if (symbol == null) {
            throw new IllegalArgumentException("heatmap.json names no symbol " + code);
        }
        JSONArray children = new JSONArray();
        BigDecimal calculation = BigDecimal.ZERO;
        JSONArray codes = StubServer.array(tree.opt("childs"));
        for (int i = 0; i < codes.length(); i++) {
            Object child = codes.opt(i);
            JSONObject node = heatmapNode(child instanceof JSONObject ? (JSONObject) child : new JSONObject().put("code", child), symbols);
            calculation = calculation.add(StubServer.number(node.opt("calculation")));
            children.put(node);
        }
        BigDecimal last = price(symbol, "las");
        return new JSONObject()
                .put("code", code)
                .put("text", StubServer.get(symbol, "def"))
                .put("labels", new JSONArray().put(new JSONObject().put("locale", "tr").put("text", StubServer.get(symbol, "def"))))
                .put("last", last)
                .put("changePercentage", StubServer.change(symbol))
                .put("calculation", codes.length() == 0 ? last : calculation)
                .put("childs", children);
    }

    //endregion

    //region price analysis

    /**
     * delay/{p}/code/{cloudCode}/from/{t}/to/{t} → the amounts traded at five price steps across today's bar, more near
     * the last price; below the last price buyers made 60% of a step's amount, above it 40%.
     */
    private Reply priceAnalysis(Request request) throws IOException, JSONException {
        JSONObject symbol = symbol(segment(request.rest, "code"));
        int digits = digits(symbol);
        JSONObject bar = bar(symbol, 0);
        double low = bar.getDouble("l");
        double high = bar.getDouble("h");
        double last = price(symbol, "las").doubleValue();
        JSONArray steps = new JSONArray();
        long total = 0;
        long bids = 0;
        double priceSum = 0;
        double bidPriceSum = 0;
        for (int i = 0; i < 5; i++) {
            double price = round(low + i * (high - low) / 4, digits);
            long amount = Math.round(10000 * (1 - Math.abs(price - last) / (high - low)));
            long bid = Math.round(amount * (price < last ? 0.6 : 0.4));
            steps.put(new JSONObject().put("p", price).put("as", amount).put("bas", bid).put("aas", amount - bid));
            total += amount;
            bids += bid;
            priceSum += price * amount;
            bidPriceSum += price * bid;
        }
        long asks = total - bids;
        return Reply.ok(new JSONObject()
                .put("pr", steps)
                .put("ta", total).put("tba", bids).put("taa", asks)
                .put("ap", round(priceSum / total, digits))
                .put("abp", round(bidPriceSum / bids, digits))
                .put("aap", round((priceSum - bidPriceSum) / asks, digits))
                .put("bv", Math.round(bidPriceSum)).put("av", Math.round(priceSum - bidPriceSum))
                .put("bar", round(100.0 * bids / asks, 2)));
    }

    //endregion

    //region performance

    /**
     * delay/{d}/period/{n}/from/{t}/to/{t}?c=…&cur=…&at=true → {cloudCode: [from, to]}: each point has the close (cl),
     * the return since from in percent (c) and, per cur, the same return counted in that symbol (cur[]{n, cl, c}).
     */
    private Reply compare(Request request) throws IOException, JSONException {
        LocalDate today = LocalDate.now(zone());
        int fromDay = (int) ChronoUnit.DAYS.between(date(segment(request.rest, "from")), today);
        int toDay = (int) ChronoUnit.DAYS.between(date(segment(request.rest, "to")), today);
        if (toDay < 0 || fromDay < toDay) {
            throw new IllegalArgumentException("from must come before to, and to not after today");
        }
        JSONObject answer = new JSONObject();
        for (String code : request.params("c")) {
            JSONObject symbol = symbol(code);
            JSONArray points = new JSONArray();
            for (int day : new int[] {fromDay, toDay}) {
                JSONArray currencies = new JSONArray();
                for (String currency : request.params("cur")) {
                    JSONObject other = symbol(currency);
                    double start = close(symbol, fromDay).doubleValue() / close(other, fromDay).doubleValue();
                    double end = close(symbol, day).doubleValue() / close(other, day).doubleValue();
                    currencies.put(new JSONObject().put("n", currency).put("cl", round(end, 4)).put("c", round((end / start - 1) * 100, 2)));
                }
                points.put(new JSONObject()
                        .put("d", today.minusDays(day).atStartOfDay(zone()).toInstant().toEpochMilli())
                        .put("cl", close(symbol, day))
                        .put("c", round((close(symbol, day).doubleValue() / close(symbol, fromDay).doubleValue() - 1) * 100, 2))
                        .put("cur", currencies));
            }
            answer.put(code, points);
        }
        return Reply.ok(answer);
    }

    //endregion

    //region Elliott

    /** ?currency={name}&symbol={code, "_"-padded up to 4 letters} → the wave chart's image address for that pair. */
    private Reply elliot(Request request) throws IOException, JSONException {
        String code = StubServer.text(request.param("symbol")).replaceAll("_+$", "");
        String currency = StubServer.text(request.param("currency"));
        JSONObject result = new JSONObject();
        if (!server.symbolsByCode().containsKey(code) || currency.isEmpty()) {
            result.put("errorCode", "1").put("resultString", "Bu sembol için Elliott analizi bulunamadı.");
        } else {
            result.put("errorCode", "0").put("resultString", "")
                    .put("elliot", server.getBaseUrl() + "elliot-charts/" + code + "_" + currency + "_" + LocalDate.now(zone()) + ".png");
        }
        return Reply.ok(new JSONObject().put("elliot", result));
    }

    /** elliot-charts/{code}_{currency}_{date}.png, the address elliot gives: a plain placeholder picture for a known symbol. */
    private Reply elliotChart(Request request) throws IOException, JSONException {
        if (!request.rest.endsWith(".png") || !server.symbolsByCode().containsKey(request.rest.split("_")[0])) {
            return Reply.of(404, StubServer.error("no chart " + request.rest));
        }
        return NewsRoutes.picture(request);
    }

    //endregion

    //region smart signals

    /**
     * {label} → the BIST shares with four signals each from their daily bars: the day's change, the close against its
     * 5- and 20-day averages, and the 10-day momentum. A rise is a buy signal, a fall a sell signal.
     */
    private Reply explorer(Request request) throws IOException, JSONException {
        JSONArray results = new JSONArray();
        for (JSONObject symbol : server.symbolsByCode().values()) {
            if (!"000".equals(StubServer.text(symbol.opt("gro")))) {
                continue;
            }
            BigDecimal close = close(symbol, 0);
            JSONArray cells = new JSONArray()
                    .put(signal("Günlük Değişim", close.subtract(close(symbol, 1))))
                    .put(signal("HO 5", close.subtract(average(symbol, 5))))
                    .put(signal("HO 20", close.subtract(average(symbol, 20))))
                    .put(signal("Momentum 10", close.subtract(close(symbol, 10))));
            results.put(new JSONObject()
                    .put("security", new JSONObject().put("name", StubServer.get(symbol, "cod")).put("exchange", "BIST")
                            .put("market", "EQUITY").put("group", StubServer.get(symbol, "gro")))
                    .put("value", close)
                    .put("cells", cells));
        }
        long now = System.currentTimeMillis();
        return Reply.ok(new JSONObject()
                .put("name", request.rest)
                .put("interval", 1440).put("replyInterval", 60)
                .put("lastUpdate", now).put("nextUpdate", now + 3600000)
                .put("explorerResults", results));
    }

    private static JSONObject signal(String name, BigDecimal difference) throws JSONException {
        return new JSONObject().put("name", name).put("value", difference)
                .put("buy", difference.signum() > 0 ? 1 : 0).put("sell", difference.signum() < 0 ? 1 : 0);
    }

    private static BigDecimal average(JSONObject symbol, int days) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int day = 0; day < days; day++) {
            sum = sum.add(close(symbol, day));
        }
        return sum.divide(BigDecimal.valueOf(days), digits(symbol), RoundingMode.HALF_UP);
    }

    //endregion

    //region daily bars

    /** The close {@code day} days ago: today las, yesterday clo, before that clo swung by up to 3%, each code in its own phase. */
    static BigDecimal close(JSONObject symbol, int day) {
        if (day == 0) {
            return price(symbol, "las");
        }
        BigDecimal close = price(symbol, "clo");
        if (day > 1) {
            int phase = StubServer.text(symbol.opt("cod")).chars().sum() % 7;
            close = close.multiply(BigDecimal.valueOf(1 + 0.03 * Math.sin(day + phase)), CONTEXT);
        }
        return close.setScale(digits(symbol), RoundingMode.HALF_UP);
    }

    /** {d, o, h, l, c} of the day: it opens at the close before and ranges half a percent past its open and close. */
    static JSONObject bar(JSONObject symbol, int day) throws JSONException {
        int digits = digits(symbol);
        BigDecimal open = close(symbol, day + 1);
        BigDecimal close = close(symbol, day);
        BigDecimal spread = close.multiply(new BigDecimal("0.005")).setScale(digits, RoundingMode.HALF_UP);
        return new JSONObject()
                .put("d", LocalDate.now(zone()).minusDays(day).atStartOfDay(zone()).toInstant().toEpochMilli())
                .put("o", open)
                .put("h", open.max(close).add(spread))
                .put("l", open.min(close).subtract(spread))
                .put("c", close);
    }

    /** A price of symbols.json (the raw number; symbolsByCode holds them as Turkish text). */
    private static BigDecimal price(JSONObject symbol, String field) {
        return new BigDecimal(StubServer.text(symbol.opt(field)).replace(".", "").replace(',', '.'));
    }

    private static int digits(JSONObject symbol) {
        return StubServer.number(symbol.opt("dco")).intValue();
    }

    private static double round(double value, int digits) {
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    /** The symbol of a code or cloud code. */
    private JSONObject symbol(String code) throws IOException, JSONException {
        for (JSONObject symbol : server.symbolsByCode().values()) {
            if (code.equals(StubServer.text(symbol.opt("cod"))) || code.equals(StubServer.text(symbol.opt("cl3")))) {
                return symbol;
            }
        }
        throw new IllegalArgumentException("no symbol " + code);
    }

    /** The path segment after {@code name}/. */
    private static String segment(String rest, String name) {
        String[] parts = rest.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            if (name.equals(parts[i])) {
                return parts[i + 1];
            }
        }
        throw new IllegalArgumentException(name + " is required");
    }

    private static LocalDate date(String compact) {
        return LocalDateTime.parse(compact, COMPACT_TIME).toLocalDate();
    }

    private static ZoneId zone() {
        return ZoneId.of("Europe/Istanbul");
    }

    //endregion
}
