/*
 * Gives EventBus a prebuilt table of subscriber methods for MainActivity and SplashScreen, so it
 * can find their handlers without scanning them by reflection. The static block fills a
 * class-keyed map once, when the class loads. getSubscriberInfo then looks a subscriber up by its
 * exact class.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import com.syvetor.vipgift.StringDecoder;

public class EventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {

        // The true flag makes EventBus also check superclass subscriber info. Each entry pairs a
        // method name with its event type and main-thread delivery. The five-argument form adds
        // priority 0 and sticky true, so those handlers also receive the last posted event of that
        // type when registering.
        register(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), TaskHolder.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ItemHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ItemHolderAlt.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), RestartEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PermissionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SwitchState.class, ThreadMode.MAIN, 0, true),
        }));

        register(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), Flag.class, ThreadMode.MAIN, 0, true),
        }));

    }

    private static void register(SubscriberInfo info) {
        // put replaces any earlier entry for the same class, so the last registration for a class
        // wins.
        subscriberInfos.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The key is the exact class, so a subclass of a registered subscriber, or any unlisted
        // class, gets null.
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
