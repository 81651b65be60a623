package unnamed;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

public interface PrejudgeListener {
    /**
     * 予判结果回调
     */
    void onNatureResult(PrejudgeNatureBean bean, ResultCallback resultCallback);

    interface ResultCallback{
        void onResult(boolean allowShow2C);
    }
}
