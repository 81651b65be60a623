/*
 * Keeps the set of enabled log categories in SharedPreferences through SPUtils, stored as enum
 * names, and offers a debug panel with one switch per LogConfigE listed in showDebugPanel.
 * loadEnabledLogConfigs turns the stored names back into enum values and seeds three defaults on
 * first use. Each toggle rewrites the stored set, then passes the reloaded array to
 * LogSwitchManager.updateEnabledConfigs. A switch's initial state is read from LogSwitchManager,
 * not from the stored set.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.base.log.LogSwitchManager;
import com.telmeno.core.debugtools.DebugToolsManager;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LogDebugMenu {
    /**
     * File and key naming the stored set. The static loader uses these fields, while the switch
     * callback decodes its own file and key strings.
     */
    private static final String prefsFileName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String enabledLogsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static, so it can be called before any panel exists. It returns the enabled categories in
     * the stored set's iteration order, which is not guaranteed.
     */
    public static LogConfigE[] loadEnabledLogConfigs() {
        long startTime = System.currentTimeMillis();
        SPUtils spUtils = SPUtils.getInstance(prefsFileName);
        Set<String> savedSet = spUtils.getStringSet(enabledLogsKey, null);
        // Null means nothing was ever stored, not an empty selection. Only then are USER_TAG,
        // AD_LOAD and AD_SOURCE seeded and written back, so a user who turns everything off gets
        // an empty array rather than the defaults.
        if (savedSet == null) {
            savedSet = new HashSet<>();
            savedSet.add(LogConfigE.USER_TAG.name());
            savedSet.add(LogConfigE.AD_LOAD.name());
            savedSet.add(LogConfigE.AD_SOURCE.name());
            // The third argument makes SPUtils commit synchronously rather than apply in the
            // background.
            SPUtils.getInstance(prefsFileName).put(enabledLogsKey, savedSet, true);
        }
        List<LogConfigE> logConfigEList = new ArrayList<>();
        for (String name : savedSet) {
            LogConfigE  logConfigE = null;
            // A stored string that names no enum constant throws IllegalArgumentException. That
            // string is dropped instead of failing the whole load.
            try {
                logConfigE = LogConfigE.valueOf(name);
            } catch (IllegalArgumentException e) {
            }
            if (logConfigE != null) {
                logConfigEList.add(logConfigE);
            }
        }

       LogConfigE[] result = logConfigEList.toArray(new LogConfigE[0]);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1696754216606L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The context is unused; the panel runs on Utils.getApp().
     */
    public LogDebugMenu(Activity context) {
    }

    private DebugModelItem createLogItem(LogConfigE logConfigE) {
        long startTime = System.currentTimeMillis();
        DebugModelItem debugModelItem= new DebugModelItemSwitchFac()
                .createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean canClick() {
                        long startTime = System.currentTimeMillis();
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1696754216606L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }

                    @Override
                    public boolean defaultValue() {
                        long startTime = System.currentTimeMillis();
                        // On unless LogSwitchManager reports this config's value disabled, so the
                        // switch mirrors the live logging state.
                        boolean res = !LogSwitchManager.getInstance().isDisabled(logConfigE.getValue());
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1696754216606L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return res;
                    }

                    @Override
                    public void onChangeValue(Context context, boolean value) {
                        long startTime = System.currentTimeMillis();
                        // The stored set is re-read on every toggle, so several switches changed
                        // in a row each build on the previous write.
                        Set<String> saveList = SPUtils.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

                        if(saveList == null){
                            saveList = new HashSet<>();
                        }
                        // Copied before editing, because the set returned by SharedPreferences
                        // must not be modified in place; the edited copy is what gets written.
                        saveList = new HashSet<>(saveList);
                        // Adding a name already present, or removing one that is absent, leaves
                        // the set unchanged, so repeating a toggle has no further effect.
                        if (value) {
                            saveList.add(logConfigE.name());
                        } else {
                            saveList.remove(logConfigE.name());
                        }
                        SPUtils.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), saveList, true);
                        // Runs after the write, so loadEnabledLogConfigs sees the new set and
                        // logging follows the switch at once.
                        LogSwitchManager.getInstance().updateEnabledConfigs(loadEnabledLogConfigs());
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1696754216606L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public String showTitle() {
                        long startTime = System.currentTimeMillis();
                        // Two-line title, e.g. AD_LOAD on the first line and its getDesc() text on
                        // the second.
                        String res = logConfigE.name() + "\n" + logConfigE.getDesc();
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1696754216606L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return res;
                    }
                });
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1696754216606L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModelItem;
    }

    void showDebugPanel() {
        long startTime = System.currentTimeMillis();
        // Sixteen fixed categories in this order. Any constant not listed gets no switch, even
        // though loadEnabledLogConfigs would still accept its stored name.
        DebugModel debugModel = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(createLogItem(LogConfigE.USER_TAG))
                .appendItem(createLogItem(LogConfigE.AD_LOAD))
                .appendItem(createLogItem(LogConfigE.AUTO_AD_LOAD))
                .appendItem(createLogItem(LogConfigE.HIGH_ECPM))
                .appendItem(createLogItem(LogConfigE.AD_SOURCE))
                .appendItem(createLogItem(LogConfigE.NET_REQUEST))
                .appendItem(createLogItem(LogConfigE.AD_STATIST_LOG))
                .appendItem(createLogItem(LogConfigE.AD_STAT_UPLOAD_TAG))
                .appendItem(createLogItem(LogConfigE.RECORD_AD_SHOW_COUNT))
                .appendItem(createLogItem(LogConfigE.INNER_SENSORS_DATA))
                .appendItem(createLogItem(LogConfigE.WIND_CONTROL))
                .appendItem(createLogItem(LogConfigE.PUSH))
                .appendItem(createLogItem(LogConfigE.BEHAVIOR))
                .appendItem(createLogItem(LogConfigE.AD_LOADER_INTERCEPT))
                .appendItem(createLogItem(LogConfigE.AD_CACHE_NOTIFY))
                .appendItem(createLogItem(LogConfigE.AD_CACHE_POOL));
        DebugToolsManager.with(Utils.getApp())
                .addDebugModel(debugModel)
                .show();
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1696754216606L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
