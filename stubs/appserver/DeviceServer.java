package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app server stand-in's device services: it takes the device fingerprints (checking none against a block list:
 * every device passes), the device ids of signed-in users and the statistics attributes that a device reports once,
 * and keeps what it took; and it signs a device's user in (api/user/login, the ad core's request head and the
 * device's id): the user's id is made from the head's product and the device's id.
 */
public final class DeviceServer {
    private static final List<JSONObject> TAKEN = new CopyOnWriteArrayList<>();

    private DeviceServer() {
    }

    /** What the services took, oldest first. */
    public static List<JSONObject> taken() {
        return TAKEN;
    }

    static void register(HttpServer http) {
        for (String path : new String[]{"/api/device/blackPkg", "/api/user/cdid", "/api/stat/attribute"}) {
            http.createContext(path, exchange -> {
                TAKEN.add(JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                byte[] bytes = "{\"code\":0,\"data\":{\"blocked\":false}}".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
        }
        http.createContext("/api/user/login", exchange -> AppServer.answer(exchange, signIn(
                AppServer.jsonBody(exchange), exchange.getRemoteAddress().getAddress().getHostAddress())));
    }

    /** The device's user: an id made from the head's product and the device's id, and the address it came from. */
    private static JSONObject signIn(JSONObject request, String address) {
        String device = request.getJSONObject("phead").getString("prdid") + "/" + request.getString("deviceId");
        JSONObject user = new JSONObject();
        user.put("userId", Long.toString(Integer.toUnsignedLong(device.hashCode())));
        user.put("currentIp", address);
        JSONObject answer = new JSONObject();
        answer.put("code", 0);
        answer.put("data", user);
        return answer;
    }
}
