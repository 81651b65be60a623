/*
 * A listener receives a PrejudgeNatureBean and reports its allow-or-deny decision back through
 * NatureCallback.
 */
package unnamed;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

public interface PrejudgeListener {
    /**
     * 予判结果回调
     */
    void onNatureResult(PrejudgeNatureBean bean, NatureCallback resultCallback);

    interface NatureCallback{
        void onResult(boolean allowShow2C);
    }
}
