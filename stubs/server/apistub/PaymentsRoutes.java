// Stands in for the passenger API's payment endpoints: the customer's payment methods, the methods an
// agrupation offers and a ride takes, the gateway pages and the Redsys card exchange.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each customer's payment methods (Payment JSON). Charging is billing: the gateway pages end on a
 * "_ko" body id and the Redsys calls answer ERROR_REDSYS unless a test has set pays. A charge that
 * goes through pays the ride (RidesRoutes.markPaid) or stores the card.
 */
public final class PaymentsRoutes {
    static final int PAYMENT_OK = 0, TOKEN_NEEDED = 1, ERROR_REDSYS = 6, MISSING_DS_ORDER = 8, NOT_FOUND_TRANSACTION = 9;
    /** What the agrupation offers: class name, then name. */
    private static final Map<String, String> OFFER = Map.of("redsys", "Credit card", "suscriber", "Subscriber account",
        "prepaid", "Wallet", "cash", "Cash");
    /** Whether charges go through; only tests set it. */
    public volatile boolean pays;
    private final ApiServer s;
    private final Map<ApiServer.Account, List<JsonObject>> methods = new HashMap<>();
    /** A Redsys order waiting for the web service's answer: the ride it pays, or null to store a card. */
    private record Order(ApiServer.Account account, String service) {}
    private final Map<String, Order> orders = new HashMap<>();
    private int nextId = 1;

    private PaymentsRoutes(ApiServer s) {
        this.s = s;
    }

    static void install(ApiServer s) {
        PaymentsRoutes p = new PaymentsRoutes(s);
        s.payments = p;
        p.add(s.accounts.get(0), "cash");
        p.card(s.accounts.get(0), "4548812049400004", "3012");
        s.route("GET", "/customer/payment_methods", true, q -> p.list(q.account, Boolean.parseBoolean(q.query.get("only_cards"))));
        s.route("PUT", "/customer/default_payment_method", true, p::setDefault);
        s.route("DELETE", "/customer/payment_method", true, p::delete);
        s.route("PUT", "/customer/payment_method", true, p::addMethod);
        s.route("GET", "/payments/available_for_agrupation", true, p::toAdd);
        s.route("GET", "/payments/available", true, p::forRide);
        s.route("GET", "/payments/redsys/card", true, q -> page(p.pays && p.add(q.account, "redsys") != null));
        s.route("GET", "/payments/redsys/{service}/{method}", true, p::redsys);
        s.route("GET", "/payments/pay/{service}/{method}", false, p::payPage);
        s.route("POST", "/payments/redsys/dummy", true, p::dummy);
        s.route("POST", "/payments/redsys/process_response_ws", true, p::processResponse);
    }

    private List<JsonObject> of(ApiServer.Account a) {
        return methods.computeIfAbsent(a, k -> new ArrayList<>());
    }

    /** A new method of that class; the first one is the default. */
    private JsonObject add(ApiServer.Account a, String className) {
        JsonObject m = new JsonObject();
        m.addProperty("id", "m" + nextId++);
        m.addProperty("class_name", className);
        m.addProperty("name", OFFER.get(className));
        m.addProperty("default", of(a).isEmpty());
        of(a).add(m);
        return m;
    }

    /** The methods as the app reads them; the default one can't be deleted. */
    private Map<String, JsonArray> list(ApiServer.Account a, boolean onlyCards) {
        JsonArray out = new JsonArray();
        for (JsonObject m : of(a)) {
            if (onlyCards && !ApiServer.str(m, "class_name").equals("redsys")) continue;
            JsonObject c = m.deepCopy();
            c.addProperty("can_be_deleted", !m.get("default").getAsBoolean());
            out.add(c);
        }
        return Map.of("payments", out);
    }

    private JsonObject method(ApiServer.Account a, String id) {
        return of(a).stream().filter(m -> ApiServer.str(m, "id").equals(id)).findFirst()
            .orElseThrow(() -> new ApiServer.Fail(404, "Payment method not found"));
    }

    private Object setDefault(ApiServer.Req q) {
        JsonObject chosen = method(q.account, q.query.get("id"));
        for (JsonObject m : of(q.account)) m.addProperty("default", m == chosen);
        return list(q.account, false);
    }

    private Object delete(ApiServer.Req q) {
        JsonObject m = method(q.account, q.query.get("id"));
        if (m.get("default").getAsBoolean()) throw new ApiServer.Fail(422, "The default payment method can't be deleted");
        of(q.account).remove(m);
        return list(q.account, false);
    }

    /** Adds a method of an offered class by its id; cards come only through the gateway page. */
    private Object addMethod(ApiServer.Req q) {
        String id = q.query.getOrDefault("id", "");
        if (!OFFER.containsKey(id)) throw new ApiServer.Fail(404, "Payment method not offered");
        if (id.equals("redsys")) throw new ApiServer.Fail(422, "Cards are added through the payment gateway");
        if (of(q.account).stream().anyMatch(m -> ApiServer.str(m, "class_name").equals(id)))
            throw new ApiServer.Fail(422, "This payment method is already added");
        add(q.account, id);
        return list(q.account, false);
    }

    /** What the customer can still add: every card, the other classes once. */
    private Object toAdd(ApiServer.Req q) {
        String agrupation = q.query.getOrDefault("agrupacion_id", "");
        if (!s.configurations.containsKey(agrupation) && !agrupation.equals(ApiServer.AGRUPATION_ID))
            throw new ApiServer.Fail(404, "Unknown agrupation " + agrupation);
        JsonArray out = new JsonArray();
        OFFER.keySet().stream().sorted().forEach(c -> {
            if (!c.equals("redsys") && of(q.account).stream().anyMatch(m -> ApiServer.str(m, "class_name").equals(c))) return;
            JsonObject p = new JsonObject();
            p.addProperty("id", c);
            p.addProperty("class_name", c);
            p.addProperty("name", OFFER.get(c));
            if (c.equals("redsys")) p.addProperty("url", s.url() + "/payments/redsys/card");
            out.add(p);
        });
        return Map.of("payments", out);
    }

    /** The customer's methods that can pay the ride now (not cash), each with the page that pays it. */
    private Object forRide(ApiServer.Req q) {
        String id = q.query.getOrDefault("servicio_id", "");
        if (!s.rides.service(q.account, id).get("can_be_paid").getAsBoolean())
            throw new ApiServer.Fail(422, "This service has nothing to pay");
        JsonArray out = new JsonArray();
        for (JsonObject m : of(q.account)) {
            String c = ApiServer.str(m, "class_name");
            if (c.equals("cash")) continue;
            JsonObject p = m.deepCopy();
            p.addProperty("url", s.url() + (c.equals("redsys") ? "/payments/redsys/" : "/payments/pay/") + id + "/" + ApiServer.str(m, "id"));
            out.add(p);
        }
        return Map.of("payments", out);
    }

    /** Pays the ride when charges go through. */
    private boolean charge(ApiServer.Account a, String service) {
        s.rides.service(a, service);
        if (pays) s.rides.markPaid(service);
        return pays;
    }

    private static ApiServer.Html page(boolean ok) {
        return new ApiServer.Html("<html><body id=\"payment_" + (ok ? "ok" : "ko") + "\">"
            + (ok ? "Payment done" : "Payment refused") + "</body></html>");
    }

    /** With a tip it is the app's send_to_gateway call; without, the gateway page a WebView opens. */
    private Object redsys(ApiServer.Req q) {
        String service = q.path.get("service");
        method(q.account, q.path.get("method"));
        if (!q.query.containsKey("tip")) return page(charge(q.account, service));
        JsonObject n = s.rides.service(q.account, service).getAsJsonObject("numeric_amounts");
        double amount = n.get("numeric_pending").getAsDouble() + Double.parseDouble(q.query.get("tip"));
        return pays ? order(q.account, service, Math.round(amount * 100)) : answer(ERROR_REDSYS, null);
    }

    /** The page PayViewActivity opens: no token, the method names its customer. */
    private Object payPage(ApiServer.Req q) {
        ApiServer.Account a = methods.entrySet().stream()
            .filter(e -> e.getValue().stream().anyMatch(m -> ApiServer.str(m, "id").equals(q.path.get("method"))))
            .map(Map.Entry::getKey).findFirst().orElseThrow(() -> new ApiServer.Fail(404, "Payment method not found"));
        return page(charge(a, q.path.get("service")));
    }

    /** A card check (amount 0) whose approval stores the card. */
    private Object dummy(ApiServer.Req q) {
        if (!q.form().getOrDefault("id", "").equals("redsys")) throw new ApiServer.Fail(404, "Not a card payment");
        return pays ? order(q.account, null, 0) : answer(ERROR_REDSYS, null);
    }

    /** A signed DATOSENTRADA for the web service, as a RedsysModel in data. */
    private JsonObject order(ApiServer.Account a, String service, long cents) {
        String id = String.format("%04dPAY", nextId++);
        orders.put(id, new Order(a, service));
        String xml = "<DATOSENTRADA><DS_MERCHANT_AMOUNT>" + cents + "</DS_MERCHANT_AMOUNT><DS_MERCHANT_ORDER>" + id
            + "</DS_MERCHANT_ORDER><DS_MERCHANT_MERCHANTCODE>999008881</DS_MERCHANT_MERCHANTCODE><DS_MERCHANT_CURRENCY>978"
            + "</DS_MERCHANT_CURRENCY><DS_MERCHANT_TRANSACTIONTYPE>0</DS_MERCHANT_TRANSACTIONTYPE>"
            + "<DS_MERCHANT_TERMINAL>1</DS_MERCHANT_TERMINAL></DATOSENTRADA>";
        return answer(TOKEN_NEEDED, ApiServer.GSON.toJson(Map.of("xml", xml, "signature", RedsysServer.sign(xml))));
    }

    /** Reads the web service's reply: an authorised operation pays its ride or stores its card. */
    private Object processResponse(ApiServer.Req q) {
        String reply = q.form().getOrDefault("response", "");
        if (!pays || !"0".equals(RedsysServer.tag(reply, "CODIGO"))) return answer(ERROR_REDSYS, null);
        String id = RedsysServer.tag(reply, "Ds_Order");
        if (id == null) return answer(MISSING_DS_ORDER, null);
        Order o = orders.get(id);
        if (o == null || o.account != q.account) return answer(NOT_FOUND_TRANSACTION, null);
        orders.remove(id);
        if (Integer.parseInt(RedsysServer.tag(reply, "Ds_Response")) >= 100) return answer(ERROR_REDSYS, null);
        if (o.service != null) s.rides.markPaid(o.service);
        else card(q.account, RedsysServer.tag(reply, "Ds_Card_Number"), RedsysServer.tag(reply, "Ds_ExpiryDate"));
        return answer(PAYMENT_OK, null);
    }

    /** A stored card named by its last digits; expiry is YYMM. */
    private void card(ApiServer.Account a, String pan, String expiry) {
        JsonObject card = add(a, "redsys");
        card.addProperty("name", "Card ····" + pan.substring(pan.length() - 4));
        card.add("expiration_date", ApiServer.GSON.toJsonTree(Map.of("month", Integer.parseInt(expiry.substring(2)),
            "year", 2000 + Integer.parseInt(expiry.substring(0, 2)))));
    }

    private static JsonObject answer(int code, String data) {
        JsonObject n = new JsonObject();
        n.addProperty("code", code);
        n.addProperty("data", data);
        return n;
    }
}
