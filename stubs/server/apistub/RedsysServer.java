// Stands in for the Redsys SOAP web service (BuildConfig.REDSYS_WS, SerClsWSEntrada.trataPeticion),
// which can't be reached here. The app reaches it through prefs.redsysWs.
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Takes a trataPeticion whose DATOSENTRADA the merchant (the API stand-in) signed with KEY before
 * the app added the card fields. A good signature and card give an operation; it is authorised
 * (Ds_Response 0000) only when a test has set pays, else denied (0190): charging is billing.
 */
public final class RedsysServer {
    static final String KEY = "sq7HjrUOBfKmC576ILgskD5srU870gJ7";
    private static final Pattern CARD = Pattern.compile(
        "<DS_MERCHANT_PAN>(\\d*)</DS_MERCHANT_PAN><DS_MERCHANT_EXPIRYDATE>(\\d*)</DS_MERCHANT_EXPIRYDATE><DS_MERCHANT_CVV2>(\\d*)</DS_MERCHANT_CVV2>");
    /** Whether operations are authorised; only tests set it. */
    public volatile boolean pays;
    /** Each operation's RETORNOXML, in order. */
    public final List<String> operations = new ArrayList<>();
    private final HttpServer http;

    private RedsysServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/sis/services/SerClsWSEntrada", this::exchange);
    }

    public static RedsysServer start(int port) throws IOException {
        RedsysServer s = new RedsysServer(port);
        s.http.start();
        return s;
    }

    /** The services base, as BuildConfig.REDSYS_WS names it. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/sis/services/";
    }

    public void stop() {
        http.stop(0);
    }

    private void exchange(HttpExchange ex) throws IOException {
        String reply = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
            + "<trataPeticionResponse><trataPeticionReturn><![CDATA[" + answer(new String(ex.getRequestBody().readAllBytes(), UTF_8))
            + "]]></trataPeticionReturn></trataPeticionResponse></soapenv:Body></soapenv:Envelope>";
        byte[] bytes = reply.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private synchronized String answer(String soap) {
        String data = tag(soap, "DATOSENTRADA");
        Matcher card = CARD.matcher(data == null ? "" : data);
        if (!card.find()) return "<RETORNOXML><CODIGO>SIS0018</CODIGO></RETORNOXML>";
        String signed = "<DATOSENTRADA>" + data.substring(0, card.start()) + data.substring(card.end()) + "</DATOSENTRADA>";
        if (!sign(signed).equals(tag(soap, "DS_SIGNATURE"))) return "<RETORNOXML><CODIGO>SIS0042</CODIGO></RETORNOXML>";
        String pan = card.group(1), expiry = card.group(2);
        if (!luhn(pan) || !expiry.matches("\\d{4}") || !card.group(3).matches("\\d{3,4}"))
            return "<RETORNOXML><CODIGO>SIS0093</CODIGO></RETORNOXML>";
        String out = "<RETORNOXML><CODIGO>0</CODIGO><OPERACION><Ds_Amount>" + tag(data, "DS_MERCHANT_AMOUNT") + "</Ds_Amount>"
            + "<Ds_Currency>" + tag(data, "DS_MERCHANT_CURRENCY") + "</Ds_Currency><Ds_Order>" + tag(data, "DS_MERCHANT_ORDER")
            + "</Ds_Order><Ds_Response>" + (pays ? "0000" : "0190") + "</Ds_Response><Ds_Card_Number>"
            + pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4) + "</Ds_Card_Number><Ds_ExpiryDate>" + expiry
            + "</Ds_ExpiryDate></OPERACION></RETORNOXML>";
        operations.add(out);
        return out;
    }

    private static boolean luhn(String pan) {
        if (pan.length() < 12) return false;
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The merchant signature of a DATOSENTRADA: base64 HMAC-SHA256 with KEY. */
    static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY.getBytes(UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text inside the first element of that name, or null. */
    static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : null;
    }
}
