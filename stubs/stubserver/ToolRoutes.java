// Stand-in server endpoints for the tools (converter, economic calendar, credits).
package stubserver;

import static stubserver.StubServer.array;
import static stubserver.StubServer.error;
import static stubserver.StubServer.get;
import static stubserver.StubServer.number;
import static stubserver.StubServer.object;
import static stubserver.StubServer.text;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ToolRoutes {

    private static final MathContext PRECISION = MathContext.DECIMAL64;
    private static final DateTimeFormatter COMPACT_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final StubServer server;

    ToolRoutes(StubServer server) {
        this.server = server;
        // ConverterRequest and the credit requests are MOBILE_SERVER (XOR); the calendar is a plain CLOUD request
        server.route("GET", "converter/*", true, this::converter);
        server.route("GET", "historical-service/calendar/*", false, this::calendar);
        server.route("GET", "credits", true, this::credits);
        server.route("GET", "credits/payments", true, this::payments);
    }

    //region converter

    /**
     * {from}/{to}/{amount}[?to=a,b] → {from, to, rate, value, percentage, toResults[]}: the rate is the ratio of the
     * two symbols' last prices in TL (converter.json names the symbols priced in another currency), the percentage
     * its change from the ratio of the previous closes.
     */
    private Reply converter(Request request) throws IOException, JSONException {
        String[] parts = request.rest.split("/");
        if (parts.length < 2) {
            throw new IllegalArgumentException("from and to are required");
        }
        BigDecimal amount = parts.length > 2 ? new BigDecimal(parts[2]) : BigDecimal.ONE;
        JSONObject answer = conversion(parts[0], parts[1], amount);
        if (answer == null) {
            return Reply.of(404, error("no rate " + parts[0] + "/" + parts[1]));
        }
        if (!text(request.param("to")).isEmpty()) {
            JSONArray results = new JSONArray();
            for (String to : request.param("to").split(",")) {
                JSONObject result = conversion(parts[0], to, amount);
                if (result != null) {
                    results.put(result);
                }
            }
            answer.put("toResults", results);
        }
        return Reply.ok(answer);
    }

    private JSONObject conversion(String from, String to, BigDecimal amount) throws IOException, JSONException {
        BigDecimal[] fromPrice = priceInLira(from);
        BigDecimal[] toPrice = priceInLira(to);
        if (fromPrice == null || toPrice == null) {
            return null;
        }
        BigDecimal rate = fromPrice[0].divide(toPrice[0], PRECISION);
        BigDecimal previous = fromPrice[1].divide(toPrice[1], PRECISION);
        return new JSONObject()
                .put("from", from)
                .put("to", to)
                .put("rate", rate.setScale(6, RoundingMode.HALF_UP))
                .put("value", rate.multiply(amount).setScale(6, RoundingMode.HALF_UP))
                .put("percentage", rate.subtract(previous).multiply(BigDecimal.valueOf(100))
                        .divide(previous, 2, RoundingMode.HALF_UP));
    }

    /** Last price and previous close of one unit in TL, or null for an unknown code. */
    private BigDecimal[] priceInLira(String code) throws IOException, JSONException {
        JSONObject converter = object(server.read("converter.json"));
        if (code.equals(text(converter.opt("base")))) {
            return new BigDecimal[] {BigDecimal.ONE, BigDecimal.ONE};
        }
        JSONArray symbols = array(server.read("symbols.json"));
        for (int i = 0; i < symbols.length(); i++) {
            JSONObject symbol = object(symbols.opt(i));
            if (code.equals(text(symbol.opt("cod")))) {
                BigDecimal[] price = {number(symbol.opt("las")), number(symbol.opt("clo"))};
                String currency = text(object(converter.opt("quotedIn")).opt(code));
                if (!currency.isEmpty()) {
                    BigDecimal[] unit = priceInLira(currency);
                    price[0] = price[0].multiply(unit[0]);
                    price[1] = price[1].multiply(unit[1]);
                }
                return price;
            }
        }
        return null;
    }

    //endregion

    //region calendar

    /** from/{yyyyMMdd}/to/{yyyyMMdd} → the events of calendar.json on those days (both included), in the app's keys. */
    private Reply calendar(Request request) throws IOException, JSONException {
        String[] parts = request.rest.split("/");
        if (parts.length < 4 || !"from".equals(parts[0]) || !"to".equals(parts[2])) {
            throw new IllegalArgumentException("from/{date}/to/{date} is required");
        }
        LocalDate from = LocalDate.parse(parts[1], COMPACT_DATE);
        LocalDate to = LocalDate.parse(parts[3], COMPACT_DATE);
        JSONObject data = object(server.read("calendar.json"));
        ZoneId zone = ZoneId.of(text(data.opt("timezone")));
        JSONArray events = array(data.opt("events"));
        JSONArray found = new JSONArray();
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = object(events.opt(i));
            LocalDate day = LocalDate.parse(text(event.opt("date")));
            if (day.isBefore(from) || day.isAfter(to)) {
                continue;
            }
            LocalTime time = LocalTime.parse(text(event.opt("time")));
            JSONObject row = new JSONObject(event.toString());
            // date: the day's start in epoch ms; the time of day as HHmm (tsiInt) and as text (tsi)
            row.put("date", day.atStartOfDay(zone).toInstant().toEpochMilli());
            row.put("tsiInt", time.getHour() * 100 + time.getMinute());
            row.put("tsi", text(event.opt("time")));
            row.remove("time");
            row.put("status", true);
            row.put("visible", true);
            found.put(row);
        }
        return Reply.ok(found);
    }

    //endregion

    //region credits

    /** type, amount and maturity (months) → {array[]}: each offer of the type that lends that much, lowest cost first. */
    private Reply credits(Request request) throws IOException, JSONException {
        JSONObject data = object(server.read("credits.json"));
        String type = text(request.param("type"));
        BigDecimal amount = amount(request.param("amount"));
        int months = months(request.param("maturity"));
        List<JSONObject> offers = new ArrayList<>();
        JSONArray all = array(data.opt("offers"));
        for (int i = 0; i < all.length(); i++) {
            JSONObject offer = object(all.opt(i));
            if (type.equals(text(offer.opt("type"))) && lends(offer, amount, months)) {
                offers.add(offer(server.getBaseUrl(), data, offer, amount, months));
            }
        }
        offers.sort(Comparator.comparing(offer -> number(offer.opt("cost_rate"))));
        return Reply.ok(new JSONObject().put("array", new JSONArray(offers)));
    }

    /** id, type, amount and maturity → the offer with its PaymentPlans: one instalment a month, interest on the balance. */
    private Reply payments(Request request) throws IOException, JSONException {
        JSONObject data = object(server.read("credits.json"));
        String id = text(request.param("id"));
        BigDecimal amount = amount(request.param("amount"));
        int months = months(request.param("maturity"));
        JSONArray all = array(data.opt("offers"));
        for (int i = 0; i < all.length(); i++) {
            JSONObject offer = object(all.opt(i));
            if (id.equals(text(offer.opt("id"))) && text(request.param("type")).equals(text(offer.opt("type")))) {
                if (!lends(offer, amount, months)) {
                    return Reply.of(400, error("amount or maturity out of the offer's range"));
                }
                JSONObject computed = offer(server.getBaseUrl(), data, offer, amount, months);
                JSONObject plan = new JSONObject();
                for (String key : computed.keySet()) {
                    plan.put(pascalCase(key), computed.get(key));
                }
                plan.put("PaymentPlans", plans(data, offer, amount, months));
                return Reply.ok(plan);
            }
        }
        return Reply.of(404, error("no credit " + id));
    }

    private static boolean lends(JSONObject offer, BigDecimal amount, int months) {
        return amount.compareTo(number(offer.opt("minAmount"))) >= 0 && amount.compareTo(number(offer.opt("maxAmount"))) <= 0
                && months >= number(offer.opt("minMonths")).intValue() && months <= number(offer.opt("maxMonths")).intValue();
    }

    /** The offer for the amount and months, in the keys CreditResult.fromJSONCredit reads. */
    private static JSONObject offer(String baseUrl, JSONObject data, JSONObject offer, BigDecimal amount, int months) throws JSONException {
        BigDecimal instalment = instalment(data, offer, amount, months);
        BigDecimal total = instalment.multiply(BigDecimal.valueOf(months)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal commission = amount.multiply(number(offer.opt("commission"))).divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP);
        BigDecimal cost = total.subtract(amount).add(commission);
        // yearly cost rate: the whole cost over the amount, per year of the loan, in percent
        BigDecimal costRate = cost.multiply(BigDecimal.valueOf(1200)).divide(amount.multiply(BigDecimal.valueOf(months)), 0, RoundingMode.HALF_UP);
        JSONObject result = new JSONObject();
        result.put("id", number(offer.opt("id")).intValue());
        result.put("credit_type", number(offer.opt("type")).intValue());
        for (String key : new String[] {"name", "bank", "link", "guarantee", "requested_documents", "remarks"}) {
            result.put(key, get(offer, key));
        }
        // a logo path of the data is one of this server
        String logo = text(offer.opt("bank_logo"));
        result.put("bank_logo", logo.startsWith("/") ? baseUrl + logo.substring(1) : logo);
        result.put("interest", number(offer.opt("interest")));
        result.put("monthly_amount", instalment);
        result.put("total_amount", total);
        result.put("cost_comission", commission.intValue());
        result.put("cost", cost.setScale(0, RoundingMode.HALF_UP).intValue());
        result.put("cost_rate", costRate.intValue());
        return result;
    }

    /** The annuity: amount · i / (1 − (1 + i)^−n), i the monthly interest with the type's taxes (KKDF, BSMV) on it. */
    private static BigDecimal instalment(JSONObject data, JSONObject offer, BigDecimal amount, int months) {
        BigDecimal rate = monthlyRate(data, offer);
        if (rate.signum() == 0) {
            return amount.divide(BigDecimal.valueOf(months), 2, RoundingMode.HALF_UP);
        }
        BigDecimal growth = BigDecimal.ONE.add(rate).pow(months, PRECISION);
        return amount.multiply(rate).multiply(growth).divide(growth.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
    }

    private static BigDecimal monthlyRate(JSONObject data, JSONObject offer) {
        JSONObject taxes = object(object(data.opt("taxes")).opt(text(offer.opt("type"))));
        BigDecimal taxShare = number(taxes.opt("KKDF")).add(number(taxes.opt("BSMV"))).divide(BigDecimal.valueOf(100), PRECISION);
        return number(offer.opt("interest")).divide(BigDecimal.valueOf(100), PRECISION).multiply(BigDecimal.ONE.add(taxShare), PRECISION);
    }

    /** Month by month: the interest on the balance, its KKDF and BSMV, the principal paid and the balance left. */
    private static JSONArray plans(JSONObject data, JSONObject offer, BigDecimal amount, int months) throws JSONException {
        JSONObject taxes = object(object(data.opt("taxes")).opt(text(offer.opt("type"))));
        BigDecimal interestRate = number(offer.opt("interest")).divide(BigDecimal.valueOf(100), PRECISION);
        BigDecimal instalment = instalment(data, offer, amount, months);
        BigDecimal balance = amount;
        JSONArray plans = new JSONArray();
        for (int month = 1; month <= months; month++) {
            BigDecimal interest = balance.multiply(interestRate).setScale(2, RoundingMode.HALF_UP);
            BigDecimal kkdf = interest.multiply(number(taxes.opt("KKDF"))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            BigDecimal bsmv = interest.multiply(number(taxes.opt("BSMV"))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            BigDecimal principal = month == months ? balance : instalment.subtract(interest).subtract(kkdf).subtract(bsmv);
            balance = balance.subtract(principal);
            plans.put(new JSONObject()
                    .put("Month", String.valueOf(month))
                    .put("Amount", principal)
                    .put("InterestRate", interest)
                    .put("KKDF", kkdf)
                    .put("BSMV", bsmv)
                    .put("MonthlyAmount", principal.add(interest).add(kkdf).add(bsmv))
                    .put("Balance", balance));
        }
        return plans;
    }

    /** The form's amount: digits, maybe with Turkish grouping dots and a decimal comma. */
    private static BigDecimal amount(String value) {
        String plain = text(value).replace(".", "").replace(',', '.').trim();
        if (plain.isEmpty()) {
            throw new IllegalArgumentException("amount is required");
        }
        return new BigDecimal(plain);
    }

    private static int months(String value) {
        if (text(value).trim().isEmpty()) {
            throw new IllegalArgumentException("maturity is required");
        }
        return Integer.parseInt(value.trim());
    }

    /** bank_logo → BankLogo, the keys CreditResult.fromJSONPayment reads. */
    private static String pascalCase(String key) {
        StringBuilder name = new StringBuilder();
        for (String part : key.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.toString();
    }

    //endregion
}
