/* Server replacement (stubs/): the calls of the Ghantagadi screens. */
package stubs;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Ghantagadi {
  /** The points the server knows (house, dump yard, LW, SS codes): code to {lat, lng}. */
  static final Map<String, double[]> POINTS = new ConcurrentHashMap<>();

  private Ghantagadi() {
  }

  static void register(StubServer s) {
    for (String name : s.settings.stringPropertyNames()) {
      if (name.startsWith("sba.point.")) {
        String[] latLng = s.setting(name).split(",");
        POINTS.put(name.substring(10), new double[] {Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])});
      }
    }
    registerCollections(s);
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
  /** Dump yard trips by user: dyId, vehicleNumber, houses (list), dryWeight, wetWeight, startTime, endTime. */
  public static final Map<String, List<Map<String, Object>>> TRIPS = new ConcurrentHashMap<>();

  private static void store(String user, Collection c) {
    COLLECTIONS.computeIfAbsent(user, u -> new ConcurrentHashMap<>())
        .computeIfAbsent(c.datetime.substring(0, 10), d -> new CopyOnWriteArrayList<>()).add(c);
  }

  /** Stores [c] as [user]'s, or throws why it is refused. */
  private static void collect(String user, Collection c) {
    if (!POINTS.containsKey(c.referenceId)) throw new StubServer.Status(400, "Unknown QR code " + c.referenceId);
    if (!user.equals(c.userId)) throw new StubServer.Status(400, "Collected by another user");
    c.kind = c.referenceId.substring(0, 2);
    c.photos = c.beforeImage != null && c.afterImage != null && !c.beforeImage.isEmpty() && !c.afterImage.isEmpty();
    if ((c.kind.equals("LW") || c.kind.equals("SS")) && !c.photos) throw new StubServer.Status(400, "Photos missing");
    c.beforeImage = c.afterImage = null;
    store(user, c);
  }

  private static void registerCollections(StubServer s) {
    s.route("POST", "/api/collection", StubServer.Access.USER, call -> {
      Collection c = s.gson.fromJson(call.body, Collection.class);
      collect(call.user, c);
      return Map.of("id", c.id, "referenceId", c.referenceId, "accepted", true);
    });
    // Bulk upload of offline collections: an answer per record, accepted or rejected with the reason.
    s.route("POST", "/api/collections", StubServer.Access.USER, call -> {
      List<Map<String, Object>> answer = new ArrayList<>();
      for (JsonElement e : call.body.getAsJsonArray("collections")) {
        Collection c = s.gson.fromJson(e, Collection.class);
        Map<String, Object> result = new HashMap<>(Map.of("id", c.id, "referenceId", c.referenceId, "accepted", true));
        try {
          collect(call.user, c);
        } catch (StubServer.Status refused) {
          result.put("accepted", false);
          result.put("reason", refused.getMessage());
        }
        answer.add(result);
      }
      return answer;
    });
    // A trip ends at a dump yard; it counts as that dump yard's collection of the day.
    s.route("POST", "/api/trip", StubServer.Access.USER, call -> {
      String dyId = call.param("dyId");
      if (!dyId.startsWith("DY") || !POINTS.containsKey(dyId)) throw new StubServer.Status(400, "Unknown dump yard " + dyId);
      String houses = call.param("houses");
      Collection c = new Collection();
      c.kind = "DY";
      c.referenceId = dyId;
      c.vehicleNumber = call.param("vehicleNumber");
      c.datetime = call.param("endTime");
      TRIPS.computeIfAbsent(call.user, u -> new CopyOnWriteArrayList<>()).add(Map.of("dyId", dyId,
          "vehicleNumber", c.vehicleNumber, "houses", houses.isEmpty() ? List.of() : List.of(houses.split(",")),
          "dryWeight", Double.parseDouble(call.param("dryWeight")), "wetWeight", Double.parseDouble(call.param("wetWeight")),
          "startTime", call.param("startTime"), "endTime", c.datetime));
      store(call.user, c);
      return Map.of("dyId", dyId, "accepted", true);
    });
    // One row a day of the month with the day's collections by kind.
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
