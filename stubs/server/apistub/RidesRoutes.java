// Stands in for the passenger API's ride endpoints (scheduled services, history, a service's status,
// detail and positions, cancel, confirm, call the driver, confirm traveller, rate, services in process,
// shared services).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The customers' rides as Service JSON. The app's requests change them; advance() and markPaid()
 * play the driver's and the payment's side.
 */
public final class RidesRoutes {
    static final String[] STATUS = {"Unknown", "Pending", "Processing", "Attended", "Cancelled", "Error",
        "Confirmed", "In progress", "Finished", "No taxi", "Waiting for passenger", "Passenger absent",
        "Waiting for taxi confirmation", "Scheduled", "Failed", "Cancellation in progress"};
    static final Set<Integer> ACTIVE = Set.of(1, 2, 3, 6, 7, 10, 11, 12, 15), CANCELLABLE = Set.of(1, 2, 3, 6, 10, 12, 13),
        WITH_TAXI = Set.of(3, 6, 7, 8, 10, 11);
    static final int SHARED_REQUEST_MINUTES = 10;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy"), TIME = DateTimeFormatter.ofPattern("HH:mm");

    /** A named point. */
    public record Place(String name, double lat, double lng) {}

    private record Ride(ApiServer.Account owner, JsonObject json, LocalDateTime at, Place from, Place to) {}

    /** An open shared-service request and the service it created. */
    private record Request(JsonObject json, Ride ride, OffsetDateTime expires) {}

    private final Map<String, Ride> rides = new LinkedHashMap<>();
    private final Map<ApiServer.Account, Request> requests = new HashMap<>();
    private final Map<String, Deque<Integer>> plans = new HashMap<>();
    /** Shared-service stops a customer can ride from (SharedServices JSON). */
    public final List<JsonObject> sharedOrigins = new ArrayList<>();
    /** The channel where a ride with a taxi chats with its driver; none when null. */
    public ChatServer chat;
    private int nextId = 100, nextRequest = 1;
    private final ApiServer server;

    private RidesRoutes(ApiServer server) {
        this.server = server;
    }

    static void install(ApiServer s) {
        RidesRoutes r = new RidesRoutes(s);
        s.rides = r;
        r.seed(s.accounts.get(0));
        s.route("GET", "/v3/services/scheduled", true, q -> r.list(q.account, true));
        s.route("GET", "/services", true, r::history);
        s.route("POST", "/services", true, r::create);
        s.route("GET", "/services/in_process", true, q -> r.active(q.account).stream().findFirst()
            .orElseThrow(() -> new ApiServer.Fail(204, "No service in process")));
        s.route("GET", "/services/in_process_list", true, q -> r.active(q.account));
        s.route("GET", "/service/{id}", true, q -> r.poll(r.ride(q)));
        s.route("PUT", "/service/{id}/confirm", true, q -> r.confirm(r.ride(q)));
        s.route("POST", "/service/{id}/call_driver", true, q -> r.callDriver(r.ride(q)));
        s.route("GET", "/service/{id}/detail", true, q -> r.detail(r.ride(q)));
        s.route("GET", "/service/{id}/positions", true, q -> Map.of("positions", r.positions(r.ride(q))));
        s.route("PUT", "/service/{id}/cancel", true, q -> r.cancel(r.ride(q), q.form().getOrDefault("reason", "")));
        s.route("PUT", "/service/{id}/confirm_traveler", true, r::confirmTraveler);
        s.route("POST", "/service/{id}/rate", true, r::rate);
        s.route("GET", "/shared_services", true, q -> Map.of("shared_services", r.sharedOrigins));
        s.route("GET", "/shared_services/in_process", true, q -> r.openRequest(q.account) == null ? Map.of() : r.shared(r.requests.get(q.account)));
        s.route("GET", "/shared_service/{id}", true, r::sharedStatus);
        s.route("POST", "/shared_service/{id}/request", true, r::requestShared);
        s.route("DELETE", "/shared_service/{id}/request", true, r::cancelShared);
    }

    private void seed(ApiServer.Account demo) {
        Place sol = new Place("Puerta del Sol", 40.41692, -3.70348), atocha = new Place("Estación de Atocha", 40.40665, -3.68962),
            airport = new Place("Aeropuerto T4", 40.49181, -3.59373), retiro = new Place("Parque del Retiro", 40.41529, -3.68446);
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        markPaid(add(demo, false, 8, now.minusDays(9), retiro, sol).get("id").getAsString());
        markPaid(add(demo, false, 8, now.minusDays(4), sol, airport).get("id").getAsString());
        add(demo, false, 8, now.minusDays(1), atocha, retiro);
        add(demo, true, 13, now.plusDays(1).withHour(9).withMinute(30), sol, airport).addProperty("confirmation_required", true);
        for (Place p : List.of(sol, atocha)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", sharedOrigins.size() + 1);
            o.addProperty("permalink", "stop" + (sharedOrigins.size() + 1));
            o.addProperty("agrupacion", "Demo taxis");
            o.addProperty("latitude", p.lat);
            o.addProperty("longitude", p.lng);
            o.addProperty("address", p.name);
            sharedOrigins.add(o);
        }
    }

    /** Adds a customer's ride at the given time; a scheduled one has a "programacion". Its fare follows the distance. */
    public JsonObject add(ApiServer.Account owner, boolean scheduled, int status, LocalDateTime at, Place from, Place to) {
        String id = String.valueOf(nextId++);
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("permalink", "R" + id);
        s.addProperty("passengers", "1");
        s.addProperty("currency", "EUR");
        s.add("direccion", address(from));
        s.add("destination", address(to));
        s.addProperty("date", at.format(DATE));
        s.addProperty("time", at.format(TIME));
        if (scheduled) s.add("programacion", ApiServer.GSON.toJsonTree(Map.of("fecha", at.format(DATE), "hora", at.format(TIME))));
        Ride ride = new Ride(owner, s, at, from, to);
        rides.put(id, ride);
        charge(s, Math.round((3 + 1.1 * km(from, to)) * 100) / 100.0);
        setStatus(ride, status);
        return s;
    }

    /** The driver's side: moves the ride to a status; a taxi comes with the statuses that have one, and with it the
     * cancel penalty of the ride's agrupation. */
    public void advance(String id, int status) {
        setStatus(rides.get(id), status);
    }

    /** The driver's side over time: each status poll of the app moves the ride to the next of these statuses. */
    public void plan(String id, Integer... statuses) {
        plans.put(id, new ArrayDeque<>(List.of(statuses)));
    }

    /** The customer's ride as Service JSON. */
    public JsonObject service(ApiServer.Account a, String id) {
        return ride(a, id).json;
    }

    /** The payment's side: the ride is paid in full. */
    public void markPaid(String id) {
        JsonObject s = rides.get(id).json, n = s.getAsJsonObject("numeric_amounts");
        s.addProperty("paid", true);
        s.addProperty("can_be_paid", false);
        n.add("numeric_paid", n.get("numeric_total"));
        n.addProperty("numeric_pending", 0);
    }

    private void setStatus(Ride ride, int status) {
        JsonObject s = ride.json;
        s.addProperty("status_code", status);
        s.addProperty("status_name", STATUS[status]);
        s.addProperty("cancellable", CANCELLABLE.contains(status));
        // A prepaid ride is paid while it waits for its taxi; the others once finished.
        boolean prepaid = s.has("prepaid") && s.get("prepaid").getAsBoolean();
        s.addProperty("can_be_paid", !s.has("paid") && (status == 8 || prepaid && Set.of(1, 2, 13).contains(status))
            || s.has("cancellation_penalty") && status == 4);
        for (String k : List.of("origin_waypoints", "destination_waypoints"))
            if (s.has(k)) s.getAsJsonArray(k).forEach(w -> w.getAsJsonObject().addProperty("status", status));
        if (WITH_TAXI.contains(status) && !s.has("taxi")) {
            JsonElement penalty = s.has("agrupation") ? s.getAsJsonObject("agrupation").get("cancellation_penalty") : null;
            if (penalty != null) {
                s.addProperty("has_penalty", true);
                s.add("cancellation_penalty", ApiServer.GSON.toJsonTree(Map.of("amount",
                    String.format(Locale.ROOT, "%.2f", penalty.getAsDouble()), "currency", s.get("currency").getAsString())));
            }
            s.add("taxi", ApiServer.GSON.toJsonTree(Map.of("permalink", "taxi7", "name", "Luis Martín", "plate", "1234 KLM",
                "model", "Toyota Prius", "rating", 4.6, "latitude", String.valueOf(ride.from.lat + 0.004), "longitude", String.valueOf(ride.from.lng))));
            s.add("share", ApiServer.GSON.toJsonTree(Map.of("url", "http://127.0.0.1/share/" + s.get("permalink").getAsString())));
            if (chat == null) return;
            s.addProperty("show_chat", true);
            s.add("chat", ApiServer.GSON.toJsonTree(Map.of("url", chat.url(s.get("id").getAsString(), "customer"),
                "transport", "websocket", "pending_messages", 0)));
        }
    }

    private static JsonObject address(Place p) {
        JsonObject a = new JsonObject();
        a.addProperty("nombre", p.name);
        a.addProperty("calle", p.name);
        a.addProperty("localidad", "Madrid");
        a.addProperty("pais", "España");
        a.addProperty("latitud", String.valueOf(p.lat));
        a.addProperty("longitud", String.valueOf(p.lng));
        return a;
    }

    /** Sets what the ride costs, all of it pending. */
    private static void charge(JsonObject s, double total) {
        String text = String.format(Locale.ROOT, "%.2f €", total), zero = "0.00 €";
        s.add("amounts", ApiServer.GSON.toJsonTree(Map.of("amount", text, "gateway", zero, "toll", zero, "tip", zero,
            "total_amount_without_tip", text, "total", text)));
        JsonObject n = new JsonObject();
        for (String k : List.of("numeric_total", "numeric_amount", "numeric_total_amount_without_tip", "numeric_pending")) n.addProperty(k, total);
        for (String k : List.of("numeric_gateway", "numeric_toll", "numeric_other_amount", "numeric_paid", "numeric_tip")) n.addProperty(k, 0);
        n.add("extras", new JsonArray());
        s.add("numeric_amounts", n);
        JsonObject fare = new JsonObject();
        fare.add("breakdown", ApiServer.GSON.toJsonTree(List.of(Map.of("key", "amount", "label", "Fare", "value", text, "numeric", total))));
        s.add("calculated_fare", fare);
    }

    static double km(Place a, Place b) {
        double dLat = Math.toRadians(b.lat - a.lat), dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private List<JsonObject> list(ApiServer.Account a, boolean scheduled) {
        return rides.values().stream().filter(x -> x.owner == a && x.json.has("programacion") == scheduled)
            .sorted(Comparator.comparing(Ride::at)).map(Ride::json).toList();
    }

    /** Every ride but the scheduled ones still to come, newest first, one page at offset. */
    private Object history(ApiServer.Req q) {
        int limit, offset;
        try {
            limit = Integer.parseInt(q.query.getOrDefault("limit", "10"));
            offset = Integer.parseInt(q.query.getOrDefault("offset", "0"));
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail(422, "limit and offset must be numbers");
        }
        return rides.values().stream().filter(x -> x.owner == q.account && x.json.get("status_code").getAsInt() != 13)
            .sorted(Comparator.comparing(Ride::at).reversed()).skip(Math.max(offset, 0)).limit(Math.max(limit, 0)).map(Ride::json).toList();
    }

    /** A ride from the app's ServiceApplication: scheduled (13) when it has a departure_at, else pending (1). It
     * follows the rules of its agrupation: prepaid, the driver called through the IVR, a cancel penalty, a reason to cancel. */
    private Object create(ApiServer.Req q) {
        JsonObject b = q.json(), o = b.getAsJsonObject("direccion"), d = b.getAsJsonObject("destination");
        if (o == null || ApiServer.str(b, "agrupacion_id").isEmpty()) throw ApiServer.Fail.invalid("Invalid data", List.of("Origin and agrupation can't be blank"));
        JsonObject type = server.wallet.byId(ApiServer.str(b, "agrupacion_id"));
        Place from = new Place(ApiServer.str(o, "nombre"), o.get("latitud").getAsDouble(), o.get("longitud").getAsDouble());
        Place to = d == null ? from : new Place(ApiServer.str(b, "destination_address"), d.get("latitud").getAsDouble(), d.get("longitud").getAsDouble());
        String at = ApiServer.str(b, "departure_at");
        JsonObject s = add(q.account, !at.isEmpty(), at.isEmpty() ? 1 : 13,
            at.isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(at, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), from, to);
        for (String k : List.of("agrupacion_id", "fare", "num_passengers", "extras", "languages", "preferred_taxi_permalink", "tip"))
            if (b.has(k)) s.add(k, b.get(k));
        s.addProperty("passengers", ApiServer.str(b, "num_passengers"));
        s.add("agrupation", type.deepCopy());
        if (b.has("fare")) s.getAsJsonObject("agrupation").add("fare", b.get("fare"));
        for (String k : List.of("prepaid", "use_ivr_to_call_taxi")) if (type.has(k)) s.add(k, type.get(k));
        advance(s.get("id").getAsString(), s.get("status_code").getAsInt());
        return s;
    }

    /** The customer's rides in process; a shared request's ride is followed through the request until a taxi takes it. */
    private List<JsonObject> active(ApiServer.Account a) {
        return rides.values().stream().filter(x -> x.owner == a && ACTIVE.contains(status(x))
                && !(status(x) <= 2 && requests.values().stream().anyMatch(r -> r.ride == x)))
            .sorted(Comparator.comparing(Ride::at).reversed()).map(Ride::json).toList();
    }

    private Ride ride(ApiServer.Req q) {
        return ride(q.account, q.path.get("id"));
    }

    private Ride ride(ApiServer.Account a, String id) {
        Ride r = rides.get(id);
        if (r == null || r.owner != a) throw new ApiServer.Fail(404, "Service not found");
        return r;
    }

    private static int status(Ride r) {
        return r.json.get("status_code").getAsInt();
    }

    private JsonObject detail(Ride r) {
        JsonObject d = new JsonObject();
        for (String k : List.of("id", "permalink", "status_code", "status_name", "characteristics", "programacion", "taxi", "direccion",
            "destination", "can_be_paid", "customer_cancellation_reason", "numeric_amounts", "currency", "date", "time",
            "customer_rate", "has_penalty", "cancellable", "cancellation_penalty", "show_no_taxi_message_incentivator", "agrupation")) if (r.json.has(k)) d.add(k, r.json.get(k));
        d.addProperty("num_passengers", 1);
        if (r.json.has("paid")) d.addProperty("ticket_pdf_url", "http://127.0.0.1/tickets/" + r.json.get("permalink").getAsString() + ".pdf");
        return d;
    }

    /** Where the taxi went: for a finished ride, the way from origin to destination. */
    private List<String> positions(Ride r) {
        List<String> out = new ArrayList<>();
        if (status(r) == 8) for (double[] p : DirectionsServer.path(r.from.lat, r.from.lng, r.to.lat, r.to.lng))
            out.add(String.format(Locale.ROOT, "%.5f,%.5f", p[0], p[1]));
        return out;
    }

    private JsonObject poll(Ride r) {
        Integer next = plans.getOrDefault(r.json.get("id").getAsString(), new ArrayDeque<>()).poll();
        if (next != null) setStatus(r, next);
        return r.json;
    }

    /** The customer has seen the taxi assigned to the ride. */
    private JsonObject confirm(Ride r) {
        if (status(r) != 3) throw new ApiServer.Fail(422, "Only an attended service can be confirmed");
        setStatus(r, 6);
        return r.json;
    }

    /** The IVR rings the driver of a ride that has one. */
    private Object callDriver(Ride r) {
        if (!WITH_TAXI.contains(status(r))) throw new ApiServer.Fail(422, "This service has no driver to call");
        return Map.of("message", "Calling your driver");
    }

    private Object cancel(Ride r, String reason) {
        if (!CANCELLABLE.contains(status(r))) throw new ApiServer.Fail(422, "This service can't be cancelled");
        JsonObject s = r.json;
        s.addProperty("customer_cancellation_reason", reason);
        s.addProperty("confirmation_required", false);
        JsonElement penalty = s.has("has_penalty") && s.get("has_penalty").getAsBoolean() ? s.getAsJsonObject("cancellation_penalty").get("amount") : null;
        if (penalty != null && penalty.getAsDouble() > 0) charge(s, penalty.getAsDouble());
        else s.remove("cancellation_penalty");
        setStatus(r, 4);
        requests.values().removeIf(x -> x.ride == r);
        return Map.of("message", "Service cancelled");
    }

    private Object confirmTraveler(ApiServer.Req q) {
        Ride r = ride(q);
        if (!q.form().getOrDefault("traveler_id", "").equals(ApiServer.str(q.account.client, "id")))
            throw new ApiServer.Fail(403, "Only the traveller can confirm this service");
        if (status(r) != 13 || !r.json.has("confirmation_required") || !r.json.get("confirmation_required").getAsBoolean())
            throw new ApiServer.Fail(422, "This service needs no confirmation");
        r.json.addProperty("confirmation_required", false);
        return Map.of("message", "Traveller confirmed");
    }

    private Object rate(ApiServer.Req q) {
        Ride r = ride(q);
        int stars;
        try {
            stars = Integer.parseInt(q.query.getOrDefault("stars", ""));
        } catch (NumberFormatException e) {
            stars = 0;
        }
        if (stars < 1 || stars > 5) throw new ApiServer.Fail(422, "Stars must be 1 to 5");
        if (status(r) != 8) throw new ApiServer.Fail(422, "Only finished services can be rated");
        r.json.add("customer_rate", ApiServer.GSON.toJsonTree(Map.of("rate", stars)));
        return Map.of("message", "Thanks for your rating");
    }

    /** The customer's open shared request; one whose service ended is dropped. */
    private Request openRequest(ApiServer.Account a) {
        Request open = requests.get(a);
        if (open != null && !ACTIVE.contains(status(open.ride))) requests.remove(a);
        return requests.get(a);
    }

    private Map<String, JsonObject> shared(Request r) {
        return Map.of("service", r.ride.json, "shared_service_request", r.json);
    }

    private Request requestOn(ApiServer.Req q) {
        Request r = openRequest(q.account);
        if (r == null || !r.json.get("shared_service_id").getAsString().equals(q.path.get("id")))
            throw new ApiServer.Fail(404, "No request on this shared service");
        return r;
    }

    /** Polled by the app: a request still pending at its expiry ends with no taxi (422). */
    private Object sharedStatus(ApiServer.Req q) {
        Request r = requestOn(q);
        if (OffsetDateTime.now().isAfter(r.expires) && status(r.ride) <= 2) {
            setStatus(r.ride, 9);
            r.json.addProperty("status", "expired");
            requests.remove(q.account);
            throw new ApiServer.Fail(422, "The request has expired");
        }
        return shared(r);
    }

    private Object requestShared(ApiServer.Req q) {
        JsonObject origin = sharedOrigins.stream().filter(o -> o.get("id").getAsString().equals(q.path.get("id"))).findFirst()
            .orElseThrow(() -> new ApiServer.Fail(404, "Unknown shared service"));
        JsonObject b = q.json();
        if (ApiServer.str(b, "destination_latitude").isEmpty() || ApiServer.str(b, "destination_longitude").isEmpty())
            throw ApiServer.Fail.invalid("Invalid data", List.of("Destination can't be blank"));
        if (openRequest(q.account) != null) throw new ApiServer.Fail(422, "You already have a shared ride in process");
        Place from = new Place(ApiServer.str(origin, "address"), origin.get("latitude").getAsDouble(), origin.get("longitude").getAsDouble());
        Place to = new Place(ApiServer.str(b, "destination_address"), b.get("destination_latitude").getAsDouble(), b.get("destination_longitude").getAsDouble());
        Ride ride = rides.get(add(q.account, false, 1, LocalDateTime.now(), from, to).get("id").getAsString());
        // The customer's stops on the shared service, with the ride's status: the traveller its QR names.
        JsonObject stop = new JsonObject();
        stop.addProperty("traveler", ApiServer.str(q.account.client, "name"));
        stop.addProperty("traveler_id", ApiServer.str(q.account.client, "id"));
        stop.addProperty("traveler_type", "Customer");
        ends(stop, "", from, to);
        for (String k : List.of("origin_waypoints", "destination_waypoints")) ride.json.add(k, ApiServer.GSON.toJsonTree(List.of(stop)));
        setStatus(ride, 1);
        OffsetDateTime expires = OffsetDateTime.now().plusMinutes(SHARED_REQUEST_MINUTES).withNano(0);
        JsonObject req = new JsonObject();
        req.addProperty("id", nextRequest++);
        req.add("shared_service_id", origin.get("id"));
        req.addProperty("petitioner_class", "Customer");
        req.addProperty("status", "pending");
        req.addProperty("status_label", "Pending");
        req.addProperty("expires_at", expires.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        ends(req, "origin_", from, to);
        Request r = new Request(req, ride, expires);
        requests.put(q.account, r);
        return shared(r);
    }

    /** The trip's two ends: the origin's keys start with the prefix, the destination's with destination_. */
    private static void ends(JsonObject o, String origin, Place from, Place to) {
        o.addProperty(origin + "address", from.name);
        o.addProperty(origin + "latitude", String.valueOf(from.lat));
        o.addProperty(origin + "longitude", String.valueOf(from.lng));
        o.addProperty("destination_address", to.name);
        o.addProperty("destination_latitude", String.valueOf(to.lat));
        o.addProperty("destination_longitude", String.valueOf(to.lng));
    }

    private Object cancelShared(ApiServer.Req q) {
        Request r = requestOn(q);
        cancel(r.ride, "");
        r.json.addProperty("status", "cancelled");
        return Map.of("message", "Your shared ride request has been cancelled");
    }
}
