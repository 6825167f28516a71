/*
 * Server replacement for runs and tests on this machine: a JDK HttpServer that keeps its state in memory
 * and computes every answer from the request and that state. Its port is the setting `sba.port` (default
 * 8089), which the app's MyApplication reads too.
 */
package stubs;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
  /** A call's failure: answered with this HTTP status and message. */
  public static final class Status extends RuntimeException {
    final int code;

    public Status(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  /** One request: its query parameters, JSON body and, for authorised calls, the user. */
  public static final class Call {
    final Map<String, String> query = new HashMap<>();
    public final JsonObject body;
    public final String user;
    final HttpExchange exchange;

    Call(HttpExchange exchange, JsonObject body, String user) {
      this.exchange = exchange;
      this.body = body;
      this.user = user;
      String raw = exchange.getRequestURI().getRawQuery();
      for (String pair : raw == null ? new String[0] : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
      }
    }

    private static String decode(String s) {
      return URLDecoder.decode(s, UTF_8);
    }

    public String param(String name) {
      if (query.containsKey(name)) return query.get(name);
      if (body != null && body.has(name) && !body.get(name).isJsonNull()) return body.get(name).getAsString();
      throw new Status(400, "Missing " + name);
    }
  }

  public interface Handler {
    Object handle(Call call) throws Exception;
  }

  /** Who may call a route: anyone, a user with a valid token, or a holder of the rewards key. */
  public enum Access { OPEN, USER, REWARDS }

  public final Gson gson = new Gson();
  /** Users by id: password, name, employee type, ... */
  public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
  /** Valid tokens and the user each belongs to; expiries: when each stops being valid (epoch millis). */
  public final Map<String, String> tokens = new ConcurrentHashMap<>();
  private final Map<String, Long> expiries = new ConcurrentHashMap<>();
  public final Properties settings = new Properties();
  private final HttpServer server;

  private StubServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    try (InputStream in = StubServer.class.getResourceAsStream("/stub-server.properties")) {
      settings.load(in);
    }
    settings.putAll(System.getProperties());
    Accounts.register(this);
    Ghantagadi.register(this);
    Rewards.register(this);
    HouseScanify.register(this);
    server.start();
  }

  public static StubServer start(int port) throws IOException {
    return new StubServer(port);
  }

  public void stop() {
    server.stop(0);
  }

  public String setting(String name) {
    return settings.getProperty(name);
  }

  /** A new token for [userId], valid for the setting sba.tokenSeconds. */
  public String issueToken(String userId) {
    String token = UUID.randomUUID().toString();
    tokens.put(token, userId);
    expiries.put(token, System.currentTimeMillis() + 1000 * Long.parseLong(setting("sba.tokenSeconds")));
    return token;
  }

  public void route(String method, String path, Access access, Handler handler) {
    server.createContext(path, exchange -> {
      int code = 200;
      Object answer;
      try {
        if (!exchange.getRequestMethod().equals(method)) throw new Status(405, "Method not allowed");
        if (!exchange.getRequestURI().getPath().equals(path)) throw new Status(404, "Not found");
        Headers headers = exchange.getRequestHeaders();
        String user = null;
        if (access == Access.USER) {
          String token = Objects.toString(headers.getFirst("Authorization"), "").replaceFirst("^Bearer ", "");
          user = tokens.get(token);
          if (user == null || expiries.getOrDefault(token, Long.MAX_VALUE) < System.currentTimeMillis()) {
            throw new Status(401, "Unauthorized");
          }
        } else if (access == Access.REWARDS && !setting("sba.rewardsKey").equals(headers.getFirst("ApiKey"))) {
          throw new Status(401, "Invalid API key");
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        JsonElement json = text.isBlank() ? null : JsonParser.parseString(text);
        answer = handler.handle(new Call(exchange, json != null && json.isJsonObject() ? json.getAsJsonObject() : null, user));
      } catch (Status status) {
        code = status.code;
        answer = Map.of("message", status.getMessage());
      } catch (Exception e) {
        code = 400;
        answer = Map.of("message", String.valueOf(e.getMessage()));
      }
      byte[] bytes = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(code, bytes.length);
      exchange.getResponseBody().write(bytes);
      exchange.close();
    });
  }

  /**
   * The call's month's days in order, each with its date and how many of [records] ({datetime, name}) it
   * has of each of [names].
   */
  static List<Map<String, Object>> days(Call call, Stream<String[]> records, Iterable<String> names) {
    String month = String.format("%04d-%02d-", Integer.parseInt(call.param("year")), Integer.parseInt(call.param("month")));
    Map<String, Map<String, Object>> days = new TreeMap<>();
    records.filter(r -> r[0].startsWith(month)).forEach(r -> days.computeIfAbsent(r[0].substring(0, 10), d -> {
      Map<String, Object> row = new HashMap<>(Map.of("date", d));
      names.forEach(n -> row.put(n, 0));
      return row;
    }).computeIfPresent(r[1], (n, count) -> (int) count + 1));
    return new ArrayList<>(days.values());
  }

  public static void main(String[] args) throws IOException {
    String port = System.getProperty("sba.port", "8089");
    start(Integer.parseInt(port));
    System.out.println("Server replacement listening on localhost:" + port);
  }
}
