/* Server replacement (stubs/): the rewards wallets, coins, deals, vouchers and histories. */
package stubs;

import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import stubs.StubServer.Call;
import stubs.StubServer.Status;

import static stubs.StubServer.Access.REWARDS;

public final class Rewards {
  static final int COINS_PER_COLLECTION = 10;
  private static final Map<String, Wallet> wallets = new ConcurrentHashMap<>();

  private static final class Wallet {
    String id, empId;
    int spent;
    final List<Map<String, String>> vouchers = new ArrayList<>();
    final List<Map<String, Object>> transactions = new ArrayList<>();

    /** Coins earned by the collections the server stored for the employee, less those spent. */
    int coins() {
      return Ghantagadi.COLLECTIONS.getOrDefault(empId, Map.of()).values().stream().mapToInt(List::size).sum()
          * COINS_PER_COLLECTION - spent;
    }
  }

  private Rewards() {
  }

  private static String status(Map<String, String> voucher) {
    return voucher.containsKey("claimed") ? "claimed"
        : LocalDate.parse(voucher.get("validTill")).isBefore(LocalDate.now()) ? "expired" : "active";
  }

  private static Wallet wallet(Call call) {
    Wallet w = wallets.get(call.param("walletId"));
    if (w == null) throw new Status(404, "Wallet not found");
    return w;
  }

  /** The wallet, whose coupon codes only its employee sees. */
  private static Wallet owned(Call call) {
    Wallet w = wallet(call);
    if (!w.empId.equals(call.param("empId"))) throw new Status(403, "This wallet belongs to another employee");
    return w;
  }

  static void register(StubServer s) {
    Map<String, List<Map<String, String>>> data = s.gson.fromJson(
        new InputStreamReader(Rewards.class.getResourceAsStream("/rewards.json")),
        new TypeToken<Map<String, List<Map<String, String>>>>() { }.getType());

    s.route("POST", "/rewards/employee/login", REWARDS, call -> wallets.values().stream()
        .filter(w -> w.empId.equals(call.param("empId"))).map(w -> Map.of("walletId", w.id)).findFirst().orElse(Map.of()));
    s.route("POST", "/rewards/employee/register", REWARDS, call -> {
      String empId = call.param("empId");
      if (!s.users.containsKey(empId)) throw new Status(404, "Unknown employee " + empId);
      if (List.of("firstName", "lastName", "address").stream().anyMatch(f -> call.param(f).isBlank())
          || !call.param("mobile").matches("\\d{10}") || !call.param("email").matches("[^@\\s]+@[^@\\s]+\\.\\w+")) {
        throw new Status(400, "Names, a 10-digit mobile number, an email and an address are needed");
      }
      synchronized (wallets) {
        if (wallets.values().stream().anyMatch(w -> w.empId.equals(empId))) {
          throw new Status(409, "This employee already has a wallet");
        }
        Wallet w = new Wallet();
        w.id = "W" + (1001 + wallets.size());
        w.empId = empId;
        wallets.put(w.id, w);
        return Map.of("walletId", w.id);
      }
    });
    s.route("GET", "/rewards/aboutCoins", REWARDS, call -> data.get("aboutCoins").stream()
        .map(a -> Map.of("title", a.get("title"), "description", String.format(a.get("description"), COINS_PER_COLLECTION)))
        .toList());
    s.route("GET", "/rewards/categories", REWARDS,
        call -> Map.of("coins", wallet(call).coins(), "categories", data.get("categories")));
    s.route("GET", "/rewards/deals", REWARDS, call -> data.get("deals").stream()
        .filter(d -> d.get("categoryId").equals(call.param("categoryId"))).toList());
    s.route("GET", "/rewards/offer", REWARDS, call -> deal(data, call));
    s.route("POST", "/rewards/redeem", REWARDS, call -> {
      Wallet w = wallet(call);
      Map<String, String> deal = deal(data, call);
      int price = Integer.parseInt(deal.get("coins"));
      synchronized (w) {
        int coins = w.coins();
        if (coins < price) throw new Status(400, "Not enough coins: this offer needs " + price + ", you have " + coins);
        w.spent += price;
        String today = LocalDate.now().toString();
        Map<String, String> voucher = new HashMap<>(Map.of("title", deal.get("title"), "date", today,
            "couponCode", UUID.randomUUID().toString().substring(0, 8).toUpperCase(),
            "validTill", LocalDate.now().plusDays(Integer.parseInt(deal.get("validDays"))).toString()));
        w.vouchers.add(voucher);
        w.transactions.add(Map.of("title", deal.get("title"), "coins", -price, "date", today, "balance", coins - price));
        return Map.of("couponCode", voucher.get("couponCode"));
      }
    });
    s.route("GET", "/rewards/vouchers", REWARDS, call -> owned(call).vouchers.stream()
        .filter(v -> status(v).equals(call.param("status"))).toList());
    // A shop takes a coupon: its voucher is claimed from then on.
    s.route("POST", "/rewards/voucher/claim", REWARDS, call -> {
      Map<String, String> v = wallets.values().stream().flatMap(w -> w.vouchers.stream())
          .filter(x -> x.get("couponCode").equals(call.param("couponCode"))).findFirst()
          .orElseThrow(() -> new Status(404, "Unknown coupon"));
      if (!status(v).equals("active")) throw new Status(400, "This coupon is " + status(v));
      v.put("claimed", LocalDate.now().toString());
      return v;
    });
    s.route("GET", "/rewards/redeemHistory", REWARDS, call -> owned(call).vouchers);
    s.route("GET", "/rewards/transactions", REWARDS, call -> wallet(call).transactions);
  }

  private static Map<String, String> deal(Map<String, List<Map<String, String>>> data, Call call) {
    return data.get("deals").stream().filter(d -> d.get("id").equals(call.param("dealId"))).findFirst()
        .orElseThrow(() -> new Status(404, "Deal not found"));
  }
}
