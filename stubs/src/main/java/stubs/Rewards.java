/* Server replacement (stubs/): the rewards wallets, coins, deals, vouchers and histories. */
package stubs;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import stubs.StubServer.Access;
import stubs.StubServer.Call;
import stubs.StubServer.Status;

public final class Rewards {
  static final int COINS_PER_COLLECTION = 10;
  /** Collections per employee, the source of the coins, until Ghantagadi exposes its own count. */
  public static final Map<String, Integer> collections = new ConcurrentHashMap<>();
  private static final Map<String, Wallet> wallets = new ConcurrentHashMap<>();

  private static final class Deal {
    String id, title, shop, description, terms;
    int coins, validDays;
  }

  private static final class Category {
    String id, name, description;
    List<Deal> deals;
  }

  private static final class Data {
    List<Map<String, String>> aboutCoins;
    List<Category> categories;
  }

  private static final class Voucher {
    String title, couponCode, date, validTill;
    int coins;
    boolean claimed;

    String status() {
      return claimed ? "claimed" : LocalDate.parse(validTill).isBefore(LocalDate.now()) ? "expired" : "active";
    }
  }

  private static final class Wallet {
    String id, empId;
    int spent;
    final List<Voucher> vouchers = new ArrayList<>();
    final List<Map<String, Object>> transactions = new ArrayList<>();

    int coins() {
      return collections.getOrDefault(empId, 0) * COINS_PER_COLLECTION - spent;
    }
  }

  private Rewards() {
  }

  private static Wallet byEmployee(String empId) {
    return wallets.values().stream().filter(w -> w.empId.equals(empId)).findFirst().orElse(null);
  }

  private static Wallet wallet(Call call) {
    Wallet w = wallets.get(call.param("walletId"));
    if (w == null) throw new Status(404, "Wallet not found");
    return w;
  }

  /** The wallet, shown with its coupon codes only to its own employee. */
  private static Wallet owned(Call call) {
    Wallet w = wallet(call);
    if (!w.empId.equals(call.param("empId"))) throw new Status(403, "This wallet belongs to another employee");
    return w;
  }

  static void register(StubServer s) {
    Data data = new Gson().fromJson(new InputStreamReader(
        Rewards.class.getResourceAsStream("/rewards.json"), StandardCharsets.UTF_8), Data.class);
    List<Map<String, String>> categories = data.categories.stream()
        .map(c -> Map.of("id", c.id, "name", c.name, "description", c.description)).toList();
    Map<String, Deal> deals = new ConcurrentHashMap<>();
    data.categories.forEach(c -> c.deals.forEach(d -> deals.put(d.id, d)));

    s.route("POST", "/rewards/employee/login", Access.REWARDS, call -> {
      Wallet w = byEmployee(call.param("empId"));
      return w == null ? Map.of() : Map.of("walletId", w.id);
    });
    s.route("POST", "/rewards/employee/register", Access.REWARDS, call -> {
      String empId = call.param("empId");
      if (!s.users.containsKey(empId)) throw new Status(404, "Unknown employee " + empId);
      for (String field : List.of("firstName", "lastName", "address")) {
        if (call.param(field).isBlank()) throw new Status(400, "Missing " + field);
      }
      if (!call.param("mobile").matches("\\d{10}")) throw new Status(400, "The mobile number needs 10 digits");
      if (!call.param("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Status(400, "Invalid email");
      synchronized (wallets) {
        if (byEmployee(empId) != null) throw new Status(409, "This employee already has a wallet");
        Wallet w = new Wallet();
        w.id = "W" + (1001 + wallets.size());
        w.empId = empId;
        wallets.put(w.id, w);
        return Map.of("walletId", w.id);
      }
    });
    s.route("GET", "/rewards/aboutCoins", Access.REWARDS, call -> data.aboutCoins.stream()
        .map(a -> Map.of("title", a.get("title"), "description", String.format(a.get("description"), COINS_PER_COLLECTION)))
        .toList());
    s.route("GET", "/rewards/categories", Access.REWARDS,
        call -> Map.of("coins", wallet(call).coins(), "categories", categories));
    s.route("GET", "/rewards/deals", Access.REWARDS, call -> data.categories.stream()
        .filter(c -> c.id.equals(call.param("categoryId"))).findFirst()
        .orElseThrow(() -> new Status(404, "Category not found")).deals);
    s.route("GET", "/rewards/offer", Access.REWARDS, call -> deal(deals, call));
    s.route("POST", "/rewards/redeem", Access.REWARDS, call -> {
      Wallet w = wallet(call);
      Deal d = deal(deals, call);
      synchronized (w) {
        int coins = w.coins();
        if (coins < d.coins) {
          throw new Status(400, "Not enough coins: this offer needs " + d.coins + ", you have " + coins);
        }
        w.spent += d.coins;
        Voucher v = new Voucher();
        v.title = d.title;
        v.coins = d.coins;
        v.couponCode = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        v.date = LocalDate.now().toString();
        v.validTill = LocalDate.now().plusDays(d.validDays).toString();
        w.vouchers.add(v);
        w.transactions.add(Map.of("title", d.title, "coins", -d.coins, "date", v.date, "balance", coins - d.coins));
        return Map.of("couponCode", v.couponCode);
      }
    });
    s.route("GET", "/rewards/vouchers", Access.REWARDS, call -> owned(call).vouchers.stream()
        .filter(v -> v.status().equals(call.param("status"))).toList());
    s.route("GET", "/rewards/redeemHistory", Access.REWARDS, call -> owned(call).vouchers);
    s.route("GET", "/rewards/transactions", Access.REWARDS, call -> wallet(call).transactions);
    // A shop takes a coupon.
    s.route("POST", "/rewards/voucher/claim", Access.REWARDS, call -> {
      Voucher v = wallets.values().stream().flatMap(w -> w.vouchers.stream())
          .filter(x -> x.couponCode.equals(call.param("couponCode"))).findFirst()
          .orElseThrow(() -> new Status(404, "Unknown coupon"));
      if (!v.status().equals("active")) throw new Status(400, "This coupon is " + v.status());
      v.claimed = true;
      return Map.of("title", v.title, "coins", v.coins);
    });
  }

  private static Deal deal(Map<String, Deal> deals, Call call) {
    Deal d = deals.get(call.param("dealId"));
    if (d == null) throw new Status(404, "Deal not found");
    return d;
  }
}
