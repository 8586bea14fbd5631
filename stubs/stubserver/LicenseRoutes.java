// Stand-in server endpoints for licence packages and subscriptions.
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.time.LocalDate;

final class LicenseRoutes {

    private final StubServer server;

    LicenseRoutes(StubServer server) {
        this.server = server;
        server.route("GET", "packages", true, this::packages);
        server.route("POST", "subscription", true, this::subscription);
    }

    private Reply packages(Request request) throws IOException, JSONException {
        return Reply.ok(answer("Succeed", "").put("packetList", StubServer.array(StubServer.object(server.read("packages.json")).opt("packages"))));
    }

    /**
     * {udid, ssoId, receiptText}: the receipt's productId names a period of a package; the user then holds that
     * package from today for the period's months, and the next login carries it.
     */
    private Reply subscription(Request request) throws IOException, JSONException {
        JSONObject body = request.json();
        String userId = StubServer.text(body.opt("ssoId"));
        if (server.watchlistOf(userId) == null) {
            return Reply.ok(answer("UserNotFound", "Kullanıcı bulunamadı."));
        }
        String receipt = StubServer.text(body.opt("receiptText"));
        String productId = receipt.trim().startsWith("{") ? StubServer.text(new JSONObject(receipt).opt("productId")) : "";
        JSONArray packages = StubServer.array(StubServer.object(server.read("packages.json")).opt("packages"));
        for (int i = 0; i < packages.length(); i++) {
            JSONObject licensePackage = StubServer.object(packages.opt(i));
            JSONArray periods = StubServer.array(licensePackage.opt("subPackageList"));
            for (int j = 0; j < periods.length(); j++) {
                JSONObject period = StubServer.object(periods.opt(j));
                if (productId.equals(StubServer.text(period.opt("subPackageGoogleId")))) {
                    LocalDate start = LocalDate.now();
                    server.subscriptions.computeIfAbsent(userId, key -> new JSONArray()).put(new JSONObject()
                            .put("desc", licensePackage.opt("packageDisplayName"))
                            .put("startDate", start.toString())
                            .put("endDate", start.plusMonths(period.optInt("subPackagePeriod")).toString())
                            .put("dfpKey", licensePackage.opt("packageID")));
                    return Reply.ok(answer("Succeed", "Lisansınız tanımlandı: " + licensePackage.opt("packageDisplayName")
                            + " (" + period.opt("subPackageName") + ")"));
                }
            }
        }
        return Reply.ok(answer("InvalidReceipt", "Satın alma bilgisi doğrulanamadı."));
    }

    private static JSONObject answer(String status, String message) throws JSONException {
        return new JSONObject().put("status", status).put("message", message);
    }
}
