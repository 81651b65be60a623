/*
 * Stands in for the app shell's services of the app's own server, in AppServer: coins, withdraw and the shell's other
 * requests. Their hidden paths are empty here, so they come to the host itself, and their values share one hidden,
 * empty key; this filter tells them apart by their body and answers them, and passes the rest (the ads' bids) on.
 * Coin requests (unnamed.SignedRequest, for unnamed.CoinManager): an empty body asks for the coin configs of
 * coins.json; a value that com.telmeno.core.encode.AESUtils decrypts is an operation on the user's coins, which adds
 * the amount that it carries (a decimal string under the amount's hidden key; the operation's values share that one
 * empty key here, the last one stands there and no amount can be read, so the coins stay as they are and the answer
 * says so); a config's id asks for that config; any other value asks for the user's coins, which are kept while the server runs. A GET of another path is
 * answered with that path (the ad core's requests by product and channel). The withdraw service
 * (WithdrawNetController) answers at api/withdraw: the amounts that the file lists, the user's records (no withdraw
 * is made here) and account binds, which succeed. The answers carry their data under the key that the app reads
 * them by, hidden and so empty here too.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telmeno.core.encode.AESUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class ShellServer extends Filter {

    private static final File DATA = new File("stubs/appserver/coins.json");
    /** The key under which the app reads the data of an answer: a hidden string, empty in this build. */
    private static final String DATA_KEY = "";
    /** The key of the amount in a coin operation: a hidden string, empty in this build. */
    private static final String AMOUNT_KEY = "";

    private final JSONObject data;
    private double userCoin;

    private ShellServer(JSONObject data) {
        this.data = data;
    }

    /** Serves the withdraw service, and the shell's requests that come to the host itself ({@code root}). */
    static void register(HttpServer http, HttpContext root) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8));
        root.getFilters().add(new ShellServer(data));
        http.createContext("/api/withdraw/list", exchange -> AppServer.answer(exchange, withData(data.getJSONArray("withdrawList"))));
        http.createContext("/api/withdraw/records", exchange -> AppServer.answer(exchange, withData(new JSONArray())));
        http.createContext("/api/withdraw/bind", exchange -> AppServer.answer(exchange, withData(0)));
    }

    @Override
    public String description() {
        return "the shell's requests to the host itself";
    }

    @Override
    public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
        JSONObject request = AppServer.jsonBody(exchange);
        String path = exchange.getRequestURI().getPath();
        boolean post = "POST".equals(exchange.getRequestMethod());
        JSONObject answer = !"/".equals(path) ? (post ? null : withData(new JSONObject().fluentPut("path", path)))
                : coinAnswer(request);
        if (answer != null) {
            AppServer.answer(exchange, answer);
        } else {
            chain.doFilter(exchange);
        }
    }

    /** The answer to a coin request; null for a body that is none (an ad's bid). */
    private synchronized JSONObject coinAnswer(JSONObject request) {
        if (request == null || request.size() > 1 || request.size() == 1 && !request.containsKey(DATA_KEY)) {
            return null;
        }
        if (request.isEmpty()) {
            return withData(data.getJSONArray("coinConfigs"));
        }
        String value = request.getString(DATA_KEY);
        String operation = value != null ? AESUtils.decrypt(value) : null;
        JSONObject answer = new JSONObject();
        if (operation != null && operation.startsWith("{")) {
            Object amount = JSON.parseObject(operation).get(AMOUNT_KEY);
            boolean readable = amount instanceof String && ((String) amount).matches("-?\\d+(\\.\\d+)?");
            double added = readable ? Double.parseDouble((String) amount) : 0;
            userCoin += added;
            answer.put(DATA_KEY, added);
            answer.put("coin", userCoin);
            if (!readable) {
                answer.put("msg", "the operation carries no amount that the server can read: the coins are unchanged");
            }
            return withData(answer);
        }
        for (Object config : data.getJSONArray("coinConfigs")) {
            if (((JSONObject) config).getString("id").equals(value)) {
                return withData(config);
            }
        }
        answer.put("coin", userCoin);
        return withData(answer);
    }

    private static JSONObject withData(Object value) {
        JSONObject answer = new JSONObject();
        answer.put("code", 0);
        answer.put(DATA_KEY, value);
        return answer;
    }
}
