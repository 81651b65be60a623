/*
 * Assembles a debug settings page of six editable entries and returns it as one DebugModel. Each
 * entry is an anonymous edit definition handed to DebugModelItemEditFac: it supplies the title,
 * current value, button and dialog text, and an onChangeValue handler that checks what the user
 * typed. Two device id entries log the resolved id through LogWriter. Channel and version code
 * entries save integer input to PreferenceStore, the app key entry only shows and logs its encoded
 * form, and the user id entry writes straight into the SDK's user info.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.LogUtils2;
import unnamed.DeviceInfo2;

/**
 * Builds the debug page with editable device id, channel, app key, user id and version code items.
 */
public class DebugModelBuilder {
    /**
     * Builds every entry eagerly on each call and chains them onto a new DebugModel created for
     * the given activity, so the returned model holds all six entries in a fixed order. The
     * handlers run later, when a value is edited. The boolean each onChangeValue returns goes back
     * to its edit item: false always follows rejected input, and true follows input that was
     * logged, saved or applied.
     */
    public static DebugModel createDebugModel(Activity activity){
        long startTime = System.currentTimeMillis();
        // Read once through the SDK's context rather than the activity. The same value seeds both
        // device id entries below, so their starting text is identical.
        String androidId= DeviceInfo2.getDeviceId(AdSdkManager.getContext());
        // First device id entry. Given the decoded sentinel text, it logs the live android id read
        // from the dialog's context. Any other input, empty text included, is logged exactly as
        // typed. It never rejects input and always returns true.
        DebugModelItem uid = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{})) {
            @Override
            public boolean onChangeValue(Context mainActivity, String newValue) {
                long startTime = System.currentTimeMillis();
                // The decoded string is the receiver of equals, so a null newValue makes the test
                // false instead of throwing, and the null then reaches the else branch.
                if(StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(newValue)) {
                    LogWriter.writeLog(DeviceInfo2.getAndroidId(mainActivity));
                }else {
                    LogWriter.writeLog(newValue);
                }
                ToastUtils.showShort(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216612L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }

        });
        // Second device id entry, built with the same constructor arguments as the first. Its
        // handler differs in one case: empty input becomes a generated id rather than an empty log
        // entry.
        DebugModelItem uid2 = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{})) {
            @Override
            public boolean onChangeValue(Context mainActivity, String newValue) {
                long startTime = System.currentTimeMillis();
                // Checked in order: the sentinel first, then emptiness. TextUtils.isEmpty is true
                // for both null and "", so either one gets a generated id. Any other text is kept
                // unchanged.
                if(StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(newValue)) {
                    newValue = DeviceInfo2.getAndroidId(mainActivity);
                }else if(TextUtils.isEmpty(newValue)){
                    // The generated id is a decoded prefix followed by the current epoch
                    // milliseconds. Two blank submissions a moment apart therefore produce
                    // different ids.
                    newValue = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + System.currentTimeMillis();
                }
                // Reached on all three paths, so the sentinel-resolved, generated or typed value
                // is always the one logged.
                LogWriter.writeLog(newValue);
                ToastUtils.showShort(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }

        });
        // Channel entry. Its current value comes straight from AdSdkManager.getChannel(), and its
        // title, button and dialog texts are all decoded strings.
        DebugModelItem envSetting = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String v = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }

            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                String v = AdSdkManager.getChannel();
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }

            @Override
            public boolean onChangeValue(Context mainActivity, String newValue) {
                // Validation comes before storage. Input that is not an integer returns false
                // before anything is saved or any toast is shown.
                long startTime = System.currentTimeMillis();
                try {
                    // The parsed number is thrown away; the call only acts as a check. For
                    // example, "12" and "-5" pass, while "12a", "" and null all throw
                    // NumberFormatException and are rejected here.
                    Integer.parseInt(newValue);
                }catch(NumberFormatException e){
                    e.printStackTrace();
                    long dis = System.currentTimeMillis() - startTime;
                    if(dis>1696754216613L){
                        System.out.println(dis + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                if(!TextUtils.isEmpty(newValue)){
                    // Input equal to the decoded sentinel is saved as an empty string, so that
                    // entry stores a blank value instead of the sentinel itself.
                    if(StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(newValue)){
                        newValue = "";
                    }
                    // The value is written under a decoded key in the PreferenceStore singleton,
                    // and a toast confirms it. This method does not pass the new channel to
                    // AdSdkManager.
                    PreferenceStore.getInstance().saveValue(StringDecoder.decode(new byte[]{},
                            new byte[]{}), newValue);
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }else{
                    long dis = System.currentTimeMillis() - startTime;
                    if(dis>1696754216613L){
                        System.out.println(dis + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }

            @Override
            public String rightButtonShow() {
                long startTime = System.currentTimeMillis();
                String v = StringDecoder.decode(new byte[]{},
                        new byte[]{});

                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }

            @Override
            public String editDialogTitleShow() {
                long startTime = System.currentTimeMillis();
                String v = StringDecoder.decode(new byte[]{},
                        new byte[]{});

                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }
        });
        // App key entry. The current value shown is the key after AdSdkManager.encodeValue, not
        // the raw key from getAppKey().
        DebugModelItem appKey = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String v = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }

            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                // Encoding happens each time the value is shown, so any change to the key inside
                // AdSdkManager appears the next time this is read.
                String v = AdSdkManager.encodeValue(AdSdkManager.getAppKey());
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }

            @Override
            public boolean onChangeValue(Context mainActivity, String newValue) {
                long startTime = System.currentTimeMillis();
                // Nothing is stored here. The typed text is encoded, then shown in a toast and
                // logged next to the raw input. If encodeValue throws NumberFormatException, a
                // decoded error toast is shown and false is returned; otherwise the result is
                // true.
                try {
                    String value = AdSdkManager.encodeValue(newValue);
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + value);
                    // The log line joins decoded labels with both the raw and the encoded value,
                    // so the two can be compared side by side.
                    LogUtils2.info(null, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + newValue + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + value);
                }catch(NumberFormatException e){
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long dis = System.currentTimeMillis() - startTime;
                    if(dis>1696754216613L){
                        System.out.println(dis + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }

            @Override
            public String rightButtonShow() {
                long startTime = System.currentTimeMillis();
                String v = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }

            @Override
            public String editDialogTitleShow() {
                long startTime = System.currentTimeMillis();

                String v = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }
        });
        // User id entry. It reads from and writes to the user info object held by AdSdkManager.
        DebugModelItem userId = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String v= StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216614L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }

            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                // getUserInfo() is called again on each read, so the shown value follows whatever
                // the user info holds at that moment.
                String userId = AdSdkManager.getUserInfo().getUserId();
                if(TextUtils.isEmpty(userId)){
                    // Fall back to the device's android id when no user id is set
                    userId = DeviceInfo2.getAndroidId(AdSdkManager.getContext());
                    // On the fallback path the android id is only displayed. It is not written
                    // back into the user info, so the stored user id stays empty until the user
                    // edits this entry.
                    long dis = System.currentTimeMillis() - startTime;
                    if(dis>1696754216613L){
                        System.out.println(dis + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                   return userId;
                }
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return userId;
            }

            @Override
            public boolean onChangeValue(Context mainActivity, String newValue) {
                long startTime = System.currentTimeMillis();
                // Only non-empty input is applied, and setUserId replaces the current id directly.
                // Null or "" shows a decoded toast and returns false, which leaves the existing
                // user id unchanged.
                if(!TextUtils.isEmpty(newValue)) {
                    AdSdkManager.getUserInfo().setUserId(newValue);
                    long dis = System.currentTimeMillis() - startTime;
                    if(dis>1696754216613L){
                        System.out.println(dis + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return true;
                }
                ToastUtils.showShort(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }

            @Override
            public String rightButtonShow() {
                long startTime = System.currentTimeMillis();
                String v = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }

            @Override
            public String editDialogTitleShow() {
                long startTime = System.currentTimeMillis();
                String v = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216613L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }
        });
        // Version code entry. It follows the same validate-then-save pattern as the channel entry
        // but has no sentinel case, so every accepted integer is stored exactly as typed.
        DebugModelItem vc = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String v = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216614L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }

            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                // The version code is fetched through ServiceLocator on each read, and
                // concatenating it with "" turns the returned value into display text.
                String v = "" + ServiceLocator.getService(IModuleSceneAdService.class).getAppVersionCode();
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216614L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }

            @Override
            public boolean onChangeValue(Context mainActivity, String newValue) {
                long startTime = System.currentTimeMillis();
                // As with the channel, parseInt only checks the input. "42" passes, while "4.2",
                // "" and null are rejected with false before anything is saved.
                try {
                    Integer.parseInt(newValue);
                }catch(NumberFormatException e){
                    e.printStackTrace();
                    long dis = System.currentTimeMillis() - startTime;
                    if(dis>1696754216614L){
                        System.out.println(dis + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                if(!TextUtils.isEmpty(newValue)){
                    // Saved under a decoded PreferenceStore key, separate from the channel's key.
                    // This method does not change what getAppVersionCode returns.
                    PreferenceStore.getInstance().saveValue(StringDecoder.decode(new byte[]{},
                            new byte[]{}), newValue);
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }else{
                    long dis = System.currentTimeMillis() - startTime;
                    if(dis>1696754216614L){
                        System.out.println(dis + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216614L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }

            @Override
            public String rightButtonShow() {
                long startTime = System.currentTimeMillis();
                String v = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216614L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }

            @Override
            public String editDialogTitleShow() {
                long startTime = System.currentTimeMillis();
                String v = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long dis = System.currentTimeMillis() - startTime;
                if(dis>1696754216614L){
                    System.out.println(dis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return v;
            }
        });
        // Each appendItem call returns the model, which allows the chaining. Items are added in
        // this order: the two device id entries, then channel, app key, user id and version code.
        // The model's own title is a decoded string.
        DebugModel debugModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{},
                new byte[]{})).appendItem(uid).appendItem(uid2).appendItem(envSetting).appendItem(appKey).appendItem(userId).appendItem(vc);
        long dis = System.currentTimeMillis() - startTime;
        if(dis>1696754216614L){
            System.out.println(dis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return debugModel;
    }
}
