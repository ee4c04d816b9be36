// Stands in for the passenger API's nearest-taxis endpoint: free taxis driving round the asked position.
package apistub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Three free taxis, each on its own circle round the position, a lap every two minutes. */
final class TaxisRoutes {
    static final String[][] TAXIS = {{"taxi3", "Ana Ruiz", "1111 BCD", "Seat León"}, {"taxi5", "Pedro Gil", "2222 FGH", "Skoda Octavia"},
        {"taxi9", "Marta Sanz", "3333 JKL", "Kia Niro"}};

    static void install(ApiServer s) {
        s.route("GET", "/taxis/nearest", true, r -> {
            double lat = Double.parseDouble(r.query.get("latitude")), lng = Double.parseDouble(r.query.get("longitude"));
            double turn = 2 * Math.PI * (System.currentTimeMillis() % 120_000) / 120_000;
            List<Map<String, Object>> taxis = new ArrayList<>();
            for (int i = 0; i < TAXIS.length; i++) {
                double m = 300 * (i + 1), a = turn + i * 2 * Math.PI / 3;
                taxis.add(Map.of("permalink", TAXIS[i][0], "name", TAXIS[i][1], "license", TAXIS[i][2], "plate", TAXIS[i][2],
                    "model", TAXIS[i][3], "rating", 4.5, "latitude", String.valueOf(lat + m * Math.sin(a) / 111_320),
                    "longitude", String.valueOf(lng + m * Math.cos(a) / (111_320 * Math.cos(Math.toRadians(lat)))),
                    "distance", (int) m + " m", "time", (i + 1) + " min"));
            }
            return Map.of("taxis", taxis);
        });
    }
}
