// Stand-in server endpoints for licence packages and subscriptions.
package stubserver;

final class LicenseRoutes {

    LicenseRoutes(StubServer server) {
    }
}
