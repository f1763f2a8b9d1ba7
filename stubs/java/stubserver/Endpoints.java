// The server stand-in's endpoints, one class an area of the app.
package stubserver;

final class Endpoints {

    private Endpoints() {
    }

    static void register(StubServer server) {
        AccountEndpoints.register(server);
        TicketEndpoints.register(server);
        CommunityEndpoints.register(server);
    }
}
