// Stand-in for SabPaisa's transaction status enquiry (https://txnenquiry.sabpaisa.in), part of an outside
// payment gateway that cannot be had here; see README.
package sabpaisa;

import com.evrovex.payments.sabpaisa.utils.SabPaisaDecryptor;
import com.evrovex.payments.sabpaisa.utils.SabPaisaEncryptor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A plain status enquiry service: POST /SPTxtnEnquiry/getTxnStatusByClientxnId with JSON
 * {clientCode, statusTransEncData}. The enquiry is decrypted with the merchant's key and IV (the gateway
 * settings of com.evrovex.payments.sabpaisa.utils) to "clientCode=..&clientTxnId=.."; the answer is
 * {clientCode, statusResponseData}, the latter encrypted "clientTxnId=..&status=..&statusCode=..&sabpaisaTxnId=..".
 * A transaction is not paid (PENDING) unless a test's own call to {@link #settle} says how its payer ended it.
 * Listens on 127.0.0.1 at a free port, written to the system property `stub.sabpaisa.port`.
 */
public class StandInSabPaisa {

    private static final Map<String, String> STATUS_CODES = Map.of("SUCCESS", "0000", "FAILED", "0300",
            "ABORTED", "0200", "PENDING", "0100");

    /** clientTxnId → {status, sabpaisaTxnId} of the transactions whose payer has finished. */
    private final Map<String, String[]> settled = new HashMap<>();
    private HttpServer server;

    public synchronized int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/SPTxtnEnquiry/getTxnStatusByClientxnId", this::enquiry);
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty("stub.sabpaisa.port", String.valueOf(port));
        return port;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The payer of this transaction ended it on the gateway: SUCCESS, FAILED or ABORTED. */
    public synchronized void settle(String clientTxnId, String status) {
        settled.put(clientTxnId, new String[]{status, "SPT" + (100000 + settled.size() + 1)});
    }

    private void enquiry(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject reply = new JsonObject();
        try {
            JsonObject req = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, String> asked = pairs(SabPaisaDecryptor.decrypt(req.get("statusTransEncData").getAsString()));
            String clientCode = req.get("clientCode").getAsString();
            if (!clientCode.equals(asked.get("clientCode")) || asked.get("clientTxnId") == null)
                throw new IllegalArgumentException("clientCode and clientTxnId are needed");
            String[] outcome;
            synchronized (this) {
                outcome = settled.getOrDefault(asked.get("clientTxnId"), new String[]{"PENDING", ""});
            }
            reply.addProperty("clientCode", clientCode);
            reply.addProperty("statusResponseData", SabPaisaEncryptor.encrypt("clientTxnId=" + asked.get("clientTxnId")
                    + "&status=" + outcome[0] + "&statusCode=" + STATUS_CODES.get(outcome[0]) + "&sabpaisaTxnId=" + outcome[1]));
        } catch (Exception e) {
            code = 400;
            reply.addProperty("message", "Bad enquiry: " + e.getMessage());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> pairs(String data) {
        Map<String, String> m = new HashMap<>();
        for (String pair : data.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) m.put(kv[0], kv[1]);
        }
        return m;
    }
}
