// Stand-in server endpoints for investments, profit/loss and financial statements.
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * The cloud server's snapshots and statements (plain JSON, CLOUD_GET_AUTHORIZATION).
 * multisnapshot: each symbol's change over a day, week, month and year, from las and clo of symbols.json;
 * a period of d days moves the daily change by the square root of d. Statements come from statements.json.
 */
final class InvestmentRoutes {

    private static final String[] STATEMENTS = {"balancesheet", "incomestatement", "cashflows"};

    private final StubServer server;

    InvestmentRoutes(StubServer server) {
        this.server = server;
        server.route("GET", "snapshot-service/multisnapshot", false, this::snapshot);
        server.route("GET", "snapshot-service/multisnapshot/*", false, this::snapshot);
        for (String statement : STATEMENTS) {
            server.route("GET", "historical-service/" + statement + "/*", false, request -> statement(statement, request));
        }
    }

    /** [delay/{d}]?c=…&f=… → one object per known cloud code (or code) with c and the asked fields. */
    private Reply snapshot(Request request) throws IOException, JSONException {
        String[] rest = request.rest.split("/");
        int delay = rest.length > 1 && "delay".equals(rest[0]) ? Integer.parseInt(rest[1]) : 0;
        LocalTime time = server.now().toLocalTime().minusMinutes(delay);
        JSONObject statements = StubServer.object(server.read("statements.json"));
        JSONArray answer = new JSONArray();
        for (String code : request.params("c")) {
            JSONObject symbol = symbol(code);
            if (symbol == null) {
                continue;
            }
            JSONObject row = new JSONObject().put("c", code);
            for (String field : request.params("f")) {
                switch (field) {
                    case "dailyChangePercentage":
                        row.put(field, change(symbol, 1));
                        break;
                    case "weeklyChangePercentage":
                        row.put(field, change(symbol, 7));
                        break;
                    case "monthlyChangePercentage":
                        row.put(field, change(symbol, 30));
                        break;
                    case "yearlyChangePercentage2":
                        row.put(field, change(symbol, 365));
                        break;
                    case "time":
                        row.put(field, DateTimeFormatter.ofPattern("HHmmss").format(time));
                        break;
                    case "lastBalanceSheetPeriod":
                        JSONObject statement = StubServer.object(statements.opt(StubServer.text(symbol.opt("cod"))));
                        if (statement.has(field)) {
                            row.put(field, statement.get(field));
                        }
                        break;
                    default:
                        break;
                }
            }
            answer.put(row);
        }
        return Reply.ok(answer);
    }

    /** The change in percent over the last days: the daily change of las against clo, times the root of the days. */
    static BigDecimal change(JSONObject symbol, int days) {
        BigDecimal last = StubServer.number(symbol.opt("las"));
        BigDecimal close = StubServer.number(symbol.opt("clo"));
        if (close.signum() == 0) {
            return BigDecimal.ZERO;
        }
        double daily = (last.doubleValue() / close.doubleValue() - 1) * 100;
        return BigDecimal.valueOf(daily * Math.sqrt(days)).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * code/{c}/consolidated/{bool}/term/{yyyy-m} → [{description, value}]: the items of statements.json for the
     * symbol's last period; each quarter before it takes the data's quarterlyGrowth off, a solo statement is
     * soloShare of the consolidated one. A term after the last period, or not at a quarter's end, has no items.
     */
    private Reply statement(String name, Request request) throws IOException, JSONException {
        String code = segment(request.rest, "code");
        String consolidated = segment(request.rest, "consolidated");
        String term = segment(request.rest, "term");
        JSONObject data = StubServer.object(server.read("statements.json"));
        JSONObject symbol = StubServer.object(data.opt(code));
        if (!symbol.has(name) || term.isEmpty()) {
            return Reply.of(404, StubServer.error("no " + name + " for " + code));
        }
        int quarters = quarters(StubServer.text(symbol.opt("lastBalanceSheetPeriod"))) - quarters(term);
        JSONArray items = StubServer.array(symbol.opt(name));
        JSONArray answer = new JSONArray();
        if (quarters < 0 || !term.matches("\\d{4}-(3|6|9|12)")) {
            return Reply.ok(answer);
        }
        BigDecimal factor = BigDecimal.ONE.subtract(StubServer.number(data.opt("quarterlyGrowth")).multiply(BigDecimal.valueOf(quarters)));
        if (!Boolean.parseBoolean(consolidated)) {
            factor = factor.multiply(StubServer.number(data.opt("soloShare")));
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = StubServer.object(items.opt(i));
            BigDecimal value = StubServer.number(item.opt("value")).multiply(factor).setScale(0, RoundingMode.HALF_UP);
            answer.put(new JSONObject().put("description", StubServer.get(item, "description")).put("value", value.toPlainString()));
        }
        return Reply.ok(answer);
    }

    /** "yyyy-m" as a count of quarters. */
    private static int quarters(String term) {
        String[] parts = term.split("-");
        if (parts.length != 2 || !parts[0].matches("\\d+") || !parts[1].matches("\\d+")) {
            throw new IllegalArgumentException("bad term " + term);
        }
        return Integer.parseInt(parts[0]) * 4 + Integer.parseInt(parts[1]) / 3;
    }

    /** The path segment after the named one, "" if there is none. */
    private static String segment(String rest, String name) {
        String[] parts = rest.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            if (name.equals(parts[i])) {
                return parts[i + 1];
            }
        }
        return "";
    }

    /** The raw symbol of symbols.json with this cloud code or code, null if none. */
    private JSONObject symbol(String code) throws IOException, JSONException {
        JSONArray symbols = StubServer.array(server.read("symbols.json"));
        for (int i = 0; i < symbols.length(); i++) {
            JSONObject symbol = StubServer.object(symbols.opt(i));
            if (code.equals(StubServer.text(symbol.opt("cl3"))) || code.equals(StubServer.text(symbol.opt("cod")))) {
                return symbol;
            }
        }
        return null;
    }
}
