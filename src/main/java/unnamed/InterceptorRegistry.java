package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The interceptors of the app's request queue.
 */
public class InterceptorRegistry {
    private static final List<Interceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();

    public static void register(Interceptor interceptor) {
        INTERCEPTORS.add(interceptor);
    }
}
