// Stands in for the wallet part of the passenger API server: agrupations with accounting, balances,
// movements, top-ups, credit transfers and the merchants' promos.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each customer has a wallet per agrupation (its account_id), created empty on first use. Top-ups
 * are billing: the gateway answers unpaid (code 6) unless test code sets {@link #paid}.
 */
public final class WalletRoutes {
    public static final String SHOP_PHONE = "+34600333444", SHOP_PERMALINK = "5b0c8e21";
    static final int PAGE = 10;
    /** Billing: set only by test code. */
    public static volatile boolean paid;
    private static final DateTimeFormatter AT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"), IN = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX]");

    final ApiServer s;
    final List<JsonObject> agrupations = new ArrayList<>();
    final Map<String, Wallet> wallets = new HashMap<>();
    /** Ride groups ("" holds the top ones) and their members by group id; agrupations by transport locator. */
    final Map<String, List<JsonObject>> groups = new HashMap<>();
    final Map<String, JsonObject> locators = new HashMap<>();
    /** Promo JSON with the id of the customer who owns it under "owner_id". */
    final List<JsonObject> promos = new ArrayList<>();
    private final Map<String, Object[]> charges = new HashMap<>();

    static final class Wallet {
        final int id;
        double balance;
        /** Newest first. */
        final List<JsonObject> movements = new ArrayList<>();

        Wallet(int id) { this.id = id; }
    }

    private WalletRoutes(ApiServer s) {
        this.s = s;
        s.configurations.get(ApiServer.PERMALINK).add("wallet", JsonParser.parseString(
            "{\"enabled\": true, \"minimum_amount\": 5, \"maximum_amount\": 100, \"step\": 5}"));
        agrupations.add(agrupation(ApiServer.AGRUPATION_ID, "Demo Taxi", 40.4168, -3.7038, 50));
        agrupations.add(agrupation("449", "Demo Airport Taxi", 40.4983, -3.5676, 20));
        agrupations.get(0).add("extras", JsonParser.parseString("[{\"key\": \"pet\", \"description\": \"Pet friendly\", \"show\": true}]"));
        agrupations.get(0).addProperty("tip_incentive", true);
        agrupations.get(0).addProperty("tip_step", 0.5);
        // Ride rules that orders of a service type take (RidesRoutes): the reason a cancellation asks, the driver called
        // through the IVR, rides paid before the taxi comes and a cancel penalty once a taxi is assigned.
        agrupations.get(0).addProperty("cancellation_reason_required", true);
        agrupations.get(0).addProperty("use_ivr_to_call_taxi", true);
        agrupations.get(1).addProperty("prepaid", true);
        agrupations.get(1).addProperty("cancellation_penalty", 3.5);
        JsonObject group = agrupation("450", "Demo Groups", 40.4168, -3.7038, 50), premium = agrupation("452", "Demo Premium", 40.4168, -3.7038, 50);
        group.addProperty("related_agrupations", true);
        premium.addProperty("can_pay_customer_default_payment", false);
        premium.addProperty("rate", 1.5);
        JsonObject van = agrupation("451", "Demo Van", 40.4168, -3.7038, 50);
        van.addProperty("reference_required", true);
        groups.put("", List.of(group));
        groups.put("450", List.of(van, premium));
        locators.put("ALSA1234", agrupation("453", "Alsa Transfer", 40.4168, -3.7038, 50));
        JsonObject shop = JsonParser.parseString("{\"id\": 2, \"name\": \"Demo Shop\", \"email\": \"shop@example.com\", "
            + "\"plus_club\": true, \"plus_club_completion\": 100, \"rating\": \"5.0\"}").getAsJsonObject();
        shop.addProperty("phone", SHOP_PHONE);
        shop.addProperty("permalink", SHOP_PERMALINK);
        s.accounts.add(new ApiServer.Account(shop, ApiServer.DEMO_PASSWORD));
        Wallet demo = wallet(1, ApiServer.AGRUPATION_ID);
        for (int day = 12; day > 0; day--) move(demo, 5, "Top-up", Instant.now().minus(day, ChronoUnit.DAYS));
        move(wallet(2, ApiServer.AGRUPATION_ID), 50, "Top-up", Instant.now().minus(1, ChronoUnit.DAYS));
    }

    static WalletRoutes install(ApiServer s) {
        WalletRoutes w = new WalletRoutes(s);
        s.route("POST", "/v4/agrupations/search", true, w::search);
        s.route("GET", "/account/balance/{id}", true, r -> {
            JsonObject b = new JsonObject();
            b.addProperty("amount", w.wallet(r).balance);
            return b;
        });
        s.route("GET", "/account/movements/{id}", true, w::movements);
        s.route("GET", "/account/info", true, r -> JsonParser.parseString(
            "[{\"name\": \"Top-up\", \"description\": \"Credit added with a payment method\"},"
            + "{\"name\": \"Transfer\", \"description\": \"Credit sent to or received from another customer\"}]"));
        s.route("GET", "/customer/recharge_methods/{agrupacion_id}", true, w::rechargeMethods);
        s.route("GET", "/customer/recharge/{agrupacion_id}/tokenized", true, w::charge);
        s.route("GET", "/wallet/charges/{id}", true, w::pay);
        s.route("POST", "/customer/transfer_credit", true, w::transfer);
        s.route("GET", "/customer/plus_club/promos", true, r -> {
            List<JsonObject> own = w.promos.stream().filter(p -> owns(r, p)).toList();
            int offset = Integer.parseInt(r.query.getOrDefault("offset", "0")), limit = Integer.parseInt(r.query.getOrDefault("limit", "10"));
            return page(own.subList(Math.min(offset, own.size()), Math.min(offset + limit, own.size())));
        });
        s.route("GET", "/customer/promos", true, r -> page(w.promos.stream()
            .filter(p -> owns(r, p) && (!"true".equals(r.query.get("applicable")) || applicable(p))).toList()));
        return w;
    }

    private static JsonObject agrupation(String id, String name, double lat, double lng, double km) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("name", name);
        a.addProperty("currency", "EUR");
        a.addProperty("can_pay_customer_default_payment", true);
        a.addProperty("latitude", lat);
        a.addProperty("longitude", lng);
        a.addProperty("radius_km", km);
        a.addProperty("rate", 1);
        return a;
    }

    /** The agrupation with the id: listed, a group's member or a locator's. */
    JsonObject byId(String id) {
        List<JsonObject> all = new ArrayList<>(agrupations);
        groups.values().forEach(all::addAll);
        all.addAll(locators.values());
        return all.stream().filter(a -> ApiServer.str(a, "id").equals(id)).findFirst()
            .orElseThrow(() -> new ApiServer.Fail(422, "Unknown agrupation " + id));
    }

    /** Agrupations whose area holds the origin; with accounting, the customer's account and balance. For a ride
     * (no accounting) also the groups, priced for the route: nested lists a group's members, alsa_locator the
     * agrupation of a transport booking, at must be to come. */
    private Object search(ApiServer.Req r) {
        double lat = Double.parseDouble(r.query.get("origin_latitude")), lng = Double.parseDouble(r.query.get("origin_longitude"));
        boolean ride = !"true".equals(r.query.get("accounting"));
        String at = r.query.get("at"), locator = r.query.get("alsa_locator");
        if (at != null && !LocalDateTime.parse(at, AT).isAfter(LocalDateTime.now())) throw new ApiServer.Fail(422, "The time must be to come");
        List<JsonObject> found = new ArrayList<>(agrupations);
        if ("true".equals(r.query.get("nested"))) found = groups.getOrDefault(r.query.get("agrupation_id"), List.of());
        else if (locator != null && !locators.containsKey(locator)) throw new ApiServer.Fail(422, "Unknown locator " + locator);
        else if (locator != null) found = List.of(locators.get(locator));
        else if (ride) found.addAll(groups.get(""));
        JsonArray out = new JsonArray();
        for (JsonObject a : found) {
            double dLat = Math.toRadians(lat - a.get("latitude").getAsDouble());
            double dLng = Math.toRadians(lng - a.get("longitude").getAsDouble()) * Math.cos(Math.toRadians(lat));
            if (6371 * Math.hypot(dLat, dLng) > a.get("radius_km").getAsDouble()) continue;
            JsonObject c = a.deepCopy();
            if (!ride) {
                Wallet w = wallet(id(r), ApiServer.str(a, "id"));
                c.addProperty("account_id", w.id);
                JsonObject b = new JsonObject();
                b.addProperty("amount", w.balance);
                c.add("balance", b);
            } else if (r.query.containsKey("destination_latitude") && !c.has("related_agrupations")) {
                double km = RidesRoutes.km(new RidesRoutes.Place("", lat, lng), new RidesRoutes.Place("",
                    Double.parseDouble(r.query.get("destination_latitude")), Double.parseDouble(r.query.get("destination_longitude"))));
                double amount = Math.round((3 + 1.1 * km) * c.get("rate").getAsDouble() * 100) / 100.0, booked = amount + 2;
                c.add("fare", ApiServer.GSON.toJsonTree(Map.of("type", "fixed", "currency", "EUR", "amount", amount,
                    "scheduled", String.format(java.util.Locale.ROOT, "%.2f", booked), "scheduled_amount", booked)));
            }
            out.add(c);
        }
        return out;
    }

    /** newer_than: every movement from that date on; else a page older than older_than (or now). */
    private Object movements(ApiServer.Req r) {
        Wallet w = wallet(r);
        String newer = r.query.get("newer_than"), older = r.query.get("older_than");
        return w.movements.stream().filter(m -> {
            Instant at = Instant.parse(ApiServer.str(m, "date"));
            return newer != null ? !at.isBefore(parse(newer)) : older == null || at.isBefore(parse(older));
        }).limit(newer != null ? Long.MAX_VALUE : PAGE).toList();
    }

    private Object rechargeMethods(ApiServer.Req r) {
        String id = r.path.get("agrupacion_id");
        wallet(id(r), id);
        JsonArray out = new JsonArray();
        String[][] methods = {{"tokenized", "Saved card", "/customer/recharge/" + id + "/tokenized"},
            {"webview", "Card payment page", "/recharge/" + id}, {"share", "Ask someone to pay", "/recharge/" + id}};
        for (String[] m : methods) {
            JsonObject o = new JsonObject();
            o.addProperty("type", m[0]);
            o.addProperty("name", m[1]);
            o.addProperty("url", s.url() + m[2]);
            out.add(o);
        }
        return out;
    }

    /** A pending top-up of amount within the wallet limits; answers the gateway url that charges it. */
    private Object charge(ApiServer.Req r) {
        double amount = Double.parseDouble(r.query.getOrDefault("amount", "0"));
        JsonObject limits = s.configurations.get(ApiServer.PERMALINK).getAsJsonObject("wallet");
        if (amount < limits.get("minimum_amount").getAsDouble() || amount > limits.get("maximum_amount").getAsDouble())
            throw new ApiServer.Fail(422, "The amount is out of the wallet limits");
        String id = String.valueOf(charges.size() + 1);
        charges.put(id, new Object[] {wallet(id(r), r.path.get("agrupacion_id")), amount});
        JsonObject out = new JsonObject();
        out.addProperty("url", s.url() + "/wallet/charges/" + id);
        return out;
    }

    private Object pay(ApiServer.Req r) {
        Object[] c = charges.get(r.path.get("id"));
        if (c == null) throw new ApiServer.Fail(404, "Unknown charge");
        JsonObject out = new JsonObject();
        if (!paid) {
            out.addProperty("code", 6);
            out.addProperty("data", "Payment declined");
            return out;
        }
        charges.remove(r.path.get("id"));
        move((Wallet) c[0], (Double) c[1], "Top-up", Instant.now());
        out.addProperty("code", 0);
        return out;
    }

    /** Moves the amount from the sender's wallet to the recipient's (by permalink) in the agrupation. */
    private Object transfer(ApiServer.Req r) {
        Map<String, String> f = r.form();
        String agrupation = f.getOrDefault("agrupacion_id", "");
        double amount;
        try {
            amount = Double.parseDouble(f.getOrDefault("amount", "").replace(',', '.'));
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail(422, "Invalid amount");
        }
        ApiServer.Account to = s.accounts.stream()
            .filter(a -> ApiServer.str(a.client, "permalink").equals(f.get("recipient"))).findFirst()
            .orElseThrow(() -> new ApiServer.Fail(404, "Unknown recipient"));
        Wallet from = wallet(id(r), agrupation);
        if (amount <= 0) throw new ApiServer.Fail(422, "Invalid amount");
        if (from.balance < amount) throw new ApiServer.Fail(422, "Insufficient balance");
        move(from, -amount, "Transfer to " + ApiServer.str(to.client, "name"), Instant.now());
        move(wallet(to.client.get("id").getAsInt(), agrupation), amount,
            "Transfer from " + ApiServer.str(r.account.client, "name"), Instant.now());
        return Map.of("message", "Transfer done");
    }

    private void move(Wallet w, double amount, String concept, Instant at) {
        w.balance += amount;
        JsonObject m = new JsonObject();
        m.addProperty("id", w.id + "-" + (w.movements.size() + 1));
        m.addProperty("account_id", w.id);
        m.addProperty("date", at.truncatedTo(ChronoUnit.SECONDS).toString());
        m.addProperty("concept", concept);
        m.addProperty("amount", amount);
        w.movements.add(0, m);
    }

    Wallet wallet(int customer, String agrupation) {
        if (agrupations.stream().noneMatch(a -> ApiServer.str(a, "id").equals(agrupation)))
            throw new ApiServer.Fail(404, "Unknown agrupation " + agrupation);
        return wallets.computeIfAbsent(customer + "/" + agrupation, k -> new Wallet(100 + wallets.size()));
    }

    private Wallet wallet(ApiServer.Req r) {
        return wallet(id(r), r.path.get("id"));
    }

    static int id(ApiServer.Req r) {
        return r.account.client.get("id").getAsInt();
    }

    static boolean owns(ApiServer.Req r, JsonObject promo) {
        return promo.get("owner_id").getAsInt() == id(r);
    }

    /** Validated and running today. */
    static boolean applicable(JsonObject p) {
        Instant now = Instant.now();
        return p.has("validated_at") && !now.isBefore(Instant.parse(ApiServer.str(p, "begins_at")))
            && now.isBefore(Instant.parse(ApiServer.str(p, "ends_at")));
    }

    static JsonObject page(List<JsonObject> promos) {
        JsonObject out = new JsonObject();
        out.add("promos", ApiServer.GSON.toJsonTree(promos));
        return out;
    }

    static Instant parse(String date) {
        return OffsetDateTime.parse(date, IN).toInstant();
    }
}
