// Stand-in server endpoints for the user API beyond login (register, password reset, user profile, contact, address)
// and the legal and web pages the settings' *BigparaURL keys point at.
package stubserver;

import static stubserver.StubServer.array;
import static stubserver.StubServer.get;
import static stubserver.StubServer.object;
import static stubserver.StubServer.text;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Users live in {@link StubServer#users()}, which login reads too: a registered user can log in, a changed password
 * or name holds for the next login. Answer texts, the new user's defaults and the address lists are in account.json.
 */
final class AccountRoutes {

    private final StubServer server;
    private final Map<String, JSONObject> addresses = new ConcurrentHashMap<>();

    AccountRoutes(StubServer server) {
        this.server = server;
        // RegisterRequest, UpdateUserRequest and PasswordResetRequest are *_JSON_OBFUSCATED, as login is
        server.route("POST", "user", true, this::register);
        server.route("PUT", "user", true, this::update);
        server.route("POST", "forgetpassword", true, this::forgetPassword);
        server.route("GET", "sendMail", false, this::sendMail);
        server.route("GET", "address/*", false, this::checkAddress);
        server.route("POST", "address/*", false, this::saveAddress);
        server.route("GET", "metadata/countries", false, this::countries);
        server.route("GET", "metadata/cities/*", false, this::cities);
        server.route("GET", "pages/*", false, this::page);
    }

    /** {email, password, fullname, birthdate, gender, agree, udid} → {create {errorCode, resultString, hurpassUser}} */
    private Reply register(Request request) throws IOException, JSONException {
        JSONObject body = request.json();
        JSONObject store = object(server.read("account.json"));
        String email = text(body.opt("email")).trim();
        String fullName = text(body.opt("fullname")).trim();
        if (email.isEmpty() || fullName.isEmpty() || text(body.opt("password")).length() < 6) {
            return created(store, "invalidUser", null);
        }
        JSONArray users = server.users();
        synchronized (users) {
            if (find(users, "email", email) != null) {
                return created(store, "emailTaken", null);
            }
            int lastId = 1000;
            for (int i = 0; i < users.length(); i++) {
                lastId = Math.max(lastId, Integer.parseInt(text(object(users.opt(i)).opt("userId"))));
            }
            JSONObject user = new JSONObject(object(store.opt("newUser")).toString());
            user.put("userId", String.valueOf(lastId + 1));
            user.put("regKey", "REG-" + (lastId + 1));
            user.put("agree", "1".equals(text(body.opt("agree"))) ? "yes" : "no");
            user.put("password", text(body.opt("password")));
            change(user, body);
            users.put(user);
            return created(store, "registered", user);
        }
    }

    /** {userid, fullname, email, [password], [birthdate], [gender], udid} → {create {errorCode, resultString, hurpassUser}} */
    private Reply update(Request request) throws IOException, JSONException {
        JSONObject body = request.json();
        JSONObject store = object(server.read("account.json"));
        JSONArray users = server.users();
        synchronized (users) {
            JSONObject user = find(users, "userId", text(body.opt("userid")));
            if (user == null) {
                return created(store, "unknownUser", null);
            }
            JSONObject other = find(users, "email", text(body.opt("email")).trim());
            if (other != null && other != user) {
                return created(store, "emailTaken", null);
            }
            if (body.has("password")) {
                if (text(body.opt("password")).length() < 6) {
                    return created(store, "invalidUser", null);
                }
                user.put("password", text(body.opt("password")));
            }
            change(user, body);
            return created(store, "updated", user);
        }
    }

    /** {email, udid} → {forgetPassword {errorCode, resultString}} */
    private Reply forgetPassword(Request request) throws IOException, JSONException {
        String email = text(request.json().opt("email")).trim();
        JSONObject results = object(object(server.read("account.json")).opt("results"));
        JSONObject result = new JSONObject(object(results.opt(
                find(server.users(), "email", email) == null ? "unknownEmail" : "passwordSent")).toString());
        result.put("resultString", text(result.opt("resultString")).replace("{email}", email));
        return Reply.ok(new JSONObject().put("forgetPassword", result));
    }

    /** The contact form (ContactUsForm): ?description&email&name&phone → {error, message}. */
    private Reply sendMail(Request request) throws IOException, JSONException {
        JSONObject results = object(object(server.read("account.json")).opt("results"));
        if (text(request.param("email")).trim().isEmpty() || text(request.param("description")).trim().isEmpty()) {
            return Reply.ok(get(results, "mailMissing"));
        }
        JSONObject answer = new JSONObject(object(results.opt("mailSent")).toString());
        String message = text(answer.opt("message"));
        for (String field : new String[] {"name", "email", "phone", "description"}) {
            message = message.replace("{" + field + "}", text(request.param(field)).trim());
        }
        return Reply.ok(answer.put("message", message));
    }

    /**
     * address/{userId}: errorCode "0" asks for the postal address (none stored), "1" has it; the screens ask those users
     * whose login names the check in its addresses (AddressQuery "mirovel").
     */
    private Reply checkAddress(Request request) throws IOException, JSONException {
        JSONObject results = object(object(server.read("account.json")).opt("results"));
        if (find(server.users(), "userId", request.rest) == null) {
            return Reply.ok(get(results, "unknownUser"));
        }
        return Reply.ok(get(results, addresses.containsKey(request.rest) ? "addressFound" : "addressMissing"));
    }

    /** address/{userId} {hurPassId, cityId, countryId, address}: a country and one of its cities, and a text. */
    private Reply saveAddress(Request request) throws IOException, JSONException {
        JSONObject store = object(server.read("account.json"));
        JSONObject results = object(store.opt("results"));
        JSONObject body = request.json();
        if (find(server.users(), "userId", request.rest) == null) {
            return Reply.of(404, get(results, "unknownUser"));
        }
        String countryId = text(body.opt("countryId"));
        if (find(array(store.opt("countries")), "id", countryId) == null
                || find(array(object(store.opt("cities")).opt(countryId)), "id", text(body.opt("cityId"))) == null
                || text(body.opt("address")).trim().isEmpty()) {
            return Reply.of(400, get(results, "addressInvalid"));
        }
        addresses.put(request.rest, body);
        return Reply.ok(get(results, "addressSaved"));
    }

    private Reply countries(Request request) throws IOException, JSONException {
        return Reply.ok(new JSONObject().put("data", get(object(server.read("account.json")), "countries")));
    }

    /** metadata/cities/{countryId} */
    private Reply cities(Request request) throws IOException, JSONException {
        JSONObject cities = object(object(server.read("account.json")).opt("cities"));
        return Reply.ok(new JSONObject().put("data", cities.has(request.rest) ? cities.opt(request.rest) : new JSONArray()));
    }

    /** pages/{name}: data/page-{name}.html, for bistWarningURL, privacyBigparaURL and the other page keys. */
    private Reply page(Request request) throws IOException {
        Path page = server.dataDir.resolve("page-" + request.rest + ".html");
        if (!request.rest.matches("[a-z0-9-]+") || !Files.isRegularFile(page)) {
            return Reply.html(404, "<html><body><h1>Sayfa bulunamadı</h1></body></html>");
        }
        return Reply.html(200, new String(Files.readAllBytes(page), StandardCharsets.UTF_8));
    }

    /** Name (last word = last name), e-mail, birth date and gender from a register or update body. */
    private static void change(JSONObject user, JSONObject body) throws JSONException {
        String fullName = text(body.opt("fullname")).trim();
        int space = fullName.lastIndexOf(' ');
        user.put("firstName", space < 0 ? fullName : fullName.substring(0, space).trim());
        user.put("lastName", space < 0 ? "" : fullName.substring(space + 1));
        user.put("email", text(body.opt("email")).trim());
        if (body.has("birthdate")) {
            user.put("birthDate", text(body.opt("birthdate")));
        }
        if (body.has("gender")) {
            user.put("gender", Integer.parseInt(text(body.opt("gender"))));
        }
    }

    /** The create block, with the user as HurpassUser.parse reads it. */
    private static Reply created(JSONObject store, String resultKey, JSONObject user) throws JSONException {
        JSONObject create = new JSONObject(object(object(store.opt("results")).opt(resultKey)).toString());
        if (user != null) {
            JSONObject profile = new JSONObject();
            for (String key : new String[] {"regKey", "agree", "domain", "email", "userId", "firstName", "lastName",
                    "birthDate", "gender", "subscriptions", "addresses"}) {
                profile.put(key, get(user, key));
            }
            profile.put("fullName", (text(user.opt("firstName")) + " " + text(user.opt("lastName"))).trim());
            create.put("hurpassUser", profile);
        }
        return Reply.ok(new JSONObject().put("create", create));
    }

    /** The first object of the array whose key has the value (case-blind), or null. */
    private static JSONObject find(JSONArray items, String key, String value) {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = object(items.opt(i));
            if (!value.isEmpty() && value.equalsIgnoreCase(text(item.opt(key)))) {
                return item;
            }
        }
        return null;
    }
}
