/*
 * Builds a debug-panel model that lists device, account, channel and environment diagnostics for
 * an activity. createDebugModel gathers most values right away and wraps each one with a decoded
 * title in a DebugModelItem, either through createDebugItem or an inline ISettingCopy. Four of the
 * items instead compute their value each time defaultValue is called: one reads the user service,
 * and three read the device activation bean captured when the model is built. Every method and
 * callback times itself with System.currentTimeMillis and prints a message only when the elapsed
 * time exceeds a fixed constant.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.deviceActivate.DeviceActivateBean;
import com.telmeno.core.deviceActivate.DeviceActivateManager;
import com.syvetor.vipgift.StringDecoder;

import unnamed.DeviceInfo2;
import unnamed.NetworkUtils2;

/**
 * Stateless holder of static factory methods with no fields, so separate calls share no state
 * through this class.
 */
class DebugModelFactory {

    /**
     * Runs on the caller's thread, so the eagerly read values are a snapshot taken at call time.
     * The activity supplies the channel lookup and owns the returned model.
     */
    static DebugModel createDebugModel(Activity activity) {
        // Start time for the whole-build timing check made just before the return.
        long l_currentTimeMillis = System.currentTimeMillis();
        // Built first but appended sixth, because append order in the final chain, not creation
        // order, decides the item order.
        DebugModelItem debugModelItemOaid = createDebugItem(AdSdkManager.getIdentifier(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The result only chooses which decoded title labels the device id item below.
        boolean deviceIdEqualsAndroidId = DeviceInfo2.getDeviceId(AdSdkManager.getContext()).equals(DeviceInfo2.getAndroidId(AdSdkManager.getContext()));

        String deviceTitle = StringDecoder.decode(new byte[]{}, new byte[]{});

        // When the device id equals the Android id the item is titled with deviceTitle, otherwise
        // with a different decoded string.
        DebugModelItem debugModelItemDeviceId = createDebugItem(DeviceInfo2.getDeviceId(AdSdkManager.getContext()), deviceIdEqualsAndroidId ? deviceTitle : StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The value is not captured here: defaultValue queries the user service each time it is
        // called, so it can change after the model is built.
        DebugModelItem debugModelItemDeviceActRawInfo = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long l1 = System.currentTimeMillis();
                // The IUserService is looked up through ServiceLocator on every defaultValue call,
                // not cached.
                WxUserLoginResult wxUserInfo = ServiceLocator.getService(IUserService.class).getWxUserInfo();
                // With no login result, a decoded fallback string is shown in place of IP and
                // city.
                if (null == wxUserInfo) {
                    String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long l2 = System.currentTimeMillis() - l1;
                    // Elapsed milliseconds for this call are compared with a fixed constant, and
                    // the message prints only when it is larger. The same pattern repeats in every
                    // callback below.
                    if (l2 > 1696754216611L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return fallback;
                } else {
                    // IP and city are joined by a newline, so getCurrentIp "ipValue" and
                    // getCurrentCity "cityValue" give the two-line value "ipValue\ncityValue".
                    String str = wxUserInfo.getCurrentIp() + "\n" + wxUserInfo.getCurrentCity();
                    long l2 = System.currentTimeMillis() - l1;
                    if (l2 > 1696754216611L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return str;
                }
            }

            @Override
            public String showTitle() {
                long l1 = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1696754216611L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }
        });
        // getDeviceIdentifiers is called separately here and on the next line, once for the oaid
        // and once for the cdid.
        DebugModelItem debugModelItemDcId = createDebugItem(AdSdkManager.getDeviceIdentifiers().getOaid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem debugModelItemCdcId = createDebugItem(AdSdkManager.getDeviceIdentifiers().getCdid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The value is always the literal empty string; only the title varies.
        DebugModelItem debugModelItemDcidBusIDa = createDebugItem("", StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The activity is passed as a Context to look up the channel.
        DebugModelItem debugModelItemDeviceActRawInfoCpa = createDebugItem(AdSdkManager.getChannel((Context)activity), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The bean is fetched once and captured by the next three callbacks, so they read the bean
        // as of build time. A null bean makes each of them return its decoded placeholder instead.
        DeviceActivateBean deviceActivateBean = DeviceActivateManager.getInstance().getActivateBean();
        DebugModelItem debugModelItemDeviceActRawInfoNatureChannel = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long l1 = System.currentTimeMillis();
                // The boolean field is turned into text, giving "true" or "false".
                String naturalChannel = deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : String.valueOf(deviceActivateBean.isNatureChannel);
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1696754216611L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return naturalChannel;
            }

            @Override
            public String showTitle() {
                long l1 = System.currentTimeMillis();
                String naturalTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1696754216611L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return naturalTitle;
            }
        });
        DebugModelItem debugModelItemDeviceActRawInfoActivityChannel = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long l1 = System.currentTimeMillis();
                // The field is returned as read from the captured bean.
                String activityChannel = deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.activityChannel;
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1696754216612L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return activityChannel;
            }

            @Override
            public String showTitle() {
                long l1 = System.currentTimeMillis();
                String activityTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1696754216612L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return activityTitle;
            }
        });
        DebugModelItem debugModelItemDeviceActRawInfoWinning = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long l1 = System.currentTimeMillis();
                // Same null handling as the two callbacks above, applied to the winningIdea field.
                String winningIdea = deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.winningIdea;
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1696754216612L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return winningIdea;
            }

            @Override
            public String showTitle() {
                long l1 = System.currentTimeMillis();
                String winningTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1696754216612L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return winningTitle;
            }
        });
        // Residence time is converted to text at build time, so the item shows a fixed value.
        DebugModelItem debugModelItemResidenceTime = createDebugItem(String.valueOf(AdSdkManager.getResidenceTime()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem debugModelItemHardware = createDebugItem(AdSdkManager.getHardwareInfo(AdSdkManager.getApplication()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Shows one of two decoded strings depending on whether a VPN interface is present.
        DebugModelItem debugModelItemVpn = createDebugItem(NetworkUtils2.hasVpnInterface()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same two-way choice, driven by whether adb is enabled.
        DebugModelItem debugModelItemDevelopConfig = createDebugItem(DeviceInfo2.isAdbEnabled(AdSdkManager.getContext())
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same two-way choice, driven by whether development settings are on.
        DebugModelItem debugModelItemDeveloperMode = createDebugItem(DeviceInfo2.isDevelopmentSettingsOn(AdSdkManager.getContext())
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        double[] location = DeviceInfo2.getLocation(AdSdkManager.getContext());
        // The parentheses make location[0] join the decoded separator as a string first, and then
        // location[1] is appended. For example, {1.5, 2.5} gives "1.5", then the separator, then
        // "2.5". A null array shows a decoded placeholder instead.
        DebugModelItem debugModelItemLocation = createDebugItem(location != null
                ? (location[0] + StringDecoder.decode(new byte[]{}, new byte[]{})) + location[1]
                : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Appends all 16 items in this fixed order: device id, login IP/city, oaid, cdid, the
        // empty-value item, identifier, channel, the three activation fields, residence time,
        // hardware, VPN, adb, developer mode and location.
        DebugModel debugModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(debugModelItemDeviceId).appendItem(debugModelItemDeviceActRawInfo).appendItem(debugModelItemDcId).appendItem(debugModelItemCdcId).appendItem(debugModelItemDcidBusIDa).appendItem(debugModelItemOaid).appendItem(debugModelItemDeviceActRawInfoCpa).appendItem(debugModelItemDeviceActRawInfoNatureChannel).appendItem(debugModelItemDeviceActRawInfoActivityChannel).appendItem(debugModelItemDeviceActRawInfoWinning).appendItem(debugModelItemResidenceTime).appendItem(debugModelItemHardware).appendItem(debugModelItemVpn).appendItem(debugModelItemDevelopConfig).appendItem(debugModelItemDeveloperMode).appendItem(debugModelItemLocation);

        // Total build time, checked against the same kind of fixed threshold as in the callbacks.
        long l_currentTimeMillis2 = System.currentTimeMillis() - l_currentTimeMillis;
        if (l_currentTimeMillis2 > 1696754216612L) {
            System.out.println(l_currentTimeMillis2 + StringDecoder.decode(new byte[]{}
            , new byte[]{}
            ));
        }

        return debugModel;
    }

    /**
     * Wraps an already known value and title in an ISettingCopy whose methods return the captured
     * parameters unchanged, so unlike the inline callbacks above the value never updates after
     * creation.
     */
    private static DebugModelItem createDebugItem(String defaultValue, String showTitle) {
        long l_currentTimeMillis = System.currentTimeMillis();

        DebugModelItem debugModelItem = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long l_currentTimeMillis = System.currentTimeMillis();

                // Reads the captured method parameter, which is why defaultValue always returns
                // the same string.
                String value = defaultValue;

                long l_currentTimeMillis2 = System.currentTimeMillis() - l_currentTimeMillis;
                if (l_currentTimeMillis2 > 1696754216612L) {
                    System.out.println(l_currentTimeMillis2 + StringDecoder.decode(new byte[]{}
                    , new byte[]{}
                    ));
                }

                return value;
            }

            @Override
            public String showTitle() {
                long l_currentTimeMillis = System.currentTimeMillis();

                // Reads the captured title parameter unchanged.
                String title = showTitle;

                long l_currentTimeMillis2 = System.currentTimeMillis() - l_currentTimeMillis;
                if (l_currentTimeMillis2 > 1696754216612L) {
                    System.out.println(l_currentTimeMillis2 + StringDecoder.decode(new byte[]{}
                    , new byte[]{}
                    ));
                }

                return title;
            }
        });

        // Times only the item construction, not later calls to the callbacks, which time
        // themselves.
        long l_currentTimeMillis2 = System.currentTimeMillis() - l_currentTimeMillis;
        if (l_currentTimeMillis2 > 1696754216612L) {
            System.out.println(l_currentTimeMillis2 + StringDecoder.decode(new byte[]{}
            , new byte[]{}
            ));
        }

        return debugModelItem;
    }
}
