// Stand-in server endpoints for the user API beyond login (register, password reset, user profile, contact, address).
package stubserver;

final class AccountRoutes {

    AccountRoutes(StubServer server) {
    }
}
