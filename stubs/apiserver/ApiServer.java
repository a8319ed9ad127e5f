/*
 * Stand-in for the two servers the app calls, which can't be had here: one HTTP server on loopback
 * that serves the listing (listing.json), the chapter images (images/) and the network info of
 * the caller's address (from the table network-info.json; an address it doesn't know fails).
 * Its port is the system property api.port (8089, as the app's api_urls setting says).
 */
package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ApiServer {
    private static final Path DATA = Paths.get("stubs", "apiserver");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/listing", exchange ->
                send(exchange, 200, "application/json", Files.readAllBytes(DATA.resolve("listing.json"))));
        server.createContext("/images/", exchange -> {
            Path image = DATA.resolve("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(image)) {
                send(exchange, 200, "image/png", Files.readAllBytes(image));
            } else {
                send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/json", exchange -> {
            String address = exchange.getRemoteAddress().getAddress().getHostAddress();
            JsonObject table = JsonParser.parseString(
                    new String(Files.readAllBytes(DATA.resolve("network-info.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject answer = table.has(address) ? table.getAsJsonObject(address) : new JsonObject();
            answer.addProperty("status", table.has(address) ? "success" : "fail");
            if (!table.has(address)) answer.addProperty("message", "no network info for this address");
            answer.addProperty("query", address);
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("api.port", 8089);
        start(port);
        System.out.println("API stand-in on http://127.0.0.1:" + port + "/ (listing, images/, json)");
    }
}
