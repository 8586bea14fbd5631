// Stand-in server endpoints for order book, trades and the chart's historical series (depth, trades, historical-service/indicator).
package stubserver;

final class ChartRoutes {

    ChartRoutes(StubServer server) {
    }
}
