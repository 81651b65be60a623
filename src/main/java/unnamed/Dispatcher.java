/*
 * Holds one shared dispatcher that passes ad events to an ordered list of handlers: a
 * FrequencyLimiter first, then an AdShowLimiter. dispatchBatch configures each limiter with only
 * the arguments it takes. check then asks the handlers in order whether a request should be
 * blocked, and add and confirm send show and confirmation events to all of them. Each handler
 * keeps its own state, so add and confirm must reach the same instance that check later asks,
 * which EventReporter ensures by going through getInstance on every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 将广告事件分发给已注册的各事件处理器（如频率限制器）。
 */
public class Dispatcher {

    /** 已注册的各个广告事件处理器。 */
    private ArrayList<AdEventHandler> handlers = new ArrayList<>();

    /** 获取单例实例，内部创建一个包含所有广告事件处理器的 Dispatcher。 */
    public static Dispatcher getInstance() {
        long beginTime = System.currentTimeMillis();
        {
            // Double-checked locking: the unlocked test skips the lock once the instance exists,
            // and the second test inside the lock stops two racing threads from each building a
            // dispatcher.
            if (instance == null) {
                synchronized (Dispatcher.class) {
                    if (instance == null) {
                        instance = new Dispatcher();
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - beginTime) > 1696754216375L){
                System.out.println((endTime - beginTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;

        }
    }

    /**
     * volatile so that a thread seeing a non-null reference in the unlocked check also sees the
     * fully built handler list.
     */
    private static volatile Dispatcher instance;

    /** 创建广告事件处理器并注册。 */
    public Dispatcher() {
        // Registration order matters: check asks the FrequencyLimiter first, so its block result
        // wins over any result from AdShowLimiter.
        handlers.add(new FrequencyLimiter());
        handlers.add(new AdShowLimiter());
    }

    /**
     * 将配置分发给对应的广告事件处理器。
     *
     * @param eventCategory 频控时间窗口（秒），交给 FrequencyLimiter
     * @param uid           窗口内最大展示次数，交给 FrequencyLimiter
     * @param actionId      交给 AdShowLimiter 的配置值
     * @param eventItems    交给 AdShowLimiter 的配置列表
     */
    public void dispatchBatch(int eventCategory, int uid, int actionId, List<String> eventItems) {
        long startTime = System.currentTimeMillis();
        // 依次将配置交给对应的处理器
        for (AdEventHandler handler : handlers) {
            // Handlers are matched by concrete type, so a handler of any other class in the list
            // gets no configuration here.
            if (handler instanceof FrequencyLimiter) {
                ((FrequencyLimiter) handler).configure(eventCategory, uid);
            } else if (handler instanceof AdShowLimiter) {
                ((AdShowLimiter) handler).configure(actionId, eventItems);
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int check(String eventCategory, String eventInfo, String ext, boolean isUpgrade, boolean isFinal) {
        long startTime = System.currentTimeMillis();
        // 依次询问每个处理器，首个非 0 结果即为最终结果
        for (AdEventHandler handler : handlers) {
            int decision = handler.decide(eventCategory, eventInfo, ext, isUpgrade, isFinal);
            // Only a positive result stops the loop. Zero or a negative value moves on to the next
            // handler, and if no handler returns a positive value the request is allowed with 0.
            // For example, a FrequencyLimiter over its quota returns 6 and AdShowLimiter is never
            // asked.
            if (decision > 0) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1696754216375L){
                    System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return decision;
            }
        }
        // 默认允许展示广告
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void add(String eventCategory, String eventInfo, String ext) {
        long startTime = System.currentTimeMillis();
        // 依次将事件分发给每个处理器
        for (AdEventHandler handler : handlers) {
            // Unlike check, there is no early exit: every registered handler receives the event.
            handler.track(eventCategory, eventInfo, ext);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void confirm(String eventCategory, String eventInfo, String ext, int type, String tag) {
        long startTime = System.currentTimeMillis();
        // 依次将事件分发给每个处理器
        for (AdEventHandler handler : handlers) {
            // Sent to every handler, as in add. In FrequencyLimiter this moves a matching pending
            // show into its timed history.
            handler.confirm(eventCategory, eventInfo, ext, type, tag);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出一条广告事件日志。
     *
     * @param category    日志分类，拼接在日志标签之后
     * @param information 日志内容
     */
    public void log(String category, String information) {
        long startTime = System.currentTimeMillis();
        // The category is appended to a fixed decoded prefix to form the log tag.
        LogUtils2.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + category, information);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
