/*
 * Two static connectivity checks. One asks the system ConnectivityManager whether the active
 * network is available. The other scans the device's network interfaces for two names and reports
 * whether either is present.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvetor.vipgift.StringDecoder;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class NetworkUtils2 {
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;
        // The service name is decoded on each call. A missing service returns false instead of
        // throwing.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mConnectivityManager == null)
            return false;
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // With no active network the result is null, which counts as unavailable.
        if (mNetworkInfo == null) {
            return false;
        }
        return mNetworkInfo.isAvailable();
    }

    // True if any network interface carries one of the two given names
    public static boolean hasVpnInterface() {
        boolean found = false;
        try {
            // Any Throwable thrown while listing or reading interfaces, such as a SocketException,
            // is caught and printed, and the method returns false.
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : networkInterfaces) {
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    found = true;
                    // The scan stops at the first matching interface.
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return found;
    }

}
