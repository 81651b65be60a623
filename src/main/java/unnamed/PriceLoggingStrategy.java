/*
 * Reports the eCPM of ad positions of type 6 or 4. The loader's eCPM is passed to
 * AdEcpmTracker.withDecimal together with a lambda. When the tracker invokes that lambda with a
 * BigDecimal, reportPrice logs the position id and the price and hands the price string to the
 * callback. A null loader or any other type produces no report.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class PriceLoggingStrategy implements ReportStrategy {
    private static final String TAG = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void report(AdLoader loader, Callback2 callback) {
        long aa = System.currentTimeMillis();
        if (loader == null) {
            long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216547L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return;
        }

        int type = loader.getPositionType();

        if(type == 6 || type == 4) {
            // The lambda captures the loader itself, so the position id is read only when the
            // tracker invokes it, not at this point.
            AdEcpmTracker.getInstance().withDecimal(loader.getEcpm(), decimal -> reportPrice(loader, callback, decimal));
        }
        long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216547L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    /**
     * Uses BigDecimal.toString, not toPlainString, so a value carrying a negative scale is
     * reported in exponent form, for example "1E+3" rather than "1000".
     */
    private static void reportPrice(AdLoader loader, Callback2 callback, BigDecimal decimal) {
        long aa = System.currentTimeMillis();
        String positionId = loader.getPositionId();
        LogUtils2.debug(TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

        LogUtils2.debug(TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());

        callback.onResult(decimal.toString());
        long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216547L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void report(Callback2 callback) {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216547L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    @Override
    public int getId() {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216547L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        // Identifies this strategy as 7.
        return 7;
    }
}
