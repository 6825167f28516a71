/* Server replacement (stubs/): the calls of the Ghantagadi screens. */
package stubs;

import com.google.gson.JsonElement;
import java.util.*;
import java.util.concurrent.*;
import stubs.StubServer.Status;

import static stubs.StubServer.Access.USER;

public final class Ghantagadi {
  /** The points the server knows (house, dump yard, LW, SS codes): code to {lat, lng}. */
  static final Map<String, double[]> POINTS = new ConcurrentHashMap<>();
  /** Each user's vehicle number while on duty. */
  static final Map<String, String> DUTY = new ConcurrentHashMap<>();
  static final Map<String, List<JsonElement>> LOCATIONS = new ConcurrentHashMap<>();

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

  private Ghantagadi() {
  }

  /** Great-circle distance in meters. */
  private static double meters(double lat1, double lng1, double lat2, double lng2) {
    double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
        * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
    return 6_371_000 * 2 * Math.asin(Math.sqrt(a));
  }

  private static void store(String user, Collection c) {
    c.kind = c.referenceId.substring(0, 2);
    COLLECTIONS.computeIfAbsent(user, u -> new ConcurrentHashMap<>())
        .computeIfAbsent(c.datetime.substring(0, 10), d -> new CopyOnWriteArrayList<>()).add(c);
  }

  /** Stores [e] as [user]'s collection, or throws why it is refused. */
  private static Collection collect(StubServer s, String user, JsonElement e) {
    Collection c = s.gson.fromJson(e, Collection.class);
    if (!POINTS.containsKey(c.referenceId)) throw new Status(400, "Unknown QR code " + c.referenceId);
    if (!user.equals(c.userId)) throw new Status(400, "Collected by another user");
    c.photos = c.beforeImage != null && c.afterImage != null && !c.beforeImage.isEmpty() && !c.afterImage.isEmpty();
    if (!c.photos && c.referenceId.matches("(LW|SS).*")) throw new Status(400, "Photos missing");
    c.beforeImage = c.afterImage = null;
    store(user, c);
    return c;
  }

  static void register(StubServer s) {
    for (String name : s.settings.stringPropertyNames()) {
      if (!name.startsWith("sba.point.")) continue;
      String[] latLng = s.setting(name).split(",");
      POINTS.put(name.substring(10), new double[] {Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])});
    }
    s.route("POST", "/api/duty/in", USER, call -> {
      String vehicle = call.param("vehicleNumber").trim();
      if (vehicle.isEmpty()) throw new Status(400, "Vehicle number is required");
      DUTY.put(call.user, vehicle);
      return Map.of("dutyOn", true, "vehicleNumber", vehicle);
    });
    s.route("POST", "/api/duty/out", USER, call -> {
      DUTY.remove(call.user);
      return Map.of("dutyOn", false, "vehicleNumber", "");
    });
    s.route("POST", "/api/locations", USER, call -> {
      List<JsonElement> kept = LOCATIONS.computeIfAbsent(call.user, u -> new ArrayList<>());
      call.body.getAsJsonArray("locations").forEach(kept::add);
      return Map.of("saved", kept.size());
    });
    s.route("GET", "/api/nearestPoints", USER, call -> {
      double lat = Double.parseDouble(call.param("lat")), lng = Double.parseDouble(call.param("lng"));
      double radius = Double.parseDouble(s.setting("sba.nearestMeters"));
      List<Map<String, Object>> near = new ArrayList<>();
      POINTS.forEach((code, p) -> {
        double d = meters(lat, lng, p[0], p[1]);
        if (d <= radius) near.add(Map.of("referenceId", code, "lat", p[0], "lng", p[1], "distance", d));
      });
      near.sort(Comparator.comparingDouble(m -> (double) m.get("distance")));
      return near;
    });
    s.route("POST", "/api/collection", USER, call -> {
      Collection c = collect(s, call.user, call.body);
      return Map.of("id", c.id, "referenceId", c.referenceId, "accepted", true);
    });
    // Offline collections: an answer per record.
    s.route("POST", "/api/collections", USER, call -> {
      List<Map<String, Object>> answer = new ArrayList<>();
      for (JsonElement e : call.body.getAsJsonArray("collections")) {
        var c = e.getAsJsonObject();
        Map<String, Object> result = new HashMap<>(Map.of("id", c.get("id"), "referenceId", c.get("referenceId"), "accepted", true));
        try {
          collect(s, call.user, e);
        } catch (Status refused) {
          result.putAll(Map.of("accepted", false, "reason", refused.getMessage()));
        }
        answer.add(result);
      }
      return answer;
    });
    // A trip counts as its dump yard's collection.
    s.route("POST", "/api/trip", USER, call -> {
      Collection c = s.gson.fromJson(call.body, Collection.class);
      c.referenceId = call.param("dyId");
      c.datetime = call.param("endTime");
      if (!c.referenceId.startsWith("DY") || !POINTS.containsKey(c.referenceId)) throw new Status(400, "Unknown dump yard " + c.referenceId);
      TRIPS.computeIfAbsent(call.user, u -> new CopyOnWriteArrayList<>()).add(call.body);
      store(call.user, c);
      return Map.of("accepted", true);
    });
    Map<String, String> kinds = Map.of("HP", "house", "DY", "dumpYard", "LW", "liquid", "SS", "street");
    s.route("GET", "/api/workHistory", USER, call -> StubServer.days(call, COLLECTIONS.getOrDefault(call.user, Map.of())
        .values().stream().flatMap(List::stream).map(c -> new String[] {c.datetime, kinds.get(c.kind)}), kinds.values()));
    s.route("GET", "/api/workHistoryDetail", USER, call -> COLLECTIONS.getOrDefault(call.user, Map.of())
        .getOrDefault(call.param("date"), List.of()).stream()
        .map(c -> Map.of("time", c.datetime.substring(11, 16), "referenceId", c.referenceId, "vehicleNumber", c.vehicleNumber))
        .toList());
  }
}
