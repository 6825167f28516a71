/* Server replacement (stubs/): app versions, login, tokens and user details. */
package stubs;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import stubs.StubServer.Status;

import static stubs.StubServer.Access.*;

final class Accounts {
  private Accounts() {
  }

  static void register(StubServer s) {
    for (String name : s.settings.stringPropertyNames()) {
      if (!name.startsWith("sba.user.")) continue;
      String[] f = s.setting(name).split(",");
      s.users.put(name.substring(9), Map.of("password", f[0], "name", f[1], "empType", f[2],
          "mobile", f[3], "address", f[4], "empCode", f[5]));
    }
    Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    // The current version of an app: the setting sba.version.<appId>.
    s.route("GET", "/api/appVersion", OPEN, call -> {
      String appId = call.param("appId");
      String version = s.setting("sba.version." + appId);
      if (version == null) throw new Status(404, "Unknown app " + appId);
      return Map.of("appId", appId, "versionCode", Integer.parseInt(version));
    });
    s.route("POST", "/api/login", OPEN, call -> {
      String userId = call.param("userName");
      Map<String, String> user = s.users.get(userId);
      if (user == null || !user.get("password").equals(call.param("password"))) {
        throw new Status(401, "Invalid user name or password");
      }
      if (!user.get("empType").equals(call.param("empType"))) {
        throw new Status(401, "User is not of this employee type");
      }
      String refresh = UUID.randomUUID().toString();
      refreshTokens.put(refresh, userId);
      return Map.of("userId", userId, "empType", user.get("empType"), "token", s.issueToken(userId),
          "refreshToken", refresh);
    });
    s.route("POST", "/api/token", OPEN, call -> {
      String userId = refreshTokens.get(call.param("refreshToken"));
      if (userId == null) throw new Status(401, "Invalid refresh token");
      return Map.of("token", s.issueToken(userId));
    });
    s.route("GET", "/api/userDetails", USER, call -> {
      Map<String, String> user = s.users.get(call.user);
      return Map.of("userId", call.user, "name", user.get("name"), "empCode", user.get("empCode"),
          "mobile", user.get("mobile"), "address", user.get("address"), "empType", user.get("empType"));
    });
  }
}
