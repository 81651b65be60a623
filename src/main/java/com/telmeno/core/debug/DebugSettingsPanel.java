/*
 * Builds a debug-tools page with three text-entry items and one copy item for trying out ads with
 * a value the user types in. Entering a value in the splash or feed item starts SplashTestActivity
 * or FeedTestDialogActivity with that value. Entering one in the ad item creates and loads an
 * AdWorker for a SceneAdRequest built from it. The newest AdWorker is kept in a field that the
 * copy item reads for its ad info, and the load callbacks ask the copy item to refresh after a
 * load succeeds or fails. The constructor only builds the items; show() must be called to put them
 * into a DebugModel and display it.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.debugtools.DebugToolsManager;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdLogListener;
import unnamed.LogUtils2;

class DebugSettingsPanel {

    /**
     * Used by the feed item and the ad callbacks, which use it as the context for toasts and for
     * starting the feed dialog.
     */
    private Activity activity;

    /**
     * Edit item whose change handler starts the splash test screen with the entered value.
     */
    private DebugModelItem splashTestItem;

    /**
     * The newest worker created by the ad item, null until a value is first entered there; each
     * new entry replaces it, so the copy item and onAdLoaded always refer to the latest one.
     */
    private AdWorker adWorker;

    /**
     * Edit item whose change handler builds and loads an AdWorker from the entered value.
     */
    private DebugModelItem adTestItem;

    /**
     * Edit item whose change handler opens the feed test dialog with the entered value.
     */
    private DebugModelItem feedTestItem;

    /**
     * Kept as the concrete copy type so the ad callbacks can reach its update listener and make it
     * read adWorker again.
     */
    private final DebugModelItemCopyFac.DebugModelItemCopy copyItem;

    /**
     * Creates all four items up front but shows nothing; the copy item is assigned last, and the
     * ad callbacks that use it only run after a value is entered, by which time construction has
     * finished.
     */
    DebugSettingsPanel(Activity activity) {
        this.activity = activity;
        splashTestItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                String value = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216607L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }

            // Returns false only when starting the splash screen throws, so a failed launch is
            // reported back to the edit item instead of escaping the handler.
            @Override
            public boolean onChangeValue(Context context, String newVal) {
                long startTime = System.currentTimeMillis();
                try {
                    // Uses the context passed in by the edit item, unlike the feed item, which
                    // uses the stored activity.
                    SplashTestActivity.start(context, newVal);
                } catch (Exception e) {
                    e.printStackTrace();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1696754216607L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216607L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216607L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }
        });
        adTestItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                String value = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216608L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }

            // Returns true once loading has been started, not once the ad has loaded; the result
            // arrives later through the listener callbacks.
            @Override
            public boolean onChangeValue(Context context, String newVal) {
                long startTime = System.currentTimeMillis();
                try {
                    // The request uses the application context from Utils, while showing later
                    // uses whatever activity is on top at load time.
                    adWorker = new AdWorker(Utils.getApp(), new SceneAdRequest(newVal), null, new AdLogListener() {
                        @Override
                        public void onAdLoaded() {
                            long startTime = System.currentTimeMillis();
                            super.onAdLoaded();
                            // Shows the ad as soon as it loads; if no activity is in front,
                            // getTopActivity has nothing to give and the show call gets that
                            // result.
                            adWorker.show(ActivityUtils.getTopActivity());
                            // Refreshes the copy item now that getAdInfo has loaded data to
                            // report.
                            copyItem.getUpdateListener().update();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1696754216607L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShowFailed() {
                            long startTime = System.currentTimeMillis();
                            super.onAdShowFailed();
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1696754216607L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdFailed(String msg) {
                            long startTime = System.currentTimeMillis();
                            super.onAdFailed(msg);
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg, Toast.LENGTH_SHORT).show();
                            // Refreshes the copy item after a failure too, so it does not keep
                            // showing info from an earlier worker's load.
                            copyItem.getUpdateListener().update();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1696754216607L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onStimulateFail(ErrorInfo errorInfo) {
                            long startTime = System.currentTimeMillis();
                            super.onStimulateFail(errorInfo);
                            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.toString());
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.toString(), Toast.LENGTH_SHORT).show();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1696754216607L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Loading must come after the worker is assigned to the field, because
                    // onAdLoaded calls show on adWorker.
                    adWorker.load();
                } catch (Exception e) {
                    e.printStackTrace();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1696754216608L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Any exception while building the request, the worker, or starting the load
                    // ends up here, and the item gets false.
                    return false;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216608L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216608L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }
        });
        // Same pattern as the splash item, but for the feed test dialog.
        feedTestItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                String value = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216608L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }

            @Override
            public boolean onChangeValue(Context context, String newVal) {
                long startTime = System.currentTimeMillis();
                try {
                    // Started from the stored activity rather than from the context argument.
                    FeedTestDialogActivity.start(activity, newVal);
                } catch (Exception e) {
                    e.printStackTrace();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1696754216608L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216608L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216608L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }
        });
        // Shows the loaded ad's info from the current worker, empty before any load
        copyItem = (DebugModelItemCopyFac.DebugModelItemCopy) new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                // Read each time the copy item asks for its value, so after an update it reflects
                // whichever worker the ad item created last.
                if (adWorker != null) {
                    String value = adWorker.getAdInfo();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1696754216608L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216608L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216608L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }
        });
    }

    /**
     * Builds a new DebugModel each time it is called and hands it to DebugToolsManager for
     * display.
     */
    public void show() {
        long startTime = System.currentTimeMillis();
        // Items appear in this order (splash, feed, ad, then copy), which differs from the order
        // in which the constructor creates them.
        DebugModel debugModel = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(splashTestItem)
                .appendItem(feedTestItem)
                .appendItem(adTestItem)
                .appendItem(copyItem);
        // The application context is passed here as well; the panel does not use the stored
        // activity to show itself.
        DebugToolsManager.with(Utils.getApp()).addDebugModel(debugModel).show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
