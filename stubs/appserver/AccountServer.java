/*
 * Stands in for the account and VIP order services of the app's own server, in AppServer. The app shell's account
 * requests (unnamed.VipGiftApi) come as POSTs to the host itself, as their hidden paths are empty here; each carries
 * the shell's request head ("phead", with the device's id) and its own value under one hidden, empty key, on which
 * the request's other values are lost. So this filter tells them apart by that value: none, or the device's own id,
 * asks for the device's account (the user of accounts.json: its id, name and avatar, with the device's id); the id
 * of an order that it made asks for that order; any other value asks for a new order of that item, which is made
 * unpaid, with a WeChat prepay of the file's merchant. Orders are kept while the server runs. The answers carry their
 * data under the key that the app reads them by, which is hidden and so empty here too. failNext() makes the next
 * account request fail with a server error.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountServer extends Filter {

    private static final File DATA = new File("stubs/appserver/accounts.json");
    /** The key under which the app reads the data of an answer, and sends a request's value: empty in this build. */
    private static final String DATA_KEY = "";

    private static volatile boolean failNext;

    private final JSONObject data;
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();

    private AccountServer(JSONObject data) {
        this.data = data;
    }

    /** Serves the account requests that come to the host itself ({@code root}). */
    static void register(HttpContext root) throws IOException {
        root.getFilters().add(new AccountServer(JSON.parseObject(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8))));
    }

    /** The next account request fails with a server error. */
    public static void failNext() {
        failNext = true;
    }

    @Override
    public String description() {
        return "the account requests to the host itself";
    }

    @Override
    public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
        JSONObject request = "/".equals(exchange.getRequestURI().getPath()) ? AppServer.jsonBody(exchange) : null;
        if (request == null || !request.containsKey("phead")) {
            chain.doFilter(exchange);
        } else if (failNext) {
            failNext = false;
            byte[] bytes = "{\"code\":500,\"msg\":\"account service failed\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } else {
            JSONObject answer = new JSONObject();
            answer.put("code", 0);
            answer.put(DATA_KEY, accountAnswer(request.getString(DATA_KEY), request.getJSONObject("phead").getString("device_id")));
            AppServer.answer(exchange, answer);
        }
    }

    /** The device's account, the order that {@code value} names, or a new unpaid order of that item. */
    private JSONObject accountAnswer(String value, String deviceId) {
        if (value == null || value.equals(deviceId)) {
            JSONObject account = (JSONObject) data.getJSONObject("account").clone();
            account.put("deviceId", deviceId);
            return account;
        }
        JSONObject order = orders.get(value);
        if (order == null) {
            String orderId = "order-" + UUID.randomUUID();
            order = (JSONObject) data.getJSONObject("weixinPay").clone();
            order.put("orderId", orderId);
            order.put("item", value);
            order.put("paid", false);
            order.put("prepayId", "wx-prepay-" + orderId);
            order.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            order.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            order.put("sign", Integer.toHexString((orderId + order.getString("nonceStr")).hashCode()));
            orders.put(orderId, order);
        }
        return order;
    }
}
