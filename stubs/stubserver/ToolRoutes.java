// Stand-in server endpoints for the tools (converter, economic calendar, credits).
package stubserver;

final class ToolRoutes {

    ToolRoutes(StubServer server) {
    }
}
