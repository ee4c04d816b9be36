// Stands in for the Google Directions web service (GET /maps/api/directions/json, signed URLs), which
// can't be reached here. The app reaches it through prefs.urlMaps.
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers a driving route between the two "lat,lng" points of a request signed with KEY: a path
 * that goes north or south first, then east or west, with distance and duration (40 km/h).
 */
public final class DirectionsServer {
    /** The URL-safe base64 signing key, the app's placeholder. */
    public static final String KEY = "YOUR_MAPS_CRYPTO_KEY";
    private final HttpServer http;

    private DirectionsServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/maps/api/directions/json", this::exchange);
    }

    public static DirectionsServer start(int port) throws IOException {
        DirectionsServer s = new DirectionsServer(port);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void exchange(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        Map<String, String> q = new HashMap<>();
        for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(kv.substring(0, eq), ApiServer.decode(kv.substring(eq + 1)));
        }
        int at = query.indexOf("&signature=");
        Map<String, Object> out = new HashMap<>();
        int code = 200;
        if (at < 0 || !sign(ex.getRequestURI().getRawPath() + "?" + query.substring(0, at)).equals(q.get("signature"))) {
            code = 403;
            out.put("status", "REQUEST_DENIED");
            out.put("error_message", "Invalid request signature");
        } else {
            // The real service also takes addresses and place names for origin and destination,
            // but this stub reads only "lat,lng" pairs and answers NOT_FOUND for anything else or
            // for coordinates out of range.
            double[] a = point(q.get("origin")), b = point(q.get("destination"));
            out.put("status", a == null || b == null ? "NOT_FOUND" : "OK");
            if (a != null && b != null) out.put("routes", List.of(route(a, b)));
        }
        out.putIfAbsent("routes", List.of());
        byte[] bytes = ApiServer.GSON.toJson(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static String sign(String pathAndQuery) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(Base64.getUrlDecoder().decode(KEY), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(pathAndQuery.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static double[] point(String s) {
        try {
            String[] p = s.split(",");
            double lat = Double.parseDouble(p[0]), lng = Double.parseDouble(p[1]);
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Unlike the Google service, whose routes follow roads and list turn-by-turn steps, every leg
     * here has an empty steps list and runs along the two-sided path below, with its duration
     * taken at a fixed 40 km/h.
     */
    private static Map<String, Object> route(double[] a, double[] b) {
        List<double[]> path = path(a[0], a[1], b[0], b[1]);
        double km = 0;
        for (int i = 1; i < path.size(); i++) km += RidesRoutes.km(place(path.get(i - 1)), place(path.get(i)));
        long meters = Math.round(km * 1000), seconds = Math.round(km / 40 * 3600);
        Map<String, Object> leg = Map.of("steps", List.of(), "start_location", latLng(a), "end_location", latLng(b),
            "distance", Map.of("value", meters, "text", String.format("%.1f km", km)),
            "duration", Map.of("value", seconds, "text", Math.max(1, seconds / 60) + " min"));
        return Map.of("bounds", Map.of("northeast", latLng(new double[]{Math.max(a[0], b[0]), Math.max(a[1], b[1])}),
                "southwest", latLng(new double[]{Math.min(a[0], b[0]), Math.min(a[1], b[1])})),
            "legs", List.of(leg), "overview_polyline", Map.of("points", encode(path)));
    }

    /** From a to the corner (b's latitude, a's longitude), then to b, a point every fifth of each side. */
    static List<double[]> path(double lat1, double lng1, double lat2, double lng2) {
        List<double[]> out = new ArrayList<>();
        for (int i = 0; i <= 5; i++) out.add(new double[]{lat1 + (lat2 - lat1) * i / 5, lng1});
        for (int i = 1; i <= 5; i++) out.add(new double[]{lat2, lng1 + (lng2 - lng1) * i / 5});
        return out;
    }

    private static RidesRoutes.Place place(double[] p) {
        return new RidesRoutes.Place("", p[0], p[1]);
    }

    private static Map<String, Double> latLng(double[] p) {
        return Map.of("lat", p[0], "lng", p[1]);
    }

    /** Google's encoded polyline format. */
    static String encode(List<double[]> path) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : path) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long d : new long[]{lat - lastLat, lng - lastLng}) {
                long v = d < 0 ? ~(d << 1) : d << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }
}
