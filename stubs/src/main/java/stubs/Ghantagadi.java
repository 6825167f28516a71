/* Server replacement (stubs/): the calls of the Ghantagadi screens. */
package stubs;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Ghantagadi {
  /** The points the server knows (house, dump yard, LW, SS codes): code to {lat, lng}. */
  static final Map<String, double[]> POINTS = new ConcurrentHashMap<>();
  /** Each user's duty: vehicle number while on duty. */
  static final Map<String, String> DUTY = new ConcurrentHashMap<>();
  /** Each user's uploaded locations. */
  static final Map<String, List<JsonElement>> LOCATIONS = new ConcurrentHashMap<>();

  private Ghantagadi() {
  }

  static void register(StubServer s) {
    for (String name : s.settings.stringPropertyNames()) {
      if (name.startsWith("sba.point.")) {
        String[] latLng = s.setting(name).split(",");
        POINTS.put(name.substring(10), new double[] {Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])});
      }
    }
    registerDutyAndLocations(s);
    registerCollections(s);
  }

  private static void registerDutyAndLocations(StubServer s) {
    s.route("POST", "/api/duty/in", StubServer.Access.USER, call -> {
      String vehicle = call.param("vehicleNumber").trim();
      if (vehicle.isEmpty()) throw new StubServer.Status(400, "Vehicle number is required");
      DUTY.put(call.user, vehicle);
      return Map.of("dutyOn", true, "vehicleNumber", vehicle);
    });
    s.route("POST", "/api/duty/out", StubServer.Access.USER, call -> {
      DUTY.remove(call.user);
      return Map.of("dutyOn", false, "vehicleNumber", "");
    });
    s.route("POST", "/api/locations", StubServer.Access.USER, call -> {
      List<JsonElement> kept = LOCATIONS.computeIfAbsent(call.user, u -> new ArrayList<>());
      call.body.getAsJsonArray("locations").forEach(kept::add);
      return Map.of("saved", kept.size());
    });
    s.route("GET", "/api/nearestPoints", StubServer.Access.USER, call -> {
      double lat = Double.parseDouble(call.param("lat"));
      double lng = Double.parseDouble(call.param("lng"));
      double radius = Double.parseDouble(s.setting("sba.nearestMeters"));
      List<Map<String, Object>> near = new ArrayList<>();
      POINTS.forEach((code, p) -> {
        double d = meters(lat, lng, p[0], p[1]);
        if (d <= radius) near.add(Map.of("referenceId", code, "lat", p[0], "lng", p[1], "distance", d));
      });
      near.sort(Comparator.comparingDouble(m -> (double) m.get("distance")));
      return near;
    });
  }

  /** Great-circle distance in meters. */
  private static double meters(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double a = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
    return 6_371_000 * 2 * Math.asin(Math.sqrt(a));
  }

  // ---- Collections, dump yard trips, work history (J6-J10) ----

  /** A collection as the app sends it; of the photos only their presence is kept. */
  public static final class Collection {
    public int id, garbageType;
    public String referenceId, comment, vehicleNumber, datetime, userId, beforeImage, afterImage, kind;
    public double lat, lng;
    public boolean photos;
  }

  /** Collections by user, then by day (yyyy-MM-dd). */
  public static final Map<String, Map<String, List<Collection>>> COLLECTIONS = new ConcurrentHashMap<>();
  /** Dump yard trips by user, as the app sends them (houses: the codes collected, comma separated). */
  public static final Map<String, List<JsonElement>> TRIPS = new ConcurrentHashMap<>();

  private static void store(String user, Collection c) {
    c.kind = c.referenceId.substring(0, 2);
    COLLECTIONS.computeIfAbsent(user, u -> new ConcurrentHashMap<>())
        .computeIfAbsent(c.datetime.substring(0, 10), d -> new CopyOnWriteArrayList<>()).add(c);
  }

  /** Stores [e] as [user]'s collection, or throws why it is refused. */
  private static Collection collect(StubServer s, String user, JsonElement e) {
    Collection c = s.gson.fromJson(e, Collection.class);
    if (!POINTS.containsKey(c.referenceId)) throw new StubServer.Status(400, "Unknown QR code " + c.referenceId);
    if (!user.equals(c.userId)) throw new StubServer.Status(400, "Collected by another user");
    c.photos = c.beforeImage != null && c.afterImage != null && !c.beforeImage.isEmpty() && !c.afterImage.isEmpty();
    if (!c.photos && c.referenceId.matches("(LW|SS).*")) throw new StubServer.Status(400, "Photos missing");
    c.beforeImage = c.afterImage = null;
    store(user, c);
    return c;
  }

  private static void registerCollections(StubServer s) {
    s.route("POST", "/api/collection", StubServer.Access.USER, call -> {
      Collection c = collect(s, call.user, call.body);
      return Map.of("id", c.id, "referenceId", c.referenceId, "accepted", true);
    });
    // Offline collections: an answer per record.
    s.route("POST", "/api/collections", StubServer.Access.USER, call -> {
      List<Map<String, Object>> answer = new ArrayList<>();
      for (JsonElement e : call.body.getAsJsonArray("collections")) {
        var c = e.getAsJsonObject();
        Map<String, Object> result = new HashMap<>(Map.of("id", c.get("id"), "referenceId", c.get("referenceId"), "accepted", true));
        try {
          collect(s, call.user, e);
        } catch (StubServer.Status refused) {
          result.putAll(Map.of("accepted", false, "reason", refused.getMessage()));
        }
        answer.add(result);
      }
      return answer;
    });
    // A trip counts as its dump yard's collection.
    s.route("POST", "/api/trip", StubServer.Access.USER, call -> {
      Collection c = s.gson.fromJson(call.body, Collection.class);
      c.referenceId = call.param("dyId");
      c.datetime = call.param("endTime");
      if (!c.referenceId.startsWith("DY") || !POINTS.containsKey(c.referenceId)) throw new StubServer.Status(400, "Unknown dump yard " + c.referenceId);
      TRIPS.computeIfAbsent(call.user, u -> new CopyOnWriteArrayList<>()).add(call.body);
      store(call.user, c);
      return Map.of("accepted", true);
    });
    s.route("GET", "/api/workHistory", StubServer.Access.USER, call -> {
      String month = String.format("%s-%02d-", call.param("year"), Integer.parseInt(call.param("month")));
      List<Map<String, Object>> days = new ArrayList<>();
      new TreeMap<>(COLLECTIONS.getOrDefault(call.user, Map.of())).forEach((day, list) -> {
        if (!day.startsWith(month)) return;
        Map<String, Object> row = new HashMap<>(Map.of("date", day));
        String[][] kinds = {{"HP", "house"}, {"DY", "dumpYard"}, {"LW", "liquid"}, {"SS", "street"}};
        for (String[] k : kinds) row.put(k[1], list.stream().filter(c -> c.kind.equals(k[0])).count());
        days.add(row);
      });
      return days;
    });
    s.route("GET", "/api/workHistoryDetail", StubServer.Access.USER, call -> {
      List<Map<String, String>> details = new ArrayList<>();
      for (Collection c : COLLECTIONS.getOrDefault(call.user, Map.of()).getOrDefault(call.param("date"), List.of())) {
        details.add(Map.of("time", c.datetime.substring(11, 16), "referenceId", c.referenceId, "vehicleNumber", c.vehicleNumber));
      }
      return details;
    });
  }
}
