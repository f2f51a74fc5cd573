/* Part of the backend stand-in (see Backend.java): the app's start (start image). */
package backend;

public class StartRoutes extends Routes {
    @Override
    protected void paths() {
        // The splash image: the current one of the start pages.
        b.on("index/start_page", req -> ok(Backend.json("imgSrc",
                b.url() + s.object("start_page").getString("img"))));
    }
}
