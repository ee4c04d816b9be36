// Stands in for the passenger API's account endpoints: sign-up and activation, Google login,
// password recovery, availability checks, profile, privacy renewal, account removal, FCM tokens.
package apistub;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import static apistub.ApiServer.str;

/** Sign-ups wait for the activation code they were issued before they can log in. */
public final class AccountRoutes {
    private final ApiServer s;
    private final Map<ApiServer.Account, String> pending = new HashMap<>();
    private final Map<String, ApiServer.Account> googleUsers = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 100;
    /** FCM registration tokens per account. */
    public final Map<ApiServer.Account, Set<String>> fcmTokens = new HashMap<>();
    /** The e-mails a password reset was sent to. */
    public final List<String> recoveries = new ArrayList<>();
    /** The file name of the last picture each account uploaded. */
    public final Map<ApiServer.Account, String> pictures = new HashMap<>();

    private AccountRoutes(ApiServer s) {
        this.s = s;
    }

    static void install(ApiServer s) {
        AccountRoutes a = new AccountRoutes(s);
        s.accountRoutes = a;
        s.route("POST", "/customer/signup", false, a::signup);
        s.route("POST", "/customer/confirm", false, a::confirm);
        s.route("POST", "/customer/resend_activation_code", false, a::resend);
        s.route("POST", "/customer/google_login", false, a::googleLogin);
        s.route("POST", "/customer/recover_password", false, a::recover);
        s.route("GET", "/customer/available/telefono", false, r -> a.available(a.phoneTaken(r.query.get("value"))));
        s.route("GET", "/customer/available/email", false, r -> a.available(a.find(r.query.get("value"), true) != null));
        s.route("PUT", "/customer/renew_privacy", true, r -> {
            r.account.client.addProperty("renew_privacy", false);
            return message("Privacy policy accepted");
        });
        s.route("PUT", "/customer/update_profile", true, a::updateProfile);
        s.route("PUT", "/customer/request_remove_account", true, a::remove);
        s.route("PUT", "/customer/fcm_token", true, r -> {
            String token = str(r.json(), "token");
            if (token.isBlank()) throw new ApiServer.Fail(422, "token can't be blank");
            a.fcmTokens.computeIfAbsent(r.account, k -> new LinkedHashSet<>()).add(token);
            return new JsonObject();
        });
        s.route("DELETE", "/customer/fcm_token", true, r -> {
            if (!a.fcmTokens.getOrDefault(r.account, Set.of()).remove(r.query.get("token")))
                throw new ApiServer.Fail(404, "Unknown token");
            return new JsonObject();
        });
    }

    /** The activation code waiting for the sign-up with this phone or e-mail, or null. */
    public String activationCode(String login) {
        synchronized (s) {
            return pending.entrySet().stream().filter(e -> e.getKey().matches(login)).map(Map.Entry::getValue).findFirst().orElse(null);
        }
    }

    private static JsonObject message(String text) {
        JsonObject m = new JsonObject();
        m.addProperty("message", text);
        return m;
    }

    private Stream<ApiServer.Account> all(boolean withPending) {
        return Stream.concat(s.accounts.stream(), withPending ? pending.keySet().stream() : Stream.empty());
    }

    private ApiServer.Account find(String login, boolean withPending) {
        return login == null || login.isBlank() ? null : all(withPending).filter(a -> a.matches(login)).findFirst().orElse(null);
    }

    /** Phones match whatever the international prefix: "0034600111222", "+34600111222", "600111222". */
    private boolean phoneTaken(String phone) {
        String q = digits(phone);
        return !q.isEmpty() && all(true).map(a -> digits(str(a.client, "phone"))).anyMatch(d -> !d.isEmpty() && (q.endsWith(d) || d.endsWith(q)));
    }

    private static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.startsWith("00") ? d.substring(2) : d;
    }

    private JsonObject available(boolean taken) {
        if (taken) throw new ApiServer.Fail(422, "Already registered");
        return message("Available");
    }

    private ApiServer.Account newAccount(JsonObject b, String password) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId++);
        for (String k : List.of("name", "phone", "email", "country")) c.addProperty(k, str(b, k));
        c.addProperty("cifnif", str(b, "nif"));
        c.addProperty("is_company", b.has("is_company") && b.get("is_company").getAsBoolean());
        c.addProperty("invoice", false);
        c.addProperty("renew_privacy", false);
        c.addProperty("permalink", ApiServer.PERMALINK);
        return new ApiServer.Account(c, password);
    }

    private Object signup(ApiServer.Req r) {
        JsonObject b = r.json();
        List<String> errors = new ArrayList<>();
        if (str(b, "name").isBlank()) errors.add("Name can't be blank");
        if (str(b, "phone").isBlank()) errors.add("Phone can't be blank");
        else if (phoneTaken(str(b, "phone"))) errors.add("Phone is already registered");
        if (!str(b, "email").contains("@")) errors.add("E-mail is not valid");
        else if (find(str(b, "email"), true) != null) errors.add("E-mail is already registered");
        if (str(b, "password").isEmpty()) errors.add("Password can't be blank");
        else if (!str(b, "password").equals(str(b, "password_confirmation"))) errors.add("Passwords don't match");
        if (str(b, "nif").isBlank()) errors.add("NIF can't be blank");
        if (!errors.isEmpty()) throw ApiServer.Fail.invalid("Invalid data", errors);
        ApiServer.Account a = newAccount(b, str(b, "password"));
        pending.put(a, code());
        return a.client;
    }

    private String code() {
        return String.format("%04d", random.nextInt(10000));
    }

    private ApiServer.Account pendingFor(JsonObject b) {
        String login = str(b, "phone").isBlank() ? str(b, "email") : str(b, "phone");
        ApiServer.Account a = pending.keySet().stream().filter(x -> x.matches(login)).findFirst().orElse(null);
        if (a == null) throw new ApiServer.Fail(404, "No account waits for activation with " + login);
        return a;
    }

    private Object confirm(ApiServer.Req r) {
        JsonObject b = r.json();
        ApiServer.Account a = pendingFor(b);
        if (!pending.get(a).equals(str(b, "activation_code"))) throw new ApiServer.Fail(422, "Wrong activation code");
        pending.remove(a);
        s.accounts.add(a);
        return s.session(a);
    }

    private Object resend(ApiServer.Req r) {
        ApiServer.Account a = pendingFor(r.json());
        pending.put(a, code());
        // No message is sent; the new code is only stored, and the host reads it back through
        // activationCode.
        return message("We sent a new activation code to " + str(a.client, "phone"));
    }

    /** A known Google user (or e-mail) logs in; an unknown one is registered once it brings a phone. */
    private Object googleLogin(ApiServer.Req r) {
        JsonObject b = r.json();
        String uid = str(b, "google_uid");
        if (uid.isBlank()) throw new ApiServer.Fail(422, "google_uid can't be blank");
        ApiServer.Account a = googleUsers.computeIfAbsent(uid, k -> find(str(b, "email"), false));
        if (a == null) {
            if (str(b, "phone").isBlank()) throw new ApiServer.Fail(404, "No account for this Google user");
            if (phoneTaken(str(b, "phone"))) throw ApiServer.Fail.invalid("Invalid data", List.of("Phone is already registered"));
            a = newAccount(b, UUID.randomUUID().toString());
            s.accounts.add(a);
            googleUsers.put(uid, a);
        }
        return s.session(a);
    }

    private Object recover(ApiServer.Req r) {
        String email = r.form().get("email");
        if (email == null || !email.contains("@") || find(email, false) == null) throw new ApiServer.Fail(404, "E-mail not found");
        // No e-mail is sent; the address is only recorded in recoveries.
        recoveries.add(email);
        return message("We sent you an e-mail to reset your password");
    }

    private Object updateProfile(ApiServer.Req r) {
        JsonObject c = r.account.client;
        Map<String, String> parts = new HashMap<>();
        ClubRoutes.multipart(r.body).forEach((k, v) -> parts.put(k, v.get(0)));
        for (String picture : List.of("avatar", "logo"))
            if (parts.containsKey(picture)) pictures.put(r.account, parts.get(picture));
        if (parts.containsKey("name") && parts.get("name").isBlank()) throw new ApiServer.Fail(422, "Name can't be blank");
        for (String k : List.of("name", "cifnif", "address", "invoice_address"))
            if (parts.containsKey(k)) c.addProperty(k, parts.get(k));
        if (parts.containsKey("invoice")) c.addProperty("invoice", Boolean.parseBoolean(parts.get("invoice")));
        return s.client(r.account, r.token);
    }

    private Object remove(ApiServer.Req r) {
        s.accounts.remove(r.account);
        s.tokens.values().removeIf(a -> a == r.account);
        fcmTokens.remove(r.account);
        return message("Your account will be deleted");
    }
}
