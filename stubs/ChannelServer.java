/*
 * Stand-in for the channel server that MainActivity fetches from. GET /iptv/get_canales.php answers
 * a JSON array built on each request from channels.csv (id_tv, cat_id, canales_nombre, canales_url,
 * canales_thumbs; a missing field leaves its key out), with relative paths made into URLs on this
 * server; any other path is served as a file from this folder.
 * Run from the project's root: java stubs/ChannelServer.java [port]. It prints the channel list's URL.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ChannelServer {

    private static final Path DIR = Path.of("stubs");
    private static final String[] KEYS = {"id_tv", "cat_id", "canales_nombre", "canales_url", "canales_thumbs"};

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/iptv/get_canales.php", exchange -> {
            StringBuilder json = new StringBuilder("[");
            for (String line : Files.readAllLines(DIR.resolve("channels.csv"))) {
                String[] fields = line.split(",");
                json.append(json.length() > 1 ? ",{" : "{");
                for (int i = 0; i < fields.length; i++) {
                    String value = i >= 3 && !fields[i].startsWith("http") ? base + fields[i] : fields[i];
                    json.append(i > 0 ? "," : "").append('"').append(KEYS[i]).append("\":\"")
                            .append(value.replace("\"", "\\\"")).append('"');
                }
                json.append('}');
            }
            send(exchange, 200, json.append(']').toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/", exchange -> {
            Path file = DIR.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                send(exchange, 200, Files.readAllBytes(file));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        System.out.println(base + "iptv/get_canales.php");
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
