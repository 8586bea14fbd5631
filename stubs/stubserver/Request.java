// Part of the stand-in backend server (StubServer): one incoming request.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** One request: method, path without the leading slash (empty segments dropped), query, body. */
final class Request {
    final String method;
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final String body;
    String rest = "";
    private final HttpExchange exchange;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        List<String> segments = new ArrayList<>();
        for (String segment : exchange.getRequestURI().getPath().split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        this.path = String.join("/", segments);
        parseForm(exchange.getRequestURI().getRawQuery(), query);
        this.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A query parameter, else a form field of the body. */
    String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        Map<String, String> form = new LinkedHashMap<>();
        if (!body.trim().startsWith("{")) {
            parseForm(body, form);
        }
        return form.get(name);
    }

    /** Every value of a query parameter that the query repeats (c=…&c=…), in order. */
    List<String> params(String name) {
        List<String> values = new ArrayList<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                values.add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** The JSON object of the body (an empty one when there is none). */
    JSONObject json() throws JSONException {
        int start = body.indexOf('{');
        int end = body.lastIndexOf('}');
        return start < 0 || end < start ? new JSONObject() : StubServer.object(StubServer.parse(body.substring(start, end + 1)));
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
