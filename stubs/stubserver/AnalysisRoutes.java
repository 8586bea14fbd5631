// Stand-in server endpoints for the analyses (heat map, pivot, price analysis, performance, Elliott, smart signals).
package stubserver;

final class AnalysisRoutes {

    AnalysisRoutes(StubServer server) {
    }
}
