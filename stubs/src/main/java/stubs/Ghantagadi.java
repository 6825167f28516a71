/* Server replacement (stubs/): the calls of the Ghantagadi screens. */
package stubs;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Ghantagadi {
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
}
