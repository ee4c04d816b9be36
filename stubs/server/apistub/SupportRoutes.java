// Stands in for the passenger API's support tickets, inbox messages and chat audio storage (an S3-style upload).
package apistub;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Tickets and messages per account; attachments and audio kept in memory. */
public final class SupportRoutes {
    static final Map<String, String> STATUS = Map.of("pending", "Pending", "waiting_answer", "Waiting for your answer",
            "approved", "Approved", "rejected", "Rejected", "closed", "Closed");
    static final Map<String, String> TYPES = Map.of("incident", "Incident", "complaint", "Complaint",
            "lost_item", "Lost item", "suggestion", "Suggestion");
    static final long MAX_AUDIO = 1 << 20;
    private static final Map<ApiServer, SupportRoutes> BY_SERVER = new WeakHashMap<>();

    private final ApiServer s;
    private final Map<ApiServer.Account, List<JsonObject>> tickets = new HashMap<>(), inbox = new HashMap<>();
    /** Attachment id or audio key -> bytes; uploads: issued audio key -> its policy. */
    public final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<String, String> uploads = new HashMap<>();
    private int seq;

    record Part(String filename, byte[] bytes) {
        String text() { return new String(bytes, java.nio.charset.StandardCharsets.UTF_8); }
    }

    private SupportRoutes(ApiServer s) {
        this.s = s;
    }

    public static SupportRoutes of(ApiServer s) {
        return BY_SERVER.get(s);
    }

    static void install(ApiServer s) {
        SupportRoutes t = new SupportRoutes(s);
        BY_SERVER.put(s, t);
        s.route("GET", "/support_tickets", true, r -> {
            String status = r.query.getOrDefault("status", "");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : t.tickets(r.account))
                if (status.isEmpty() || status.equals(o.getAsJsonObject("status").get("key").getAsString())) l.add(o);
            return page(l, r.query.get("offset"), Integer.parseInt(r.query.getOrDefault("limit", "10")));
        });
        s.route("POST", "/support_ticket", true, t::create);
        s.route("GET", "/support_ticket/{id}", true, r -> t.ticket(r));
        s.route("POST", "/support_ticket/{id}/answer", true, t::answer);
        s.route("GET", "/support_ticket/download_attachment/{id}", true, r -> {
            for (JsonObject o : t.tickets(r.account))
                for (JsonElement a : attachmentsOf(o)) if (a.getAsJsonObject().get("id").getAsString().equals(r.path.get("id")))
                    return t.files.get(r.path.get("id"));
            throw new ApiServer.Fail(404, "Attachment not found");
        });
        s.route("GET", "/messages", true, r -> {
            JsonObject o = new JsonObject();
            o.add("messages", page(t.inbox(r.account), r.query.get("offset"), 10));
            return o;
        });
        s.route("GET", "/message/{id}", true, t::message);
        s.route("POST", "/messages", true, r -> {
            JsonObject b = r.json(), m = t.message(r, ApiServer.str(b, "id"));
            if (ApiServer.str(b, "body").isBlank()) throw ApiServer.Fail.invalid("Invalid data", List.of("Body can't be blank"));
            JsonObject reply = dated(new JsonObject());
            reply.addProperty("subject", ApiServer.str(b, "subject"));
            reply.addProperty("body", ApiServer.str(b, "body"));
            reply.addProperty("sender", ApiServer.str(r.account.client, "name"));
            m.getAsJsonArray("replies").add(reply);
            return m;
        });
        s.route("PUT", "/message/{id}/readed", true, r -> {
            t.message(r).addProperty("readed", true);
            return Map.of("message", "Message read");
        });
        s.route("DELETE", "/message/{id}", true, r -> {
            t.inbox(r.account).remove(t.message(r));
            return Map.of("message", "Message deleted");
        });
        s.route("GET", "/chat/audio/{id}/upload_url", true, r -> {
            // The policy is a random UUID string kept for each key, unlike S3, where the policy
            // field is a Base64-encoded JSON document with an expiration and conditions such as
            // the allowed key and content-length-range.
            String key = UUID.randomUUID().toString(), policy = UUID.randomUUID().toString();
            t.uploads.put(key, policy);
            JsonObject f = new JsonObject(), o = new JsonObject();
            // x-amz-signature here is the hex of the policy string's Java hashCode and x-amz-date
            // is a fixed value, unlike S3, which expects an AWS Signature Version 4 HMAC-SHA256
            // signature computed from a signing key over the Base64 policy.
            for (String[] kv : new String[][]{{"key", key}, {"x-amz-storage-class", "STANDARD"}, {"acl", "private"},
                    {"policy", policy}, {"x-amz-credential", "stub/" + r.path.get("id")}, {"x-amz-algorithm", "AWS4-HMAC-SHA256"},
                    {"x-amz-date", "20240101T000000Z"}, {"x-amz-security-token", "stub"}, {"x-amz-signature", Integer.toHexString(policy.hashCode())}})
                f.addProperty(kv[0], kv[1]);
            o.addProperty("token", key);
            o.addProperty("max_file_size", MAX_AUDIO);
            o.addProperty("upload_url", s.url() + "/chat/audio_upload");
            o.add("upload_fields", f);
            return o;
        });
        s.route("POST", "/chat/audio_upload", false, r -> {
            Map<String, Part> p = parts(r);
            String key = p.containsKey("key") ? p.get("key").text() : "", policy = t.uploads.get(key);
            // Only the key and the exact policy text are checked; the signature, credential, date
            // and security token fields are ignored and nothing expires, unlike S3, which rejects
            // a POST whose signature does not match its policy or whose policy has expired.
            if (policy == null || !p.containsKey("policy") || !policy.equals(p.get("policy").text())) throw new ApiServer.Fail(403, "Invalid policy");
            // The size limit is checked directly against MAX_AUDIO (1 << 20 = 1048576 bytes)
            // rather than through a content-length-range condition in the policy, which is how S3
            // limits the size of a POST upload.
            if (!p.containsKey("file") || p.get("file").bytes.length > MAX_AUDIO) throw new ApiServer.Fail(400, "File missing or too large");
            // Removing the key makes each issued upload usable once, so a second POST with the
            // same fields gets 403 here, whereas an S3 POST policy can be reused until it expires.
            t.uploads.remove(key);
            t.files.put(key, p.get("file").bytes);
            return Map.of("message", "Stored");
        });
        s.route("GET", "/chat/audio_file/{key}", false, r -> {
            byte[] b = t.files.get(r.path.get("key"));
            if (b == null) throw new ApiServer.Fail(404, "No such audio");
            return b;
        });
    }

    /** Plays the support agent: answers a ticket and sets its status. */
    public void agentAnswer(String ticketId, String text, String status) {
        synchronized (s) {
            for (List<JsonObject> l : tickets.values()) for (JsonObject o : l) if (o.get("id").getAsString().equals(ticketId)) {
                o.getAsJsonArray("answers").add(answer("Support", text, new JsonArray()));
                o.add("status", keyDescription(status, STATUS));
            }
        }
    }

    /** Plays the operator: puts a message in the account's inbox. */
    public JsonObject sendMessage(ApiServer.Account a, String subject, String body) {
        synchronized (s) {
            JsonObject m = dated(new JsonObject());
            m.addProperty("id", String.valueOf(++seq));
            m.addProperty("subject", subject);
            m.addProperty("body", body);
            m.addProperty("sender", "Customer service");
            m.addProperty("readed", false);
            m.add("replies", new JsonArray());
            inbox(a).add(0, m);
            return m;
        }
    }

    /** Copies of the account's tickets and inbox messages, newest first. */
    public List<JsonObject> ticketsOf(ApiServer.Account a) {
        return copy(tickets(a));
    }

    public List<JsonObject> inboxOf(ApiServer.Account a) {
        return copy(inbox(a));
    }

    private List<JsonObject> copy(List<JsonObject> l) {
        synchronized (s) {
            List<JsonObject> c = new ArrayList<>();
            l.forEach(o -> c.add(o.deepCopy()));
            return c;
        }
    }

    private List<JsonObject> tickets(ApiServer.Account a) {
        return tickets.computeIfAbsent(a, k -> new ArrayList<>());
    }

    private List<JsonObject> inbox(ApiServer.Account a) {
        return inbox.computeIfAbsent(a, k -> new ArrayList<>());
    }

    private Object create(ApiServer.Req r) {
        Map<String, Part> p = parts(r);
        String subject = text(p, "support_ticket[subject]"), content = text(p, "support_ticket[content]");
        String type = text(p, "support_ticket[ticket_type]"), service = text(p, "support_ticket[servicio_id]");
        List<String> errors = new ArrayList<>();
        if (subject.isBlank()) errors.add("Subject can't be blank");
        if (content.isBlank()) errors.add("Content can't be blank");
        if (!type.isEmpty() && !TYPES.containsKey(type)) errors.add("Unknown ticket type " + type);
        if (!errors.isEmpty()) throw ApiServer.Fail.invalid("Invalid data", errors);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(++seq));
        o.add("status", keyDescription("pending", STATUS));
        if (!type.isEmpty()) o.add("ticket_type", keyDescription(type, TYPES));
        o.addProperty("subject", subject);
        o.addProperty("content", content);
        if (!service.isEmpty()) o.addProperty("service", Integer.parseInt(service));
        o.addProperty("petitioner", ApiServer.str(r.account.client, "name"));
        o.addProperty("email", ApiServer.str(r.account.client, "email"));
        o.addProperty("agrupacion_id", Integer.parseInt(ApiServer.AGRUPATION_ID));
        o.add("attachments", attach(p));
        o.add("answers", new JsonArray());
        tickets(r.account).add(0, o);
        return Map.of("support_ticket_id", o.get("id").getAsString());
    }

    private Object answer(ApiServer.Req r) {
        JsonObject o = ticket(r);
        String status = o.getAsJsonObject("status").get("key").getAsString();
        if (status.equals("closed") || status.equals("rejected")) throw new ApiServer.Fail(422, "The ticket is " + status);
        Map<String, Part> p = parts(r);
        if (text(p, "answer[content]").isBlank()) throw ApiServer.Fail.invalid("Invalid data", List.of("Content can't be blank"));
        o.getAsJsonArray("answers").add(answer(ApiServer.str(r.account.client, "name"), text(p, "answer[content]"), attach(p)));
        o.add("status", keyDescription("pending", STATUS));
        return Map.of("support_ticket_id", o.get("id").getAsString());
    }

    private JsonObject ticket(ApiServer.Req r) {
        for (JsonObject o : tickets(r.account)) if (o.get("id").getAsString().equals(r.path.get("id"))) return o;
        throw new ApiServer.Fail(404, "Ticket not found");
    }

    private JsonObject message(ApiServer.Req r) {
        return message(r, r.path.get("id"));
    }

    private JsonObject message(ApiServer.Req r, String id) {
        for (JsonObject o : inbox(r.account)) if (o.get("id").getAsString().equals(id)) return o;
        throw new ApiServer.Fail(404, "Message not found");
    }

    private JsonArray attach(Map<String, Part> p) {
        JsonArray l = new JsonArray();
        p.forEach((name, part) -> {
            if (!name.startsWith("attachments[]") || part.filename == null) return;
            String id = String.valueOf(++seq);
            files.put(id, part.bytes);
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            a.addProperty("name", part.filename.substring(part.filename.lastIndexOf('/') + 1));
            l.add(a);
        });
        return l;
    }

    private static JsonArray attachmentsOf(JsonObject ticket) {
        JsonArray l = ticket.getAsJsonArray("attachments").deepCopy();
        for (JsonElement a : ticket.getAsJsonArray("answers")) l.addAll(a.getAsJsonObject().getAsJsonArray("attachments"));
        return l;
    }

    private static JsonObject answer(String author, String content, JsonArray attachments) {
        JsonObject a = new JsonObject();
        a.addProperty("author", author);
        a.addProperty("content", content);
        a.add("attachments", attachments);
        return a;
    }

    private static JsonObject keyDescription(String key, Map<String, String> names) {
        JsonObject k = new JsonObject();
        k.addProperty("key", key);
        k.addProperty("description", names.get(key));
        return k;
    }

    private static JsonObject dated(JsonObject o) {
        LocalDateTime now = LocalDateTime.now();
        o.addProperty("date", now.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        o.addProperty("time", now.format(DateTimeFormatter.ofPattern("HH:mm")));
        return o;
    }

    private static JsonArray page(List<JsonObject> l, String offset, int limit) {
        int from = Math.min(l.size(), offset == null ? 0 : Integer.parseInt(offset));
        JsonArray a = new JsonArray();
        l.subList(from, Math.min(l.size(), from + limit)).forEach(a::add);
        return a;
    }

    private static String text(Map<String, Part> p, String name) {
        return p.containsKey(name) ? p.get(name).text() : "";
    }

    /** The multipart/form-data parts by name; repeated names get "#n" appended. */
    static Map<String, Part> parts(ApiServer.Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.type == null ? "" : r.type);
        if (!b.find()) throw new ApiServer.Fail(400, "Expected multipart/form-data");
        Map<String, Part> parts = new java.util.LinkedHashMap<>();
        Pattern name = Pattern.compile(" name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String chunk : new String(r.raw, ISO_8859_1).split("--" + Pattern.quote(b.group(1)))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = chunk.substring(0, head);
            Matcher n = name.matcher(headers), f = file.matcher(headers);
            if (!n.find()) continue;
            String key = n.group(1);
            for (int i = 2; parts.containsKey(key); i++) key = n.group(1) + "#" + i;
            parts.put(key, new Part(f.find() ? f.group(1) : null,
                    chunk.substring(head + 4, chunk.length() - 2).getBytes(ISO_8859_1)));
        }
        return parts;
    }
}
