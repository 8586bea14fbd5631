// Stand-in server endpoints for the alert server (alert, alert/all).
package stubserver;

final class AlarmRoutes {

    AlarmRoutes(StubServer server) {
    }
}
