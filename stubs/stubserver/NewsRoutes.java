// Stand-in server endpoints for news, articles, the news feed and the Twitter timeline.
package stubserver;

final class NewsRoutes {

    NewsRoutes(StubServer server) {
    }
}
