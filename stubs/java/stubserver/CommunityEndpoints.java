// The server stand-in's endpoints for one area of the app (see StubServer): the community area - access control,
// forums, chat, mail, facility booking, to-do tasks, estate search, services and market-partner ordering.
package stubserver;

final class CommunityEndpoints {

    private CommunityEndpoints() {
    }

    static void register(StubServer server) {
        CommunityAccess.register(server);
        CommunityForums.register(server);
        CommunityChat.register(server);
        CommunityMail.register(server);
        CommunityFacilities.register(server);
        CommunityTasks.register(server);
        CommunitySearch.register(server);
        CommunityServices.register(server);
        CommunityMarket.register(server);
    }
}
