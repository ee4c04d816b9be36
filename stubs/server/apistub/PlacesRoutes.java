// Stands in for the passenger API's favourites, last addresses and geocoding (see ApiServer).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Favourites and last addresses per account; geocoding searches a small address table. */
final class PlacesRoutes {
    /** Street, number, locality, province, latitude, longitude and, for a named place, its name. */
    private static final String[][] TABLE = {
        {"Calle Mayor", "10", "Madrid", "Madrid", "40.41655", "-3.70790"},
        {"Gran Vía", "28", "Madrid", "Madrid", "40.42003", "-3.70383"},
        {"Calle de Alcalá", "42", "Madrid", "Madrid", "40.41888", "-3.69705"},
        {"Paseo del Prado", "8", "Madrid", "Madrid", "40.41381", "-3.69212"},
        {"Calle de Atocha", "50", "Madrid", "Madrid", "40.41190", "-3.69980"},
        {"Calle Mayor", "5", "Alcalá de Henares", "Madrid", "40.48197", "-3.36535"},
        {"Avenida de la Hispanidad", "", "Madrid", "Madrid", "40.49181", "-3.59373", "Aeropuerto T4"},
    };
    /** Reverse geocoding answers the table's addresses within this many metres. */
    private static final double REVERSE_RADIUS = 500;

    private final List<JsonObject> addresses = new ArrayList<>();
    private final Map<ApiServer.Account, List<JsonObject>> favorites = new HashMap<>();
    private final Map<ApiServer.Account, List<JsonObject>> lastAddresses = new HashMap<>();
    private int nextId = 1;

    static void install(ApiServer s) {
        PlacesRoutes p = new PlacesRoutes();
        for (String[] row : TABLE) p.addresses.add(address(row));
        // The demo customer's earlier trips, under the names they were ordered with.
        List<JsonObject> trips = new ArrayList<>();
        for (int i : new int[] {1, 3}) {
            JsonObject a = p.addresses.get(i).deepCopy();
            a.addProperty("nombre", label(a));
            trips.add(a);
        }
        p.lastAddresses.put(s.accounts.get(0), trips);
        s.route("GET", "/favorites", true, r -> p.favoritesOf(r.account));
        s.route("POST", "/favorites", true, p::create);
        s.route("PUT", "/favorite/{id}", true, p::update);
        s.route("DELETE", "/favorite/{id}", true, p::delete);
        s.route("GET", "/companies/favorites", true, p::companyFavorites);
        s.route("GET", "/last_addresses", true, r -> p.lastAddresses.getOrDefault(r.account, List.of()));
        s.route("GET", "/geocode/search", true, p::search);
        s.route("POST", "/geocode/reverse", true, p::reverse);
    }

    /** A street address as calle, numero and localidad; only a named place has a nombre. */
    private static JsonObject address(String[] row) {
        JsonObject a = new JsonObject();
        if (row.length > 6) a.addProperty("nombre", row[6]);
        a.addProperty("calle", row[0]);
        if (!row[1].isEmpty()) a.addProperty("numero", row[1]);
        a.addProperty("localidad", row[2]);
        a.addProperty("provincia", row[3]);
        a.addProperty("pais", "España");
        a.addProperty("latitud", row[4]);
        a.addProperty("longitud", row[5]);
        return a;
    }

    /** The address as a line: a named place's name, else its street and number. */
    private static String label(JsonObject a) {
        if (a.has("nombre")) return ApiServer.str(a, "nombre");
        return ApiServer.str(a, "calle") + (a.has("numero") ? ", " + ApiServer.str(a, "numero") : "");
    }

    private List<JsonObject> favoritesOf(ApiServer.Account a) {
        return favorites.computeIfAbsent(a, k -> new ArrayList<>());
    }

    private JsonObject favorite(ApiServer.Req r) {
        return favoritesOf(r.account).stream().filter(f -> ApiServer.str(f, "id").equals(r.path.get("id")))
                .findFirst().orElseThrow(() -> new ApiServer.Fail(404, "Favorite not found"));
    }

    private static JsonObject favorito(ApiServer.Req r) {
        JsonElement f = r.json().get("favorito");
        if (f == null || !f.isJsonObject()) throw new ApiServer.Fail(400, "favorito is missing");
        return f.getAsJsonObject();
    }

    /** Only one favourite is the default: making one the default clears the others. */
    private void setDefault(ApiServer.Account a, JsonObject favorite, boolean isDefault) {
        if (isDefault) favoritesOf(a).forEach(f -> f.addProperty("default_favorite", false));
        favorite.addProperty("default_favorite", isDefault);
    }

    private static Map<String, String> message(String text) {
        return Map.of("message", text);
    }

    private Object create(ApiServer.Req r) {
        JsonObject b = favorito(r);
        List<String> errors = new ArrayList<>();
        String text = ApiServer.str(b, "direccion");
        if (ApiServer.str(b, "alias").isBlank()) errors.add("Alias can't be blank");
        try {
            // With no text, the favourite is named after the address geocoded at its position.
            List<JsonObject> at = near(Double.parseDouble(ApiServer.str(b, "lat")), Double.parseDouble(ApiServer.str(b, "lng")));
            if (text.isBlank() && !at.isEmpty()) text = label(at.get(0));
        } catch (NumberFormatException e) {
            errors.add("Position is not valid");
        }
        if (text.isBlank()) errors.add("Address can't be blank");
        if (!errors.isEmpty()) throw ApiServer.Fail.invalid("Invalid data", errors);
        JsonObject address = new JsonObject();
        address.addProperty("nombre", text);
        address.addProperty("calle", text);
        address.addProperty("latitud", ApiServer.str(b, "lat"));
        address.addProperty("longitud", ApiServer.str(b, "lng"));
        address.addProperty("datos_extra", ApiServer.str(b, "datos_extra"));
        JsonObject f = new JsonObject();
        f.addProperty("id", String.valueOf(nextId++));
        f.addProperty("alias", ApiServer.str(b, "alias").trim());
        f.add("address", address);
        setDefault(r.account, f, b.has("default_favorite") && b.get("default_favorite").getAsBoolean());
        favoritesOf(r.account).add(f);
        return message("Favorite created");
    }

    private Object update(ApiServer.Req r) {
        JsonObject f = favorite(r), b = favorito(r);
        if (b.has("alias")) {
            if (ApiServer.str(b, "alias").isBlank()) throw ApiServer.Fail.invalid("Invalid data", List.of("Alias can't be blank"));
            f.addProperty("alias", ApiServer.str(b, "alias").trim());
        }
        if (b.has("default_favorite")) setDefault(r.account, f, b.get("default_favorite").getAsBoolean());
        return message("Favorite updated");
    }

    private Object delete(ApiServer.Req r) {
        favoritesOf(r.account).remove(favorite(r));
        return message("Favorite deleted");
    }

    /** A company account shares its favourites with its employees; others belong to no company. */
    private Object companyFavorites(ApiServer.Req r) {
        JsonArray companies = new JsonArray();
        if (r.account.client.has("is_company") && r.account.client.get("is_company").getAsBoolean()) {
            JsonObject c = new JsonObject();
            c.addProperty("name", ApiServer.str(r.account.client, "name"));
            c.add("favorites", ApiServer.GSON.toJsonTree(favoritesOf(r.account)));
            companies.add(c);
        }
        return companies;
    }

    private static String plain(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static double lat(JsonObject a) {
        return Double.parseDouble(ApiServer.str(a, "latitud"));
    }

    private static double lng(JsonObject a) {
        return Double.parseDouble(ApiServer.str(a, "longitud"));
    }

    /** Metres between two points on the Earth. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private static Map<String, List<JsonObject>> answer(List<JsonObject> found) {
        return Map.of("addresses", found);
    }

    /** Addresses holding every word of the text, nearest to near[...] first when it is given. */
    private Object search(ApiServer.Req r) {
        String text = plain(r.query.getOrDefault("address", "")).trim();
        if (text.isEmpty()) throw ApiServer.Fail.invalid("Invalid data", List.of("Address can't be blank"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : addresses) {
            String where = plain(String.join(" ", ApiServer.str(a, "nombre"), ApiServer.str(a, "calle"), ApiServer.str(a, "numero"),
                ApiServer.str(a, "localidad"), ApiServer.str(a, "provincia")));
            boolean all = true;
            for (String word : text.split("[\\s,]+")) all &= where.contains(word);
            if (all) found.add(a);
        }
        String lat = r.query.get("near[latitude]"), lng = r.query.get("near[longitude]");
        if (lat != null && lng != null) {
            double la = Double.parseDouble(lat), ln = Double.parseDouble(lng);
            found.sort(Comparator.comparingDouble(a -> distance(la, ln, lat(a), lng(a))));
        }
        return answer(found);
    }

    private Object reverse(ApiServer.Req r) {
        JsonElement p = r.json().get("position");
        if (p == null || !p.isJsonObject()) throw ApiServer.Fail.invalid("Invalid data", List.of("Position can't be blank"));
        return answer(near(p.getAsJsonObject().get("latitude").getAsDouble(), p.getAsJsonObject().get("longitude").getAsDouble()));
    }

    /** The table's addresses within REVERSE_RADIUS of the point, nearest first. */
    private List<JsonObject> near(double la, double ln) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : addresses) if (distance(la, ln, lat(a), lng(a)) <= REVERSE_RADIUS) found.add(a);
        found.sort(Comparator.comparingDouble(a -> distance(la, ln, lat(a), lng(a))));
        return found;
    }
}
