// Stands in for the ride chat channel (Service.chat.url): an ActionCable-style WebSocket server on 127.0.0.1.
package apistub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One room per service; a side connects to ws://127.0.0.1:port/chat/{service}/{from} (from = customer
 * or driver), subscribes, then sends {"command":"message","data":...} with the commands of ChatUtils.
 * Messages are kept per room with status received, delivered (the other side got it) or read (acked).
 */
public final class ChatServer {
    private final ServerSocket socket;
    private final String audioUrl;
    private final List<Peer> peers = new CopyOnWriteArrayList<>();
    private final Map<String, List<JsonObject>> rooms = new HashMap<>();

    private final class Peer {
        final Socket socket;
        final String room, from;
        String identifier;

        Peer(Socket socket, String room, String from) {
            this.socket = socket;
            this.room = room;
            this.from = from;
        }

        synchronized void send(JsonObject event) {
            JsonObject o = new JsonObject();
            o.addProperty("identifier", identifier);
            o.add("message", event);
            frame(o);
        }

        synchronized void frame(JsonObject o) {
            byte[] b = o.toString().getBytes(UTF_8);
            try {
                OutputStream out = socket.getOutputStream();
                out.write(0x81);
                if (b.length < 126) out.write(b.length);
                else { out.write(126); out.write(b.length >> 8); out.write(b.length & 0xff); }
                out.write(b);
                out.flush();
            } catch (IOException ignored) {
            }
        }
    }

    private ChatServer(int port, String audioUrl) throws IOException {
        this.audioUrl = audioUrl;
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!socket.isClosed()) try {
                Socket s = socket.accept();
                new Thread(() -> serve(s)).start();
            } catch (IOException ignored) {
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** audioUrl: prefix that makes an uploaded audio token a download URL. */
    public static ChatServer start(int port, String audioUrl) throws IOException {
        return new ChatServer(port, audioUrl);
    }

    public String url(String service, String from) {
        return "ws://127.0.0.1:" + socket.getLocalPort() + "/chat/" + service + "/" + from;
    }

    /** A copy of the room's messages, oldest first. */
    public synchronized List<JsonObject> messages(String service) {
        List<JsonObject> l = new ArrayList<>();
        room(service).forEach(m -> l.add(m.deepCopy()));
        return l;
    }

    public void stop() throws IOException {
        socket.close();
        for (Peer p : peers) p.socket.close();
    }

    private void serve(Socket s) {
        Peer p = null;
        try (s) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            String[] path = readLine(in).split(" ")[1].split("/");
            String key = null;
            for (String h; !(h = readLine(in)).isEmpty(); )
                if (h.toLowerCase().startsWith("sec-websocket-key:")) key = h.substring(18).trim();
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(UTF_8)));
            s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(UTF_8));
            p = new Peer(s, path[2], path[3]);
            JsonObject welcome = new JsonObject();
            welcome.addProperty("type", "welcome");
            p.frame(welcome);
            while (true) {
                int op = in.readUnsignedByte() & 0x0f, len = in.readUnsignedByte() & 0x7f;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = (int) in.readLong();
                byte[] mask = new byte[4], data = new byte[len];
                in.readFully(mask);
                in.readFully(data);
                for (int i = 0; i < len; i++) data[i] ^= mask[i % 4];
                if (op == 8) break;
                if (op == 1) handle(p, JsonParser.parseString(new String(data, UTF_8)).getAsJsonObject());
            }
        } catch (Exception ignored) {
        } finally {
            Peer gone = p;
            if (gone != null && peers.remove(gone)) synchronized (this) { others(gone).forEach(o -> o.send(online(gone.from, false))); }
        }
    }

    private synchronized void handle(Peer p, JsonObject frame) {
        if (ApiServer.str(frame, "command").equals("subscribe")) {
            p.identifier = ApiServer.str(frame, "identifier");
            peers.add(p);
            JsonObject ok = new JsonObject();
            ok.addProperty("identifier", p.identifier);
            ok.addProperty("type", "confirm_subscription");
            p.frame(ok);
            for (JsonObject m : room(p.room))
                if (!ApiServer.str(m, "from").equals(p.from) && ApiServer.str(m, "status").equals("received")) update(p.room, m, "delivered");
            others(p).forEach(o -> o.send(online(p.from, true)));
            return;
        }
        JsonObject d = JsonParser.parseString(ApiServer.str(frame, "data")).getAsJsonObject();
        switch (ApiServer.str(d, "command")) {
            case "get-history" -> {
                List<JsonObject> l = room(p.room);
                l.subList(Math.max(0, l.size() - d.get("limit").getAsInt()), l.size()).forEach(p::send);
            }
            case "message" -> {
                JsonObject m = new JsonObject(), body = d.getAsJsonObject("body").deepCopy();
                if (body.has("token")) body.addProperty("url", audioUrl + body.remove("token").getAsString());
                m.addProperty("event", "message");
                m.addProperty("server_message_id", UUID.randomUUID().toString());
                m.addProperty("client_message_id", ApiServer.str(d, "client_message_id"));
                m.addProperty("from", p.from);
                m.addProperty("type", ApiServer.str(d, "type"));
                m.add("body", body);
                m.addProperty("timestamp", now());
                room(p.room).add(m);
                update(p.room, m, others(p).isEmpty() ? "received" : "delivered");
            }
            case "ack" -> {
                for (JsonObject m : room(p.room))
                    if (ApiServer.str(m, "server_message_id").equals(ApiServer.str(d, "server_message_id")) && !ApiServer.str(m, "from").equals(p.from))
                        update(p.room, m, "read");
            }
            case "writing" -> {
                JsonObject w = new JsonObject();
                w.addProperty("event", "writing");
                w.addProperty("from", p.from);
                w.addProperty("timestamp", now());
                others(p).forEach(o -> o.send(w));
            }
            case "check-online" -> {
                List<Peer> o = others(p);
                p.send(online(o.isEmpty() ? "" : o.get(0).from, !o.isEmpty()));
            }
            default -> { }
        }
    }

    private void update(String room, JsonObject m, String status) {
        m.addProperty("status", status);
        for (Peer p : peers) if (p.room.equals(room)) p.send(m);
    }

    private List<Peer> others(Peer p) {
        List<Peer> l = new ArrayList<>();
        for (Peer o : peers) if (o.room.equals(p.room) && !o.from.equals(p.from)) l.add(o);
        return l;
    }

    private List<JsonObject> room(String room) {
        return rooms.computeIfAbsent(room, k -> new ArrayList<>());
    }

    private static JsonObject online(String from, boolean online) {
        JsonObject o = new JsonObject();
        o.addProperty("event", "online");
        o.addProperty("online", online);
        o.addProperty("from", from);
        o.addProperty("timestamp", now());
        return o;
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) throw new IOException("closed");
            if (c != '\r') b.append((char) c);
        }
        return b.toString();
    }
}
