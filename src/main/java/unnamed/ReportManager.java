/*
 * Singleton that passes each ad event to a fixed list of six report strategies, running each one
 * through CachedExecutor. Any value a strategy hands back is forwarded to DeviceActivateManager
 * together with that strategy's id. report passes the ad loader, while reportAll triggers each
 * strategy's loader-free report. The list is filled once in the constructor and never changed
 * afterwards.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报管理器
 */
public class ReportManager implements ReportHandler {
    private final List<ReportStrategy> strategies = new ArrayList<>();

    private ReportManager() {
        strategies.add(AdEcpmTracker.getInstance());
        strategies.add(new EcpmReporter());
        strategies.add(new PriceReportStrategy());
        strategies.add(new PriceLoggingStrategy());
        strategies.add(new PersistentCountStrategy());
        strategies.add(new ShowCountReporter());
    }

    public static ReportManager getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void report(AdLoader adLoader) {
        // A null loader is ignored instead of being handed to every strategy.
        if (adLoader == null) {
            return;
        }

        for (ReportStrategy s : strategies) {
            CachedExecutor.execute(() -> reportStrategy(s, adLoader));
        }
    }

    private void reportStrategy(ReportStrategy s, AdLoader adLoader) {
        // Each callback captures its own strategy, so the id sent matches the strategy that
        // produced the value.
        s.report(adLoader, new ReportStrategy.Callback2() {
            @Override
            public void onResult(String delta) {
                DeviceActivateManager.getInstance().reportValue(s.getId(), delta);
            }
        });
    }

    @Override
    public void reportAll() {
        for (ReportStrategy s : strategies) {
            CachedExecutor.execute(() -> reportStrategy(s));
        }
    }

    private void reportStrategy(ReportStrategy s) {
        s.report(new ReportStrategy.Callback2() {
            @Override
            public void onResult(String delta) {
                DeviceActivateManager.getInstance().reportValue(s.getId(), delta);
            }
        });
    }

    /**
     * Creation waits for the first getInstance call, and JVM class initialization runs it only
     * once even under concurrent first calls.
     */
    private static class Holder {
        private static final ReportManager INSTANCE = new ReportManager();
    }
}
