// Stand-in for the more-games web API. It answers /gameadmin/api/moregameListByGroup/<gameKey> with
// {"data":[...]}, the games it holds for that group (404 for a group it holds none of), and serves
// each game's picture, a placeholder PNG, at /pics/<id>.png. It listens on port 80 of 127.0.0.1;
// the JVM maps www.games.example there through -Djdk.net.hosts.file=stubs/hosts.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Games added by addGame live in two concurrent maps, the JSON list for each group and the picture
 * colour for each id, and the handlers registered by start read those maps on each request, so
 * games can be added before or after start; call stop only after start.
 */
public class MoreGamesServer {
    private final Map<String, JSONArray> groups = new ConcurrentHashMap<String, JSONArray>();
    private final Map<String, Color> pictures = new ConcurrentHashMap<String, Color>();
    private HttpServer server;

    /** Holds a game in the group: its id, name, market package (action) and picture colour. */
    public void addGame(String group, String id, String name, String action, Color picture) throws Exception {
        if (!groups.containsKey(group)) {
            groups.put(group, new JSONArray());
        }
        groups.get(group).put(new JSONObject().put("id", id).put("name", name).put("action", action)
                .put("pic", "http://www.games.example/pics/" + id + ".png"));
        pictures.put(id, picture);
    }

    public MoreGamesServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/gameadmin/api/moregameListByGroup/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String group = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
                JSONArray games = groups.get(group);
                if (games == null) {
                    answer(exchange, 404, "application/json", "{\"error\":\"no such group\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    answer(exchange, 200, "application/json", ("{\"data\":" + games + "}").getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.createContext("/pics/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Color color = pictures.get(exchange.getRequestURI().getPath().replaceAll(".*/|\\.png$", ""));
                if (color == null) {
                    answer(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                BufferedImage image = new BufferedImage(320, 480, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < image.getWidth(); x++) {
                    for (int y = 0; y < image.getHeight(); y++) {
                        image.setRGB(x, y, color.getRGB());
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                answer(exchange, 200, "image/png", png.toByteArray());
            }
        });
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // An empty body goes out as length -1, which HttpServer takes as no body, whereas 0 would
        // mean a chunked body.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
