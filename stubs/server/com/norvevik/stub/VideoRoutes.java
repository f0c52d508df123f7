/* Part of the stand-in REST server (see StubServer): the video area's endpoints. */
package com.norvevik.stub;

final class VideoRoutes {
    private VideoRoutes() {
    }

    static void register(StubServer s) {
        // the video channels: one a game, with the game code the channel's video list is asked for
        s.route("video/channel/listAll", r -> Routes.dataList(s.list("channels")));
    }
}
