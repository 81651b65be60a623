/*
 * Robolectric tests of the app's HTTP clients against the app's server. Each request gets
 * answer::set and error::set as its listeners, and waitFor idles the main looper until one of the
 * two references is filled. data() then checks that no error arrived and returns the answer's data
 * object. AccountServer.failNext forces a 500 status, a raw loopback socket sends a truncated
 * body, and RequestDeduplicator's record of a sent match is read back from MMKV.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import appserver.AccountServer;

import com.android.volley.VolleyError;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.utils.AppStatus;
import com.syvetor.main.AppStart;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The app's requests to its server, each as the app sends it, with the server's answer or the error. */
@RunWith(RobolectricTestRunner.class)
public class AppRequestsTest {

    /**
     * Set by the listeners and read by waitFor's condition, which polls them between looper runs.
     */
    private final AtomicReference<JSONObject> answer = new AtomicReference<>();
    private final AtomicReference<VolleyError> error = new AtomicReference<>();

    @Before
    public void startApp() throws Exception {
        AppStart.launch();
    }

    @Test
    public void theShellsClientsSendTheirRequestsAndHandTheServersAnswerOn() throws Exception {
        ApiRequestManager.getInstance().requestWithDeviceInfo(answer::set, error::set);
        assertNotNull(data());
        // Clearing the answer before each request stops data() from returning the previous
        // request's answer.
        answer.set(null);
        SecureApiClient.getInstance().post(new JSONObject(), answer::set, error::set);
        assertNotNull(data());
        answer.set(null);
        ApiRequester.getInstance().sendRequest(AppConfig.HOST, "{\"page\":1}", answer::set, error::set);
        assertNotNull(data());
        answer.set(null);
        ApiRequestManager.getInstance().requestDefault(answer::set, error::set);
        // The default request's path is a slash followed by the version suffix that NetUtils
        // computes for this app.
        assertEquals("/" + NetUtils.getVersionSuffix(RuntimeEnvironment.getApplication()), data().getString("path"));
        answer.set(null);
        AccountServer.failNext();
        SecureApiClient.getInstance().get(new JSONObject(), answer::set, error::set);
        waitFor(() -> answer.get() != null || error.get() != null);
        // A forced server failure reaches the error listener as a VolleyError whose network
        // response keeps status 500.
        assertEquals(500, error.get().networkResponse.statusCode);
    }

    @Test
    public void anHttpErrorStatusReachesTheErrorListener() throws Exception {
        AccountServer.failNext();
        ApiRequester.getInstance().sendRequest(AppConfig.HOST, "{}", answer::set, error::set);
        waitFor(() -> answer.get() != null || error.get() != null);
        assertEquals(500, error.get().networkResponse.statusCode);
    }

    @Test
    public void anAnswerCutOffInItsBodyReachesTheErrorListener() throws Exception {
        // Opens a server on an ephemeral loopback port with a backlog of one. The
        // try-with-resources closes it after the wait.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    int length = 0;
                    // Reads header lines up to the blank line, noting Content-Length. The 15 is
                    // the length of "content-length:".
                    for (String line; !(line = request.readLine()).isEmpty(); ) {
                        if (line.toLowerCase().startsWith("content-length:")) {
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    // Consumes the request body, so the client finishes sending before the reply
                    // arrives.
                    request.skip(length);
                    // Promises 100 bytes of body but sends only two characters before the socket
                    // closes, so the response is cut off.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"".getBytes());
                } catch (IOException ignored) {
                }
            }).start();
            ApiRequester.getInstance().sendRequest("http://127.0.0.1:" + server.getLocalPort() + "/", "{}", answer::set, error::set);
            waitFor(() -> answer.get() != null || error.get() != null);
        }
        // The truncated response must end in the error listener rather than the answer listener.
        assertNotNull(error.get());
    }

    @Test
    public void aMatchIsSentOnceAndKeptAsSent() throws Exception {
        MatchInfo info = new MatchInfo();
        info.owner = "owner";
        info.testName = "test";
        RequestDeduplicator.getInstance().submit(info);
        // Submission is asynchronous, and the match is recorded under owner and testName joined,
        // here ownertest.
        waitFor(() -> AppStatus.getInstance().getMmkv("").decodeBool("ownertest"));
        assertTrue(AppStatus.getInstance().getMmkv("").decodeBool("ownertest"));
    }

    @Test
    public void theAdRequestClientAsksForItsProductAndChannel() throws Exception {
        AdRequestClient.getInstance().requestAd("bid-1", answer::set, error::set);
        waitFor(() -> answer.get() != null || error.get() != null);
        String path = answer.get().getString("path");
        // The path must start with a slash and the product id and end with the bid id passed in.
        // The path doubles as the failure message.
        assertTrue(path, path.startsWith("/" + AppConfig.PRODUCT_ID) && path.endsWith("bid-1"));
    }

    /** The data of the server's answer, under the key that the app reads (hidden, so empty here). */
    private JSONObject data() throws Exception {
        waitFor(() -> answer.get() != null || error.get() != null);
        // An error must not have arrived, and an answer must have, before its data is read.
        assertEquals(null, error.get());
        assertNotNull(answer.get());
        return answer.get().getJSONObject("");
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
     * round so posted deliveries run. On timeout it returns quietly and leaves the caller's
     * assertions to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
