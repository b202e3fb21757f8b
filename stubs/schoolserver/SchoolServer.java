/*
 * Stand-in for the school server, which can't be had: a small HTTP server on the JDK's com.sun.net.httpserver
 * that does the two calls the app makes, an account field update (SzxyHttpUtils) and the forbidden-word check
 * (ForbiddenWordsHttpUtils). Its accounts come from accounts.tsv and its words from forbidden-words.txt beside
 * it; updates are kept in memory. It listens on this machine only.
 * On its own: java -cp target/classes schoolserver.SchoolServer <port>
 */
package schoolserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SchoolServer {

    /** type of the update -> the account field it changes and the form field that carries the value */
    private static final Map<String, String[]> TYPES = Map.of(
            "1", new String[] {"nickname", "nickname"},
            "2", new String[] {"sex", "sex"},
            "4", new String[] {"phone", "phone"},
            "5", new String[] {"password", "newPassword"},
            "6", new String[] {"password", "newPassword"});

    private final Map<String, Map<String, String>> accounts = new HashMap<>();

    private final List<String> words = read("forbidden-words.txt");

    private final HttpServer server;

    public static void main(String[] args) throws IOException {
        System.out.println("school server at " + start(Integer.parseInt(args[0])).getUrl());
    }

    /** Starts on the given port of this machine; 0 takes a free one. */
    public static SchoolServer start(int port) throws IOException {
        return new SchoolServer(port);
    }

    private SchoolServer(int port) throws IOException {
        List<String> rows = read("accounts.tsv");
        String[] keys = rows.get(0).split("\t");
        for (String row : rows.subList(1, rows.size())) {
            String[] values = row.split("\t");
            Map<String, String> account = new HashMap<>();
            for (int i = 0; i < keys.length; i++) {
                account.put(keys[i], values[i]);
            }
            accounts.put(account.get("id"), account);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/account/update", exchange -> reply(exchange, update(form(exchange))));
        server.createContext("/forbiddenWords/query", exchange -> reply(exchange, query(form(exchange))));
        server.start();
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** What the server holds for the account now, or null. */
    public synchronized Map<String, String> getAccount(String id) {
        return accounts.containsKey(id) ? new HashMap<>(accounts.get(id)) : null;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String update(Map<String, String> form) {
        Map<String, String> account = accounts.get(form.get("id"));
        String[] field = TYPES.get(form.get("type"));
        if (account == null) {
            return answer(false, "账号不存在");
        }
        if (field == null) {
            return answer(false, "不支持的修改类型");
        }
        if ("5".equals(form.get("type")) && !account.get("password").equals(form.get("password"))) {
            return answer(false, "当前密码错误");
        }
        account.put(field[0], form.get(field[1]));
        return answer(true, "修改成功");
    }

    private String query(Map<String, String> form) {
        String content = form.getOrDefault("content", "");
        for (String word : words) {
            if (content.contains(word)) {
                return "{\"success\":false,\"forbidden\":true,\"message\":\"含有敏感词\"}";
            }
        }
        return "{\"success\":true,\"forbidden\":false}";
    }

    private static String answer(boolean success, String message) {
        return "{\"success\":" + success + ",\"message\":\"" + message + "\"}";
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static List<String> read(String name) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                SchoolServer.class.getResourceAsStream(name), StandardCharsets.UTF_8))) {
            return reader.lines().filter(line -> !line.isBlank()).collect(Collectors.toList());
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
