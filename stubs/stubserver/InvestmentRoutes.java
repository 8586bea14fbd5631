// Stand-in server endpoints for investments, profit/loss and financial statements.
package stubserver;

final class InvestmentRoutes {

    InvestmentRoutes(StubServer server) {
    }
}
