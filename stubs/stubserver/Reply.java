// Part of the stand-in backend server (StubServer): one answer before it is encoded.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** What to send: status, JSON (or HTML) body and, for answers the app revalidates, the data's Last-Modified. */
final class Reply {
    final int status;
    final Object body;
    final long lastModified;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, Object body, long lastModified) {
        this.status = status;
        this.body = body;
        this.lastModified = lastModified;
    }

    static Reply ok(Object body) {
        return new Reply(200, body, 0);
    }

    static Reply ok(Object body, long lastModified) {
        return new Reply(200, body, lastModified);
    }

    /** Adds a response header. */
    Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    static Reply of(int status, Object body) {
        return new Reply(status, body, 0);
    }

    /** A page of plain HTML. */
    static Reply html(int status, String page) {
        return new Reply(status, page, 0).header("Content-Type", "text/html; charset=utf-8");
    }
}
