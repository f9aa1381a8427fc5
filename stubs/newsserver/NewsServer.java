/*
 * Stand-in for the app's REST backend, which is not served here: answers the one endpoint the app
 * calls, GET /listNews?pageIndex=&pageSize=, with a page of the news in news.json (beside this
 * file, one item a line) as the ListLoadMoreResponse<NewsEntity> JSON the app reads. A pageIndex or
 * pageSize that is not a number of 1 or more answers 400 with an ApiError body; other paths 404.
 * Start: java stubs/newsserver/NewsServer.java [port, default 8080] [data file]
 */
package newsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NewsServer {

    private NewsServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/newsserver/news.json");
        HttpServer server = start(port, data);
        System.out.println("News stand-in on http://localhost:" + server.getAddress().getPort() + "/listNews");
    }

    /** Serves the news of the data file on the port (0: any free port) of this machine. */
    public static HttpServer start(int port, Path data) throws IOException {
        List<String> news = new ArrayList<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.startsWith("{")) news.add(line.endsWith(",") ? line.substring(0, line.length() - 1) : line);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try {
                if (!exchange.getRequestURI().getPath().equals("/listNews")) {
                    answer(exchange, 404, "{\"msg\":\"Not found\",\"status\":404}");
                } else {
                    answer(exchange, 200, page(news, query(exchange.getRequestURI().getRawQuery())));
                }
            } catch (IllegalArgumentException e) {
                answer(exchange, 400, "{\"msg\":\"" + e.getMessage() + "\",\"status\":400}");
            }
        });
        server.start();
        return server;
    }

    private static String page(List<String> news, Map<String, String> query) {
        int pageIndex = positive(query, "pageIndex");
        int pageSize = positive(query, "pageSize");
        int totalPages = (news.size() + pageSize - 1) / pageSize;
        long from = Math.min((long) (pageIndex - 1) * pageSize, news.size());
        List<String> items = news.subList((int) from, (int) Math.min(from + pageSize, news.size()));
        return "{\"type\":\"SUCCESS\",\"data\":{\"totalPages\":" + totalPages + ",\"totalItems\":" + news.size()
                + ",\"currentPage\":" + pageIndex + ",\"data\":[" + String.join(",", items) + "]},\"isRefresh\":"
                + (pageIndex == 1) + ",\"isLoadingMore\":" + (pageIndex > 1) + "}";
    }

    private static int positive(Map<String, String> query, String name) {
        try {
            int value = Integer.parseInt(query.get(name));
            if (value >= 1) return value;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new IllegalArgumentException(name + " must be a number of 1 or more");
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) query.put(pair.substring(0, equals), pair.substring(equals + 1));
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
