// Stand-in server endpoints for the alert server (alert, alert/all).
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The alert server under settings' alertURLFCM: each user's alarms, kept in memory. Plain JSON both ways
 * (the app's alarm requests are GENERIC_*, which ResponseDecoder leaves as they are); every request carries
 * the settings' alertAuth as Authorization.
 */
final class AlarmRoutes {

    private static final List<String> CONDITIONS = Arrays.asList("GTE", "LTE", "E", "GT", "LT");
    private static final List<String> FIELDS = Arrays.asList("last", "bid", "ask");

    private final StubServer server;
    private final Map<String, List<JSONObject>> alarms = new ConcurrentHashMap<>();

    AlarmRoutes(StubServer server) {
        this.server = server;
        server.route("POST", "alert", false, this::add);
        server.route("GET", "alert/all", false, this::list);
        server.route("DELETE", "alert", false, this::delete);
    }

    /** Stores the alarm under its userId with a new alertKey and answers it; a refused one gets {error}. */
    private Reply add(Request request) throws IOException, JSONException {
        if (!authorized(request)) {
            return Reply.of(401, StubServer.error("unauthorized"));
        }
        JSONObject alarm = request.json();
        String userId = StubServer.text(alarm.opt("userId"));
        String symbol = StubServer.text(alarm.opt("relatedSymbol"));
        if (userId.isEmpty()) {
            return Reply.of(400, StubServer.error("Kullanıcı bilgisi eksik."));
        }
        if (!cloudCodes().contains(symbol)) {
            return Reply.of(400, StubServer.error("Sembol bulunamadı: " + symbol));
        }
        if (!alarm.optBoolean("newsAlert") && !alarm.optBoolean("patternAlert")) {
            BigDecimal value;
            try {
                value = new BigDecimal(StubServer.text(alarm.opt("conditionValue")));
            } catch (NumberFormatException e) {
                value = BigDecimal.ZERO;
            }
            if (value.signum() <= 0) {
                return Reply.of(400, StubServer.error("Geçerli bir fiyat girilmedi."));
            }
            if (!CONDITIONS.contains(StubServer.text(alarm.opt("alertCondition")))
                    || !FIELDS.contains(StubServer.text(alarm.opt("field")))) {
                return Reply.of(400, StubServer.error("Alarm koşulu geçersiz."));
            }
        }
        alarm.put("alertKey", UUID.randomUUID().toString());
        alarms.computeIfAbsent(userId, key -> Collections.synchronizedList(new ArrayList<>())).add(alarm);
        return Reply.ok(alarm);
    }

    /** ?userId → that user's alarms, oldest first. */
    private Reply list(Request request) {
        if (!authorized(request)) {
            return Reply.of(401, StubServer.error("unauthorized"));
        }
        String userId = StubServer.text(request.param("userId"));
        if (userId.isEmpty()) {
            return Reply.of(400, StubServer.error("Kullanıcı bilgisi eksik."));
        }
        JSONArray list = new JSONArray();
        List<JSONObject> stored = alarms.getOrDefault(userId, Collections.emptyList());
        synchronized (stored) {
            stored.forEach(list::put);
        }
        return Reply.ok(list);
    }

    /** ?userId&alertKey removes the owner's alarm; another user's key is not found. */
    private Reply delete(Request request) throws JSONException {
        if (!authorized(request)) {
            return Reply.of(401, StubServer.error("unauthorized"));
        }
        String caller = StubServer.text(request.param("userId"));
        String alertKey = StubServer.text(request.param("alertKey"));
        if (caller.isEmpty() || alertKey.isEmpty()) {
            return Reply.of(400, StubServer.error("userId ve alertKey gerekli."));
        }
        List<JSONObject> stored = alarms.getOrDefault(caller, Collections.emptyList());
        synchronized (stored) {
            for (JSONObject alarm : stored) {
                if (alertKey.equals(StubServer.text(alarm.opt("alertKey")))) {
                    stored.remove(alarm);
                    return Reply.ok(new JSONObject().put("alertKey", alertKey).put("deleted", true));
                }
            }
        }
        return Reply.of(404, StubServer.error("Alarm bulunamadı."));
    }

    private boolean authorized(Request request) {
        try {
            String auth = StubServer.text(StubServer.object(StubServer.object(server.read("settings.json")).opt("connectionurls")).opt("alertAuth"));
            return auth.equals(request.header("Authorization"));
        } catch (IOException | JSONException e) {
            return false;
        }
    }

    private List<String> cloudCodes() throws IOException, JSONException {
        List<String> codes = new ArrayList<>();
        for (JSONObject symbol : server.symbolsByCode().values()) {
            codes.add(StubServer.text(symbol.opt("cl3")));
        }
        return codes;
    }
}
