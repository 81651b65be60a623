/*
 * Static entry points that look up the shared Dispatcher on every call and forward their arguments
 * unchanged, so callers need no reference to it. The sequence the limiters rely on is reportBatch
 * for configuration, check before showing an ad, add when a show is requested and confirm once it
 * is displayed.
 */
package unnamed;

import java.util.List;

/**
 * 广告事件上报的静态辅助类，统一转发到 {@link Dispatcher}。
 */
public class EventReporter {

    /** 将频控及展示限制配置分发给各广告事件处理器。 */
    public static void reportBatch(int flowId, int actionId, int adStyleId, List<String> slotGroup){
        long startTime = System.currentTimeMillis();
        // Arguments map by position: flowId becomes FrequencyLimiter's window in seconds and
        // actionId its maximum show count, while adStyleId and slotGroup go to AdShowLimiter.
        Dispatcher.getInstance().dispatchBatch(flowId, actionId,adStyleId, slotGroup);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 询问事件分发器当前广告请求是否应被拦截，返回 0 表示放行。 */
    public static int check(String slotId, String adId, String opsType, boolean isUpgrade, boolean isFinal){
        long startTime = System.currentTimeMillis();
        // A non-zero result is the first positive code returned by the handlers, for example 6
        // when the frequency window is full.
        int decision = Dispatcher.getInstance().check(slotId, adId, opsType, isUpgrade,isFinal);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decision;
    }

    /** 通知事件分发器广告展示事件，后续应在广告展示确认时调用 confirm。 */
    public static void add(String slotId, String adId, String opsType){
        long startTime = System.currentTimeMillis();
        Dispatcher.getInstance().add(slotId, adId, opsType);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 通知事件分发器广告展示已确认。 */
    public static void confirm(String slotId, String adId, String opsType, int flagValue, String extInfo){
        long startTime = System.currentTimeMillis();
        // In FrequencyLimiter, confirm only counts a show that was already recorded through add
        // with the same slotId and adId.
        Dispatcher.getInstance().confirm(slotId, adId, opsType, flagValue, extInfo);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
