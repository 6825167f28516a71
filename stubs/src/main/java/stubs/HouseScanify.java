/* Server replacement (stubs/): the calls of the HouseScanify screens (house survey). */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import stubs.StubServer.Status;

import static stubs.StubServer.Access.USER;

public final class HouseScanify {
  /** Property types by id: the server's own data. */
  static final Map<Integer, String> TYPES = new TreeMap<>(Map.of(1, "Residential", 2, "Commercial",
      3, "Industrial", 4, "Institutional", 5, "Open plot"));
  /** Registered houses by code: user, propertyTypeId, lat, lng, datetime, qrImage and propertyImage (present). */
  public static final Map<String, Map<String, Object>> houses = new ConcurrentHashMap<>();
  /** Master plates by code: user, datetime, houses. */
  public static final Map<String, Map<String, Object>> plates = new ConcurrentHashMap<>();
  public static final Set<String> onDuty = ConcurrentHashMap.newKeySet();
  /** GIS points received, by user. */
  public static final Map<String, List<JsonObject>> gis = new ConcurrentHashMap<>();
  /** While set, the house calls drop the connection as an unreachable server would. */
  public static volatile boolean unreachable;

  private HouseScanify() {
  }

  /** The call's house code; while [unreachable], the connection is dropped instead. */
  private static String houseCode(StubServer.Call call) throws IOException {
    if (unreachable) {
      call.exchange.close();
      throw new IOException("unreachable");
    }
    String code = call.param("referenceId");
    if (!code.startsWith("HP")) throw new Status(400, code + " is not a house code");
    return code;
  }

  /** The body's userId, which must be the caller's. */
  private static String owner(StubServer.Call call) {
    if (!call.param("userId").equals(call.user)) throw new Status(403, "Recorded by another user");
    return call.user;
  }

  private static Map<String, Object> status(boolean registered, String message) {
    return Map.of("registered", registered, "message", message);
  }

  static void register(StubServer s) {
    s.route("GET", "/api/emp/propertyTypes", USER, call -> TYPES.entrySet().stream()
        .map(e -> Map.of("id", e.getKey(), "name", e.getValue())).toList());
    s.route("POST", "/api/emp/duty", USER, call -> {
      boolean on = call.body.get("dutyOn").getAsBoolean();
      if (on) onDuty.add(call.user); else onDuty.remove(call.user);
      return Map.of("dutyOn", on);
    });
    s.route("POST", "/api/emp/gis", USER, call -> {
      List<JsonObject> points = gis.computeIfAbsent(call.user, u -> new CopyOnWriteArrayList<>());
      for (JsonElement p : call.body.getAsJsonArray("points")) points.add(p.getAsJsonObject());
      return Map.of("saved", points.size());
    });
    s.route("GET", "/api/emp/houseStatus", USER, call -> {
      String code = houseCode(call);
      boolean known = houses.containsKey(code);
      return status(known, "House " + code + (known ? " is already registered" : " is not registered"));
    });
    s.route("POST", "/api/emp/house", USER, call -> {
      String code = houseCode(call);
      int type = Integer.parseInt(call.param("propertyTypeId"));
      if (!TYPES.containsKey(type)) throw new Status(400, "Unknown property type " + type);
      Map<String, Object> house = Map.of("user", owner(call), "propertyTypeId", type,
          "lat", Double.parseDouble(call.param("lat")), "lng", Double.parseDouble(call.param("lng")),
          "datetime", call.param("datetime"), "qrImage", !call.param("qrImage").isEmpty(),
          "propertyImage", !call.param("propertyImage").isEmpty());
      if (houses.putIfAbsent(code, house) != null) {
        throw new Status(409, "House " + code + " is already registered");
      }
      return status(true, "House " + code + " registered as " + TYPES.get(type));
    });
    s.route("POST", "/api/emp/masterPlate", USER, call -> {
      String id = call.param("masterId");
      if (id.startsWith("HP")) throw new Status(400, id + " is a house code, not a master plate");
      List<String> list = new ArrayList<>();
      for (JsonElement h : call.body.getAsJsonArray("houses")) list.add(h.getAsString());
      if (list.isEmpty()) throw new Status(400, "No houses under master plate " + id);
      for (String h : list) {
        if (!houses.containsKey(h)) throw new Status(400, "House " + h + " is not registered");
      }
      plates.put(id, Map.of("user", owner(call), "houses", list,
          "datetime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
      return status(true, "Master plate " + id + " saved with " + list.size() + " houses");
    });
    List<String> names = List.of("houseCount", "masterPlateCount");
    s.route("GET", "/api/emp/workHistory", USER, call -> StubServer.days(call, names.stream().flatMap(name
        -> (name.equals(names.get(0)) ? houses : plates).values().stream().filter(r -> r.get("user").equals(call.user))
        .map(r -> new String[] {(String) r.get("datetime"), name})), names));
    s.route("GET", "/api/emp/workHistoryDetail", USER, call -> {
      String date = call.param("date");
      return houses.entrySet().stream()
          .filter(h -> h.getValue().get("user").equals(call.user)
              && ((String) h.getValue().get("datetime")).startsWith(date))
          .map(h -> Map.of("time", ((String) h.getValue().get("datetime")).substring(11, 16),
              "referenceId", h.getKey(), "vehicleNumber", ""))
          .sorted((a, b) -> a.get("time").compareTo(b.get("time"))).toList();
    });
  }
}
