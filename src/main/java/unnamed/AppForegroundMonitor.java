package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.ActivityTracker;
import com.syvetor.basis.utils.ActivityUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.main.LaunchActivity;
import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Monitors app foreground/background lifecycle and triggers reminders
 */
public class AppForegroundMonitor {
    private static final AppForegroundMonitor INSTANCE = AppForegroundMonitor.InstanceHolder.instance;

    private static final List<String> ignoredActivities = new ArrayList<>();

    static {
        ignoredActivities.add(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        ignoredActivities.add(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        ignoredActivities.add(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        ignoredActivities.add(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        ignoredActivities.add(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        ignoredActivities.add(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        ignoredActivities.add(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
    }

    private long lastActiveTime = System.currentTimeMillis();
    private int startedCount;
    private long lastBackgroundTime = -1;
    private int delayCounter = 0;
    private Runnable restartTask;
    private Runnable reminderTask;

    private AppForegroundMonitor() {
        final AppForegroundMonitor self = this;
        this.restartTask = () -> self.restartApp();
        this.reminderTask = () -> self.tickReminder();
    }

    private void restartApp() {
        Intent intent = new Intent(AppContext.getContext(), LaunchActivity.class);
        ActivityUtils.startActivity(AppContext.getContext(), intent);
        EventBus.getDefault().post(new RestartEvent());
        SharedPrefs prefs = SharedPrefs.getInstance(AppContext.getContext());
        prefs.putBoolean(StringDecoder.decode(new byte[]{  }, new byte[]{  }), true);
        prefs.apply();
        LogUtils.debug(StringDecoder.decode(new byte[]{  }, new byte[]{  }), StringDecoder.decode(new byte[]{  }, new byte[]{  }) + delayCounter);
    }

    public static AppForegroundMonitor getInstance() {
        return INSTANCE;
    }

    private void tickReminder() {
        delayCounter += 10;
        LogUtils.debug(StringDecoder.decode(new byte[]{  }, new byte[]{  }), StringDecoder.decode(new byte[]{  }, new byte[]{  }) + delayCounter);
        ThreadHelper.postOnMainThreadDelayed(reminderTask, 10000L);
    }

    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils.info(StringDecoder.decode(new byte[]{  }, new byte[]{  }), StringDecoder.decode(new byte[]{  }, new byte[]{  }) + activity.getLocalClassName());
                String currentActivity = activity.getLocalClassName();
                if (currentActivity.contains(StringDecoder.decode(new byte[]{  }, new byte[]{  })) || currentActivity.contains(StringDecoder.decode(new byte[]{  }, new byte[]{  }))) {
                    String settingsPage = ComponentProvider.INSTANCE.getProvider().getSettings().getPageName();
                    if (TextUtils.equals(settingsPage, currentActivity)) {
                        return;
                    }
                    ActivityTracker.getInstance().add(activity);
                }
                if (activity instanceof MainActivity) {
                    lastBackgroundTime = -1;
                    if (!DeviceConfig.getInstance().isAgreed()) {
                        AppInitializer.getInstance().enableTracking();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils.info(StringDecoder.decode(new byte[]{  }, new byte[]{  }), StringDecoder.decode(new byte[]{  }, new byte[]{  }) + activity.getLocalClassName());
                ++startedCount;
                if (startedCount == 1) {
                    PlayTimer.getInstance().resume();
                    lastActiveTime = System.currentTimeMillis();
                    if (lastBackgroundTime != -1) {
                        LogUtils.info(StringDecoder.decode(new byte[]{  }, new byte[]{  }) + isIgnored(activity));
                        if (!isIgnored(activity)) {
                            long intervalMs = 1000L * DeviceConfig.getInstance().getIntervalSeconds();
                            if (intervalMs < 0) {
                                intervalMs = AppConfig.DEFAULT_INTERVAL_MS;
                            }
                            if (lastActiveTime - lastBackgroundTime > intervalMs && DeviceConfig.getInstance().isReminderEnabled() && DeviceConfig.getInstance().isAgreed()) {
                                LogUtils.info(StringDecoder.decode(new byte[]{  }, new byte[]{  }), StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                                if (!ComponentProvider.INSTANCE.getProvider().getAdService().isBlocked()) {
                                    ARouter.getInstance()
                                            .build(StringDecoder.decode(new byte[]{  }, new byte[]{  }))
                                            .withTransition(0, 0)
                                            .navigation(activity);
                                }
                            }
                        }
                        lastBackgroundTime = -1;
                    }
                    ThreadHelper.removeBackgroundCallbacks(restartTask);
                    ThreadHelper.removeMainCallbacks(reminderTask);
                    if (!isIgnored(activity)) {
                        ComponentProvider.INSTANCE.getProvider().getAdService().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityTracker.getInstance().setResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils.info(StringDecoder.decode(new byte[]{  }, new byte[]{  }), StringDecoder.decode(new byte[]{  }, new byte[]{  }) + activity.getLocalClassName());
                --startedCount;
                if (startedCount == 0) {
                    PlayTimer.getInstance().stop();
                    lastBackgroundTime = System.currentTimeMillis();
                    SharedPrefs prefs = SharedPrefs.getInstance(AppContext.getContext());
                    boolean alreadyShown = prefs.getBoolean(StringDecoder.decode(new byte[]{  }, new byte[]{  }), false);
                    int delaySeconds = prefs.getInt(StringDecoder.decode(new byte[]{  }, new byte[]{  }), 0);
                    LogUtils.debug(StringDecoder.decode(new byte[]{  }, new byte[]{  }), StringDecoder.decode(new byte[]{  }, new byte[]{  }) + alreadyShown + delaySeconds);
                    if (!alreadyShown && !DeviceConfig.getInstance().isAdShown() && delaySeconds > 0) {
                        ThreadHelper.postInBackgroundDelayed(restartTask, delaySeconds * 1000);
                        ThreadHelper.postOnMainThreadDelayed(reminderTask, 10000L);
                    }
                    ComponentProvider.INSTANCE.getProvider().getAdService().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityTracker.getInstance().remove(activity);
            }
        });
    }

    private boolean isIgnored(Activity activity) {
        if (ignoredActivities.contains(activity.getLocalClassName())) {
            return true;
        }
        if (activity.getClass().getName().contains(AppConfig.HELPER_PACKAGE_MARKER)) {
            try {
                Class clazz = Class.forName(AppConfig.HELPER_CLASS_NAME);
                Method method = clazz.getMethod(StringDecoder.decode(new byte[]{  }, new byte[]{  }), new Class[]{Activity.class});
                Object result = method.invoke(null, activity);
                return (boolean) result;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    private static class InstanceHolder {
        private static final AppForegroundMonitor instance = new AppForegroundMonitor();
    }
}
