/*
 * Answers the channel prejudge callback, preferring a cached flag over the bean's own
 * isNatureChannel. resolveCache reads the static cachedResult from SharedPrefs once DeviceConfig
 * is initialized; before that, it polls briefly for another thread to set it. A cached true always
 * yields true, while null or false defers to the bean.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

public class NatureChecker implements PrejudgeListener{

    /**
     * Static and public, so it is shared by every instance; null means not yet resolved. This
     * class assigns it only while it is null.
     */
    public static Boolean cachedResult;

    @Override
    public void onNatureResult(PrejudgeNatureBean bean,PrejudgeListener.NatureCallback callback) {
        // When DeviceConfig is not yet initialized, this can block the calling thread for about
        // one second.
        resolveCache();
        if(cachedResult != null && cachedResult){
            LogUtils.logi(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onResult(true);
        } else{
            LogUtils.logi(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.isNatureChannel);
            callback.onResult(bean.isNatureChannel);
        }
    }

    public void resolveCache(){
        if(!DeviceConfig.getInstance().isInitialized()){
            // wait up to 20 x 50 ms for cachedResult to be set
            for(int i = 0 ; i < 20 ;i++){
                if(cachedResult != null) break;
                try {
                    LogUtils.logi(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // SharedPrefs is read only when nothing is cached, so a value already set by another
            // thread takes precedence. A missing key gives false.
            if(cachedResult == null){
                cachedResult = SharedPrefs.getInstance(AppContext.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false);
            }
            LogUtils.logi(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedResult);
        }
    }
}
