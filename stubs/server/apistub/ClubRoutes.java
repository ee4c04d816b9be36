// Stands in for the club part of the passenger API server: promos near a point, the merchants' own
// promos (multipart uploads) and their business profiles.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Promos live in WalletRoutes.promos. A promo shows in the club once validated and running; its
 * place, hours and phone are its merchant's. Merchants publish only with a complete profile.
 */
public final class ClubRoutes {
    public static final String GYM_PHONE = "+34600555666";
    static final int MAX_BANNERS = 6;
    private static final String[] PROFILE = {"plus_club_visible_name", "plus_club_description", "plus_club_address"};

    final ApiServer s;
    final WalletRoutes w;
    /** Business profiles (RequestProfilePlus keys, with "tags" as TagsPromo) by customer id. */
    final Map<Integer, JsonObject> profiles = new HashMap<>();
    private int banners;

    private ClubRoutes(ApiServer s, WalletRoutes w) {
        this.s = s;
        this.w = w;
        s.configurations.get(ApiServer.PERMALINK).add("plus_club", JsonParser.parseString(
            "{\"plus_club\": true, \"plus_club_agrupation\": \"" + ApiServer.AGRUPATION_ID + "\", \"help_link\": \"https://example.com/club\","
            + " \"tags\": [{\"id\": \"1\", \"name\": \"Food\"}, {\"id\": \"2\", \"name\": \"Shops\"}, {\"id\": \"3\", \"name\": \"Leisure\"}]}"));
        JsonObject gym = JsonParser.parseString("{\"id\": 3, \"name\": \"Demo Gym\", \"email\": \"gym@example.com\", "
            + "\"plus_club\": true, \"plus_club_completion\": 100, \"permalink\": \"9a7d3c10\"}").getAsJsonObject();
        gym.addProperty("phone", GYM_PHONE);
        s.accounts.add(new ApiServer.Account(gym, ApiServer.DEMO_PASSWORD));
        profile(2, "Demo Shop", "Coffee and breakfast", "Calle Mayor 1, Madrid", 40.4155, -3.7074, "1");
        profile(3, "Demo Gym", "Fitness club", "Calle de Alcala 200, Madrid", 40.4300, -3.6700, "3");
        promo(2, "Coffee", 10, true, "1");
        promo(2, "Lunch menu", 15, true, "1");
        promo(2, "Breakfast", 10, true, "1", "2");
        promo(2, "Dinner", 20, false, "1");
        promo(3, "Membership", 25, true, "3");
    }

    static void install(ApiServer s, WalletRoutes w) {
        ClubRoutes c = new ClubRoutes(s, w);
        s.route("POST", "/promos", true, c::search);
        s.route("GET", "/promo/{id}", true, r -> c.detail(c.find(r.path.get("id"))));
        s.route("POST", "/promo", true, r -> c.save(r, null));
        s.route("PUT", "/promo/{id}", true, r -> c.save(r, c.own(r)));
        s.route("DELETE", "/promo/{id}", true, r -> {
            w.promos.remove(c.own(r));
            return Map.of("message", "Promo deleted");
        });
        s.route("GET", "/customer/plus_club", true, r -> c.profileOf(c.member(r)));
        s.route("PUT", "/customer/plus_club", true, c::updateProfile);
    }

    /** Validated, running promos of the club with any of the tags, within distance km, by order. */
    private Object search(ApiServer.Req r) {
        Map<String, String> f = r.form();
        if (!ApiServer.AGRUPATION_ID.equals(f.get("agrupacion_id"))) throw new ApiServer.Fail(404, "Unknown club " + f.get("agrupacion_id"));
        double lat = Double.parseDouble(f.get("latitude")), lng = Double.parseDouble(f.get("longitude"));
        List<String> tags = f.getOrDefault("tags", "").isEmpty() ? List.of() : Arrays.asList(f.get("tags").split(","));
        double distance = f.getOrDefault("distance", "").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(f.get("distance"));
        Comparator<JsonObject> order = switch (f.getOrDefault("order", "")) {
            case "proximity" -> Comparator.comparingDouble(p -> km(p, lat, lng));
            case "recent" -> Comparator.comparing((JsonObject p) -> ApiServer.str(p, "begins_at")).reversed();
            case "discount" -> Comparator.comparingInt((JsonObject p) -> p.get("discount").getAsInt()).reversed();
            default -> throw new ApiServer.Fail(422, "Unknown order " + f.get("order"));
        };
        List<JsonObject> found = w.promos.stream().filter(p -> WalletRoutes.applicable(p) && km(p, lat, lng) <= distance
                && (tags.isEmpty() || ApiServer.GSON.fromJson(p.get("tag_ids"), List.class).stream().anyMatch(tags::contains)))
            .sorted(order).toList();
        int offset = Integer.parseInt(f.getOrDefault("offset", "0")), limit = Integer.parseInt(f.getOrDefault("limit", "50"));
        return WalletRoutes.page(found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size())));
    }

    private double km(JsonObject promo, double lat, double lng) {
        JsonObject p = profiles.get(promo.get("owner_id").getAsInt());
        double dLat = Math.toRadians(lat - Double.parseDouble(ApiServer.str(p, "plus_club_latitude")));
        double dLng = Math.toRadians(lng - Double.parseDouble(ApiServer.str(p, "plus_club_longitude"))) * Math.cos(Math.toRadians(lat));
        return 6371 * Math.hypot(dLat, dLng);
    }

    private JsonObject find(String id) {
        return w.promos.stream().filter(p -> ApiServer.str(p, "id").equals(id)).findFirst()
            .orElseThrow(() -> new ApiServer.Fail(404, "Unknown promo " + id));
    }

    private JsonObject own(ApiServer.Req r) {
        JsonObject p = find(r.path.get("id"));
        if (!WalletRoutes.owns(r, p)) throw new ApiServer.Fail(403, "This promo is not yours");
        return p;
    }

    /** The promo with its merchant's place, hours and phone, its tags and the tags it may take. */
    private JsonObject detail(JsonObject promo) {
        int owner = promo.get("owner_id").getAsInt();
        JsonObject p = profiles.get(owner), d = promo.deepCopy();
        d.addProperty("store_description", ApiServer.str(p, "plus_club_description"));
        d.addProperty("latitude", ApiServer.str(p, "plus_club_latitude"));
        d.addProperty("longitude", ApiServer.str(p, "plus_club_longitude"));
        d.add("opening_hours", p.get("plus_club_opening_hours"));
        s.accounts.stream().filter(a -> a.client.get("id").getAsInt() == owner).findFirst()
            .ifPresent(a -> d.addProperty("phone", ApiServer.str(a.client, "phone")));
        d.addProperty("share_url", s.url() + "/promo/" + ApiServer.str(promo, "id"));
        d.add("tags", tags(promo.getAsJsonArray("tag_ids")));
        d.add("assignable_tags", clubTags());
        return d;
    }

    /** POST /promo (promo null) or PUT promo/{id}: multipart fields, tag_ids[] and delete_banner[] in the query. */
    private Object save(ApiServer.Req r, JsonObject promo) {
        JsonObject profile = profiles.get(WalletRoutes.id(r));
        if (promo == null && (profile == null || completion(profile) < 100))
            throw new ApiServer.Fail(403, "Complete your business profile first");
        Map<String, List<String>> f = multipart(r.body);
        JsonObject p = promo == null ? new JsonObject() : promo.deepCopy();
        for (String key : new String[] {"description", "begins_at", "ends_at"})
            if (f.containsKey(key)) p.addProperty(key, key.equals("description") ? f.get(key).get(0) : date(f.get(key).get(0)));
        if (f.containsKey("discount")) p.addProperty("discount", Integer.parseInt(f.get("discount").get(0)));
        if (r.query.containsKey("tag_ids[]")) p.add("tag_ids", ApiServer.GSON.toJsonTree(r.query.get("tag_ids[]").split(",")));
        List<String> gone = Arrays.asList(r.query.getOrDefault("delete_banner[]", "").split(","));
        JsonArray kept = new JsonArray();
        if (promo != null) promo.getAsJsonArray("banners").forEach(b -> { if (!gone.contains(ApiServer.str(b.getAsJsonObject(), "id"))) kept.add(b); });
        List<String> added = f.getOrDefault("banners[]", List.of());
        if (kept.size() + added.size() > MAX_BANNERS) throw new ApiServer.Fail(422, "Up to " + MAX_BANNERS + " banners");
        if (f.containsKey("front_banner")) p.add("front_banner", banner());
        if (!p.has("front_banner")) throw new ApiServer.Fail(422, "The main image is missing");
        List<String> errors = new ArrayList<>();
        if (ApiServer.str(p, "description").isBlank()) errors.add("Description can't be blank");
        if (!p.has("discount") || p.get("discount").getAsInt() < 5 || p.get("discount").getAsInt() > 100) errors.add("Discount must be 5-100");
        if (!p.has("begins_at") || !p.has("ends_at")) errors.add("Dates can't be blank");
        if (!errors.isEmpty()) throw ApiServer.Fail.invalid("Invalid promo", errors);
        added.forEach(a -> kept.add(banner()));
        p.add("banners", kept);
        if (promo == null) {
            p.addProperty("id", String.valueOf(w.promos.stream().mapToInt(x -> Integer.parseInt(ApiServer.str(x, "id"))).max().orElse(0) + 1));
            p.addProperty("owner_id", WalletRoutes.id(r));
            p.addProperty("name", ApiServer.str(profile, "plus_club_visible_name"));
            p.addProperty("address", ApiServer.str(profile, "plus_club_address"));
            w.promos.add(0, p);
        } else w.promos.set(w.promos.indexOf(promo), p);
        return detail(p);
    }

    private JsonObject banner() {
        JsonObject b = new JsonObject();
        b.addProperty("id", String.valueOf(++banners));
        b.addProperty("medium", s.url() + "/banners/" + banners + ".jpg");
        b.addProperty("original", s.url() + "/banners/" + banners + ".jpg");
        return b;
    }

    private ApiServer.Account member(ApiServer.Req r) {
        if (!r.account.client.get("plus_club").getAsBoolean()) throw new ApiServer.Fail(403, "Not a Plus Club member");
        return r.account;
    }

    private JsonObject profileOf(ApiServer.Account a) {
        JsonObject out = new JsonObject();
        out.add("plus_club", profiles.get(a.client.get("id").getAsInt()));
        out.add("plus_club_completion", a.client.get("plus_club_completion"));
        return out;
    }

    private Object updateProfile(ApiServer.Req r) {
        ApiServer.Account a = member(r);
        JsonObject body = r.json(), p = new JsonObject();
        for (String key : PROFILE) p.addProperty(key, ApiServer.str(body, key));
        p.addProperty("plus_club_latitude", ApiServer.str(body, "plus_club_latitude"));
        p.addProperty("plus_club_longitude", ApiServer.str(body, "plus_club_longitude"));
        p.add("plus_club_opening_hours", body.get("plus_club_opening_hours"));
        p.add("tags", tags(body.has("tag_ids") ? body.getAsJsonArray("tag_ids") : new JsonArray()));
        profiles.put(a.client.get("id").getAsInt(), p);
        a.client.addProperty("plus_club_completion", completion(p));
        return profileOf(a);
    }

    /** Share of the six parts filled: name, description, address, place, an open day, a tag. */
    static int completion(JsonObject p) {
        int filled = 0;
        for (String key : PROFILE) if (!ApiServer.str(p, key).isBlank()) filled++;
        if (!ApiServer.str(p, "plus_club_latitude").isBlank() && !ApiServer.str(p, "plus_club_longitude").isBlank()) filled++;
        JsonElement hours = p.get("plus_club_opening_hours");
        if (hours != null && hours.isJsonObject() && hours.getAsJsonObject().entrySet().stream().anyMatch(d -> {
            JsonObject day = d.getValue().getAsJsonObject();
            return !ApiServer.str(day, "from").isBlank() && !ApiServer.str(day, "to").isBlank() && ApiServer.str(day, "closed").isEmpty();
        })) filled++;
        if (!p.getAsJsonArray("tags").isEmpty()) filled++;
        return Math.round(filled * 100f / 6);
    }

    private JsonArray clubTags() {
        return s.configurations.get(ApiServer.PERMALINK).getAsJsonObject("plus_club").getAsJsonArray("tags");
    }

    private JsonArray tags(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonElement tag = null;
            for (JsonElement t : clubTags()) if (ApiServer.str(t.getAsJsonObject(), "id").equals(id.getAsString())) tag = t;
            if (tag == null) throw new ApiServer.Fail(422, "Unknown tag " + id.getAsString());
            out.add(tag);
        }
        return out;
    }

    private void profile(int owner, String name, String description, String address, double lat, double lng, String tag) {
        JsonObject p = new JsonObject();
        p.addProperty("plus_club_visible_name", name);
        p.addProperty("plus_club_description", description);
        p.addProperty("plus_club_address", address);
        p.addProperty("plus_club_latitude", String.valueOf(lat));
        p.addProperty("plus_club_longitude", String.valueOf(lng));
        JsonObject hours = new JsonObject();
        for (int day = 0; day < 7; day++)
            hours.add(String.valueOf(day), JsonParser.parseString(day == 0 ? "{\"closed\": \"1\"}" : "{\"from\": \"08:00\", \"to\": \"20:00\"}"));
        p.add("plus_club_opening_hours", hours);
        JsonArray ids = new JsonArray();
        ids.add(tag);
        p.add("tags", tags(ids));
        profiles.put(owner, p);
    }

    private void promo(int owner, String name, int discount, boolean validated, String... tags) {
        JsonObject p = new JsonObject();
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        p.addProperty("id", String.valueOf(w.promos.size() + 1));
        p.addProperty("owner_id", owner);
        p.addProperty("name", name);
        p.addProperty("description", name + " at " + discount + "% off");
        p.addProperty("discount", discount);
        p.addProperty("address", ApiServer.str(profiles.get(owner), "plus_club_address"));
        p.addProperty("begins_at", now.minus(1, ChronoUnit.DAYS).toString());
        p.addProperty("ends_at", now.plus(30, ChronoUnit.DAYS).toString());
        if (validated) p.addProperty("validated_at", now.toString());
        p.add("tag_ids", ApiServer.GSON.toJsonTree(tags));
        p.add("front_banner", banner());
        p.add("banners", new JsonArray());
        w.promos.add(p);
    }

    private static String date(String text) {
        return WalletRoutes.parse(text).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** Field name to values of a multipart/form-data body; a file part's value is its file name. */
    static Map<String, List<String>> multipart(String body) {
        Map<String, List<String>> out = new HashMap<>();
        if (body.indexOf("\r\n") < 0) return out;
        Pattern name = Pattern.compile("; name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : body.split(Pattern.quote(body.substring(0, body.indexOf("\r\n"))))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Matcher n = name.matcher(part.substring(0, head)), fn = file.matcher(part.substring(0, head));
            if (!n.find()) continue;
            String value = fn.find() ? fn.group(1) : part.substring(head + 4, part.length() - 2);
            out.computeIfAbsent(n.group(1), k -> new ArrayList<>()).add(value);
        }
        return out;
    }
}
