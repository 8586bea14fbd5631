// Part of the stand-in backend server (StubServer): one answer before it is encoded.
package stubserver;

/** What to send: status, JSON body and, for answers the app revalidates, the data's Last-Modified. */
final class Reply {
    final int status;
    final Object body;
    final long lastModified;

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

    static Reply of(int status, Object body) {
        return new Reply(status, body, 0);
    }
}
