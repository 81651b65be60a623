/*
 * Stands in for the app's own server (its host is AppConfig.HOST, set in res/raw/app_config.json): a small local HTTP
 * server on 127.0.0.1:8787 that answers the ad core's requests. It serves each ad position's config from
 * positions.json beside this file (the positions, one for each network and ad type that the networks' factories
 * know, and the loaders' switches, splash timeouts and show limits that every position's config carries), it answers
 * the S2S bid requests for the ads that the file gives a bid price, and it takes the statistics uploads (kept in order,
 * as {@link #statUploads()} lists them) and the values that the ad core reports since the device's activation.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiPredicate;

public final class AppServer {

    public static final int PORT = 8787;
    private static final File DATA = new File("stubs/appserver/positions.json");

    private static final String SIGMOB_NOTICE_PATH = "/api/sigmob/notice";
    private static final String UP_PROPERTY = "appserver.up";
    private static final int BIND_ATTEMPTS = 50;
    private static final List<JSONObject> STAT_UPLOADS = new CopyOnWriteArrayList<>();

    private static HttpServer server;

    private AppServer() {
    }

    /** Starts the server, once per process; a server on the port already serves. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8));
        ServerSocket front = null;
        for (int attempt = 1; front == null; attempt++) {
            try {
                front = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
            } catch (BindException e) {
                if (System.getProperty(UP_PROPERTY) != null) {
                    return; // up already, started by another class loader of this process
                }
                if (attempt == BIND_ATTEMPTS) {
                    throw e;
                }
                try {
                    Thread.sleep(200L); // the port is still held by a process that is closing
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api/ad/position", exchange -> answer(exchange, position(data, exchange)));
        http.createContext("/api/stat/event", exchange -> answer(exchange, take(STAT_UPLOADS, exchange)));
        http.createContext("/api/activate/value", exchange -> answer(exchange, ok(null)));
        http.createContext(SIGMOB_NOTICE_PATH, exchange -> answer(exchange, ok(null)));
        DeviceServer.register(http);
        // The bid paths are hidden strings, empty in this build: the bids come to the host itself, Sigmob's (BidClient)
        // in json, the others' in protobuf, which each network's bids answer in turn
        List<ProtobufBids> protobufBids = new ArrayList<>();
        GdtBids.register(http, protobufBids);
        protobufBids.add(new CsjBids());
        protobufBids.add(new KuaishouBids());
        HttpContext root = http.createContext("/", exchange -> {
            if (!"/".equals(exchange.getRequestURI().getPath()) || !"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, error(404, "no such path " + exchange.getRequestURI()));
            } else if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/json")) {
                answer(exchange, bid(data, exchange));
            } else {
                answer(exchange, protobufBids, data, exchange.getRequestBody().readAllBytes());
            }
        });
        ShellServer.register(http, root);
        AccountServer.register(root);
        http.start();
        front(front, http.getAddress().getPort());
        server = http;
        System.setProperty(UP_PROPERTY, "true");
    }

    /**
     * HTTP has no header without a name, and the JDK's server refuses a request that carries one (400). The code's
     * protobuf requests send one: its name is a hidden string, empty here. The front takes each connection on the
     * port, drops such a line from the request's head, asks that the connection close after the answer, and hands the
     * request on to the server behind it.
     */
    private static void front(ServerSocket front, int serverPort) {
        Thread accepting = new Thread(() -> {
            while (true) {
                try {
                    Socket client = front.accept();
                    Thread relay = new Thread(() -> relay(client, serverPort), "appserver-relay");
                    relay.setDaemon(true);
                    relay.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "appserver-front");
        accepting.setDaemon(true);
        accepting.start();
    }

    private static void relay(Socket client, int serverPort) {
        try (Socket from = client; Socket to = new Socket(InetAddress.getLoopbackAddress(), serverPort)) {
            InputStream in = from.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            StringBuilder kept = new StringBuilder();
            for (String line : head.toString().split("\r\n")) {
                if (!line.startsWith(":") && !line.regionMatches(true, 0, "Connection:", 0, 11)) {
                    kept.append(line).append("\r\n");
                }
            }
            OutputStream out = to.getOutputStream();
            out.write(kept.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            Thread body = new Thread(() -> {
                try {
                    in.transferTo(out);
                } catch (IOException e) {
                    // the answer came and the connection closed
                }
            }, "appserver-relay-body");
            body.setDaemon(true);
            body.start();
            to.getInputStream().transferTo(from.getOutputStream());
        } catch (IOException e) {
            // the caller went away
        }
    }

    /** The position that the request names, with the show limits and the caller's address; or why there is none. */
    private static JSONObject position(JSONObject data, HttpExchange exchange) throws IOException {
        JSONObject request = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String positionId = request != null ? request.getString("positionId") : null;
        JSONObject position = positionId != null ? data.getJSONObject("positions").getJSONObject(positionId) : null;
        if (position == null) {
            return error(404, "no position " + positionId);
        }
        JSONObject config = new JSONObject();
        config.putAll(data.getJSONObject("showLimit"));
        config.putAll(position);
        config.put("positionId", positionId);
        config.put("bestWaiting", data.getLongValue("bestWaiting"));
        config.put("loaderConfig", data.getJSONObject("loaderConfig"));
        config.put("splashTimeout", data.getJSONArray("splashTimeout"));
        config.put("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
        return ok(config);
    }

    /**
     * The bid for the ad that the request's impression names under the request's app: the ad's bid price from the
     * file, a token that the won ad is loaded with and the win and loss notice urls, which the server takes back; or
     * no bid (nbr) and why.
     */
    private static JSONObject bid(JSONObject data, HttpExchange exchange) throws IOException {
        JSONObject request = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JSONArray imps = request != null ? request.getJSONArray("imp") : null;
        String placementId = imps != null && !imps.isEmpty() ? imps.getJSONObject(0).getString("placementid") : null;
        String appId = request != null && request.getJSONObject("app") != null ? request.getJSONObject("app").getString("id") : null;
        JSONObject answer = new JSONObject();
        JSONObject item = ad(data, (positionId, ad) -> ad.containsKey("bidPrice")
                && ad.getString("adId").equals(placementId) && ad.getString("appId").equals(appId));
        if (item == null) {
            answer.put("nbr", "no bid for placement " + placementId + " of app " + appId);
            return answer;
        }
        JSONObject bid = new JSONObject();
        bid.put("price", item.getString("bidPrice"));
        String notice = "http://127.0.0.1:" + PORT + SIGMOB_NOTICE_PATH + "?adId=" + placementId;
        bid.put("nurl", notice + "&won");
        bid.put("lurl", notice + "&lost");
        JSONObject seat = new JSONObject();
        seat.put("bid", new JSONArray().fluentAdd(bid));
        answer.put("bidid", placementId + "-" + UUID.randomUUID());
        answer.put("seatbid", new JSONArray().fluentAdd(seat));
        return answer;
    }

    /** A POST's body as json, left for the next handler to read again; null for another request or body. */
    static JSONObject jsonBody(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        exchange.setStreams(new ByteArrayInputStream(body), null);
        try {
            return "POST".equals(exchange.getRequestMethod())
                    ? JSON.parseObject(new String(body, StandardCharsets.UTF_8)) : null;
        } catch (JSONException notJson) {
            return null; // an ad's protobuf bid
        }
    }

    /** The first ad of the file's positions that {@code wanted} takes, given its position's id; null for none. */
    static JSONObject ad(JSONObject data, BiPredicate<String, JSONObject> wanted) {
        for (Map.Entry<String, Object> position : data.getJSONObject("positions").entrySet()) {
            for (Object ad : ((JSONObject) position.getValue()).getJSONArray("adConfig")) {
                if (wanted.test(position.getKey(), (JSONObject) ad)) {
                    return (JSONObject) ad;
                }
            }
        }
        return null;
    }

    /** The statistics uploads this server took, oldest first. */
    public static List<JSONObject> statUploads() {
        return STAT_UPLOADS;
    }

    private static JSONObject take(List<JSONObject> kept, HttpExchange exchange) throws IOException {
        kept.add(JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        return ok(null);
    }

    private static JSONObject ok(JSONObject data) {
        JSONObject answer = new JSONObject();
        answer.put("code", 0);
        answer.put("data", data);
        return answer;
    }

    private static JSONObject error(int code, String message) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", message);
        return answer;
    }

    /** A network's answers to protobuf bid requests. */
    interface ProtobufBids {
        /** The answer's bytes, or null for a request that is not this network's. */
        byte[] answer(JSONObject data, byte[] request);
    }

    /** The answer of the first network whose bid request it is; an error code where none takes it. */
    private static void answer(HttpExchange exchange, List<ProtobufBids> networks, JSONObject data, byte[] request)
            throws IOException {
        for (ProtobufBids network : networks) {
            byte[] bytes = network.answer(data, request);
            if (bytes != null) {
                answer(exchange, bytes, "application/x-protobuf");
                return;
            }
        }
        answer(exchange, NetProtobuf.Response.newBuilder().setCode(404).setMsg("no network's bid request").build()
                .toByteArray(), "application/x-protobuf");
    }

    static void answer(HttpExchange exchange, JSONObject body) throws IOException {
        answer(exchange, body.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void answer(HttpExchange exchange, byte[] bytes, String contentType) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
