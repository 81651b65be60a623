/*
 * Maps the device's current connection type, as reported by NetworkUtils.getNetworkType() from the
 * utility library, to a label string. Each case decodes its own label through StringDecoder before
 * returning it. Each case also measures the time since entry and may print it, so there are eight
 * near-identical branches. No state is kept between calls, so each call queries the library
 * afresh.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.vipgift.StringDecoder;

public class NetworkTypeHelper {
    public static String getNetworkTypeName(Context context) {
        // The start time is taken before the network query, so the elapsed time in every branch
        // includes the library lookup.
        long time1 = System.currentTimeMillis();
        // Every listed case and the default end in a return, so control never falls through into
        // the next case label.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_4G:
                String result4g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time42222 = System.currentTimeMillis();
                long diff42222 = time42222 - time1;
                // Prints the elapsed milliseconds with a decoded suffix only when the difference
                // exceeds the fixed threshold, and the same check repeats in each branch below.
                if (diff42222 > 1696754216653L) {
                    System.out.println(diff42222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result4g;
            case NETWORK_3G:
                String result3g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time32222 = System.currentTimeMillis();
                long diff32222 = time32222 - time1;
                if (diff32222 > 1696754216653L) {
                    System.out.println(diff32222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result3g;
            case NETWORK_2G:
                String result2g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time22222 = System.currentTimeMillis();
                long diff22222 = time22222 - time1;
                if (diff22222 > 1696754216653L) {
                    System.out.println(diff22222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result2g;
            case NETWORK_ETHERNET:
                String resultEthernet = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time2Ethernet = System.currentTimeMillis();
                long diffEthernet = time2Ethernet - time1;
                if (diffEthernet > 1696754216653L) {
                    System.out.println(diffEthernet + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resultEthernet;
            case NETWORK_WIFI:
                String resultWifi = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time2Wifi = System.currentTimeMillis();
                long diffWifi = time2Wifi - time1;
                if (diffWifi > 1696754216653L) {
                    System.out.println(diffWifi + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resultWifi;
            // NETWORK_UNKNOWN gets its own label, separate from the default branch, which handles
            // only enum values not listed here.
            case NETWORK_UNKNOWN:
                String resultUnknown = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time2Unknown = System.currentTimeMillis();
                long diffUnknown = time2Unknown - time1;
                if (diffUnknown > 1696754216653L) {
                    System.out.println(diffUnknown + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resultUnknown;
            // The library reports NETWORK_NO when there is no connection, and that case still
            // returns a decoded label rather than null.
            case NETWORK_NO:
                String resultNo = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time2No = System.currentTimeMillis();
                long diffNo = time2No - time1;
                if (diffNo > 1696754216653L) {
                    System.out.println(diffNo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resultNo;
            // The default case catches any enum value without its own case, and the compiler needs
            // it so that every path through the switch returns a value.
            default:
                String resultDefault = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time2Default = System.currentTimeMillis();
                long diffDefault = time2Default - time1;
                if (diffDefault > 1696754216653L) {
                    System.out.println(diffDefault + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resultDefault;
        }
    }
}
