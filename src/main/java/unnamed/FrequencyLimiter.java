/*
 * Limits how many ads may be shown within a sliding time window, counting both shows still
 * awaiting confirmation and confirmed shows. configure sets the window length in seconds and the
 * maximum count, and turns the limiter on only when both are positive. track records a requested
 * show as a pending key, and confirm turns a matching pending key into a
 * SystemClock.elapsedRealtime timestamp. decide drops timestamps older than the window and then
 * blocks with code 6 when pending plus confirmed shows reach the maximum. decide, track and
 * confirm each return early, doing nothing, while the limiter is off or when the event lacks the
 * one type string they handle.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 基于时间滑动窗口的广告频率控制器。
 */
public class FrequencyLimiter implements AdEventHandler {

    /** 统计窗口时长（秒）。 */
    private int windowSize = 0;

    /** 窗口内允许展示的最大广告数；不大于 0 时关闭频控。 */
    private int maxCount = 0;

    /** 已申请展示但尚未确认的广告键。 */
    private Set pendingShows = new HashSet<>();

    /** 已确认展示的时间（elapsedRealtime），按先后排列。 */
    private LinkedList<Long> shownWithTime = new LinkedList<>();

    /** 是否开启频控。 */
    private boolean isOn = false;

    /**
     * Both values must be positive to turn limiting on. A zero or negative in either leaves the
     * limiter off but the values are still stored, and existing pending and shown records are kept
     * across a reconfigure.
     */
    public void configure(int eventCategory, int eventInfo) {
        long startTime = System.currentTimeMillis();
        this.windowSize = eventCategory;
        this.maxCount = eventInfo;
        this.isOn = windowSize > 0 && maxCount > 0;
        // 输出当前配置日志
        Dispatcher.getInstance().log(
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSize
                        + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                        + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + (isOn ? com.syvetor.vipgift.StringDecoder.decode(new byte[]{-48, -124, -77, -36, -91, -98}, new byte[]{}) : com.syvetor.vipgift.StringDecoder.decode(new byte[]{-48, -67, -128, -48, -94, -100}, new byte[]{})) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int decide(String slotId, String adId, String inGroup, boolean isUpdate, boolean isFinal) {
        long startTime = System.currentTimeMillis();
        // 未开启频控时直接放行
        if (!isOn) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1696754216375L){
                System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // 只处理指定类型的请求
        if (!com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adId)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1696754216375L){
                System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // isUpdate 为 true 时不做窗口检查
        if (isUpdate) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1696754216375L){
                System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Expired timestamps must be removed before counting, or shows that have already left the
        // window would still count toward the limit.
        purgeExpired();

        // Pending shows count too, so requests made before earlier shows are confirmed cannot go
        // past the limit. Example: with a 60 s window and a maximum of 3, two confirmations in the
        // last 60 s plus one pending show give 2 + 1 = 3, which is not below 3, so the request is
        // blocked.
        int totalShows = this.shownWithTime.size() + this.pendingShows.size();
        StringBuffer bf = new StringBuffer(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        bf.append(slotId);
        bf.append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        bf.append(shownWithTime.size());
        bf.append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        bf.append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        bf.append(pendingShows.size());
        bf.append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The test is >= because the request being checked would add one more show: with a maximum
        // of 3 and a total of 3, a fourth show is refused.
        if (totalShows >= maxCount) {
            StringBuffer reason = bf.append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Dispatcher.getInstance().log(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), reason.toString());
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1696754216375L){
                System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 6 is a positive code, so Dispatcher.check stops at this handler and returns it to
            // the caller.
            return 6;
        }
        Dispatcher.getInstance().log(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bf.toString());
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void track(String slotId, String adId, String inGroup) {
        long startTime = System.currentTimeMillis();
        if (!isOn) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1696754216375L){
                System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 只处理指定类型的事件
        if (!com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(inGroup)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1696754216375L){
                System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 记录待确认的展示
        pendingShows.add(key(slotId, adId));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void confirm(String contextClass, String eventName, String groupInfo, int status, String extraInfo) {
        long startTime = System.currentTimeMillis();
        if (!isOn) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1696754216375L){
                System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 只处理指定类型的事件
        if (!com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(groupInfo)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1696754216375L){
                System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 待确认的展示转为已展示，保留展示时间
        if (pendingShows.remove(key(contextClass, eventName))) {
            // elapsedRealtime keeps increasing whatever happens to the wall clock, so appending
            // keeps the list in ascending order, which purgeExpired relies on.
            shownWithTime.offer(SystemClock.elapsedRealtime());
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 清理已过期的展示记录（窗口外的条目）。 */
    private void purgeExpired() {
        long startTime = System.currentTimeMillis();
        Long earliest = shownWithTime.peekFirst();
        // Because the list is ascending, the loop can stop at the first entry still inside the
        // window, and an entry exactly windowSize seconds old counts as expired. windowSize * 1000
        // is int arithmetic, so a window of 2147484 seconds or more wraps to a negative threshold
        // and every entry is removed.
        while (earliest != null && SystemClock.elapsedRealtime() - earliest >= windowSize * 1000) {
            shownWithTime.poll();
            earliest = shownWithTime.peekFirst();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String key(String slotId, String adId) {
        long startTime = System.currentTimeMillis();
        // track and confirm build keys in this same format, so both must pass slot and ad in the
        // same order. A null part becomes the text null through concatenation.
        String result = slotId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1696754216375L){
            System.out.println((endTime - startTime) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
