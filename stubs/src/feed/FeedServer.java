// Stand-in for the cricket feed server: serves the feed's documents from a folder, by URL path,
// on this machine (127.0.0.1, the port that the URLs in src/main/res/values/strings.xml name).
package feed;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer {
    public static final int PORT = 8015;

    /** Serves each file under dir at its path: dir/matches/current.json at /matches/current.json. */
    public static HttpServer start(final File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", files(dir));
        server.start();
        return server;
    }

    /** Answers each request with the file under dir at its path, or 404. */
    public static HttpHandler files(final File dir) {
        return exchange -> {
            File file = new File(dir, exchange.getRequestURI().getPath());
            boolean found = file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type",
                    file.getName().endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        };
    }

    /** java feed.FeedServer [folder]: serves stubs/feed until stopped. */
    public static void main(String[] args) throws IOException {
        start(new File(args.length > 0 ? args[0] : "stubs/feed"));
        System.out.println("feed on http://127.0.0.1:" + PORT + "/");
    }
}
