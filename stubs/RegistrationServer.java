/*
 * Stand-in for the registration web service that RegistrationService.registerUser calls.
 * Run: java stubs/RegistrationServer.java PORT
 * Listens on 127.0.0.1:PORT at /add_user_detail.php, reads APPID, FULL_NAME, AGE, EMAIL and
 * MOBILE from the query, keeps each record (printed, and appended to registrations.txt in the
 * working folder) and answers a 24-character registration id computed from the details. A
 * request with a missing or empty field gets a short refusal instead.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistrationServer {
    static final String[] FIELDS = {"APPID", "FULL_NAME", "AGE", "EMAIL", "MOBILE"};

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/add_user_detail.php", RegistrationServer::register);
        server.start();
        System.out.println("registration stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/add_user_detail.php");
    }

    static synchronized void register(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        StringBuilder record = new StringBuilder();
        String answer = null;
        for (String field : FIELDS) {
            String value = query.get(field);
            if (value == null || value.isEmpty()) {
                answer = "MISSING " + field;
            }
            record.append(field).append('=').append(value).append(' ');
        }
        if (answer == null) {
            answer = id(record.toString());
            System.out.println(record + "-> " + answer);
            try (Writer out = new FileWriter("registrations.txt", true)) {
                out.write(record + "ID=" + answer + "\n");
            }
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // The first 24 hex digits of the record's SHA-256
    static String id(String record) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(record.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.substring(0, 24);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
