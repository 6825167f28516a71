/*
 * Replacement for the app's server, for runs and tests on this machine (stubs/). A small HTTP
 * server on the JDK's HttpServer that keeps its state in memory and computes every answer from the
 * request and that state. Its port is the one setting `sba.port` (default 8089), which the app's
 * MyApplication reads too.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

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
    public final Map<String, String> query = new HashMap<>();
    public final JsonObject body;
    public final String user;
    final HttpExchange exchange;

    Call(HttpExchange exchange, JsonObject body, String user) {
      this.exchange = exchange;
      this.body = body;
      this.user = user;
      String raw = exchange.getRequestURI().getRawQuery();
      if (raw != null) {
        for (String pair : raw.split("&")) {
          String[] kv = pair.split("=", 2);
          query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
      }
    }

    public String header(String name) {
      return exchange.getRequestHeaders().getFirst(name);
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
  /** Users by id: password, name, employee type, ... read from users.properties. */
  public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
  /** Valid tokens and the user each belongs to. */
  public final Map<String, String> tokens = new ConcurrentHashMap<>();
  /** When each token stops being valid (epoch millis). */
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
    String token = java.util.UUID.randomUUID().toString();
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
        String user = null;
        if (access == Access.USER) {
          String auth = exchange.getRequestHeaders().getFirst("Authorization");
          String token = auth == null ? "" : auth.replaceFirst("^Bearer ", "");
          user = tokens.get(token);
          if (user == null || expiries.getOrDefault(token, Long.MAX_VALUE) < System.currentTimeMillis()) {
            throw new Status(401, "Unauthorized");
          }
        } else if (access == Access.REWARDS
            && !setting("sba.rewardsKey").equals(exchange.getRequestHeaders().getFirst("ApiKey"))) {
          throw new Status(401, "Invalid API key");
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement json = text.isBlank() ? null : JsonParser.parseString(text);
        answer = handler.handle(new Call(exchange, json != null && json.isJsonObject() ? json.getAsJsonObject() : null, user));
      } catch (Status status) {
        code = status.code;
        answer = Map.of("message", status.getMessage());
      } catch (Exception e) {
        code = 400;
        answer = Map.of("message", String.valueOf(e.getMessage()));
      }
      byte[] bytes = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(code, bytes.length);
      exchange.getResponseBody().write(bytes);
      exchange.close();
    });
  }

  private static String decode(String s) {
    return URLDecoder.decode(s, StandardCharsets.UTF_8);
  }

  public static void main(String[] args) throws IOException {
    start(Integer.parseInt(System.getProperty("sba.port", "8089")));
    System.out.println("Server replacement listening on localhost:" + System.getProperty("sba.port", "8089"));
  }
}
