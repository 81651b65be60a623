/*
 * Builds a debug panel of on/off switches, one per registered ad source, and keeps each switch in
 * an MMKV store keyed by the source name. showAdSourcePanel reads the names from AdSourceRegistry
 * and skips one name matched without regard to case. It wraps each remaining name with
 * createAdSourceItem and hands the resulting DebugModel to DebugToolsManager to display. Every
 * switch reads and writes through the nested AdSourceSwitchStore, so a toggle is saved at once and
 * the next panel shows the stored value.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSourceRegistry;
import com.telmeno.core.debugtools.DebugToolsManager;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.MmkvProvider;

public class AdSourceDebugMenu {
    /**
     * The activity is not kept; the panel is built on the application context from Utils.getApp().
     */
    public AdSourceDebugMenu(Activity activity) {
    }

    /**
     * Returns a switch item whose callbacks capture adSourceName. The title is the raw name and
     * the initial state comes from the store, so two sources with the same name share one stored
     * value.
     */
    private DebugModelItem createAdSourceItem(String adSourceName) {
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
                        // Always clickable, so every listed source can be toggled.
                        return true;
                    }

                    @Override
                    public boolean defaultValue() {
                        long startTime = System.currentTimeMillis();
                        boolean res = AdSourceSwitchStore.readSwitch(adSourceName);
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1696754216606L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return res;
                    }

                    @Override
                    public void onChangeValue(Context context, boolean value) {
                        long startTime = System.currentTimeMillis();
                        // Persists the new state the moment the switch is flipped; this callback
                        // notifies nothing else.
                        AdSourceSwitchStore.writeSwitch(adSourceName, value);
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1696754216606L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public String showTitle() {
                        long startTime = System.currentTimeMillis();
                        String res = adSourceName;
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1696754216606L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return res;
                    }
                });
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1696754216607L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModelItem;
    }

    void showAdSourcePanel() {
        long startTime = System.currentTimeMillis();
        DebugModel debugModel = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        for (String adSourceName : AdSourceRegistry.getInstance().getAdSourceNames()) {
            // The name equal, ignoring case, to this decoded constant gets no switch; all other
            // names are listed in the order the registry returns them.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(adSourceName)) {
                continue;
            }
            DebugModelItem adSourceItem = createAdSourceItem(adSourceName);
            debugModel.appendItem(adSourceItem);
        }
        // Shown only after every item has been appended, so the panel opens complete.
        DebugToolsManager.with(Utils.getApp())
                .addDebugModel(debugModel)
                .show();
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1696754216607L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the storage rules shared by the read and write callbacks: one MMKV instance named by
     * prefsFileName, holding one boolean per ad source name.
     */
    private static final class AdSourceSwitchStore {
        private static final String prefsFileName = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Ad sources are switched on unless stored otherwise
        private static boolean readSwitch(String adSourceName) {
            long startTime = System.currentTimeMillis();
            // A newly registered source has no key yet, so getBoolean returns the true default
            // until writeSwitch stores false for it.
            boolean res = MmkvProvider.getMmkv(prefsFileName).getBoolean(adSourceName, true);
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1696754216607L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        private static void writeSwitch(String adSourceName, boolean open) {
            long startTime = System.currentTimeMillis();
            // Overwrites any earlier value for this name; writing true stores the default
            // explicitly.
            MmkvProvider.getMmkv(prefsFileName).putBoolean(adSourceName, open);
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1696754216607L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
