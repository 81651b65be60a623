/*
 * Builds, channels and posts system notifications: plain ones from a caller's builder, and push
 * messages with optional placeholder text, a custom layout with a network image, and a per-type
 * sound. One process-wide instance keeps the NotificationManager it got at construction, and
 * notify, notifyWithTag, ensureChannel and the cancel methods use it, while showNotification and
 * showCustomNotification look the manager up again from the context they are given. On Android O
 * and later, each post first creates or recreates its channel and sets the channel id on the
 * builder before build(). The custom path reads the system's default notification text colour to
 * decide whether to recolour its text, and it may hold the post back until Glide has loaded the
 * image.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.basis.R;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.basis.utils.DeviceUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

/**
 * 通知管理类：管理通知的 创建 ,删除
 */
public class NotificationHelper {
    /**
     * Set once in the constructor from the first context passed to getInstance; the cancel methods
     * and ensureChannel check it for null before use.
     */
    private final NotificationManager notificationManager;
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile NotificationHelper instance;

    private final int typeLow = 1;
    private final int typeMedium = 2;
    private final int typeHigh = 3;

    /**
     * Compared with soundType in resolveSoundUri to select R.raw.notify_iphone; soundKeyGold below
     * selects R.raw.notify_gold.
     */
    private final String soundKeyDefault = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String soundKeyGold = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Placeholders that showNotification replaces in the alternate title and content: nameToken
     * with the display name, phoneToken with a decoded phone string.
     */
    private final String nameToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String phoneToken = StringDecoder.decode(new byte[]{}, new byte[]{});

    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The first null check avoids locking once the instance exists, and the second, inside the
     * lock, stops two threads that both saw null from building two instances. Only the context of
     * the first call is used; contexts passed later are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (NotificationHelper.class) {
                if (null == instance) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Creates or recreates the channel with sound enabled; before Android O this does nothing.
     */
    public void prepareChannel(Pair2 channel) {
        //初始化通道
        ensureChannel(channel, true, false);
    }

    /**
     * Passes a null tag, so the notification is keyed by its id alone.
     */
    public void notify(final int id, Pair2 channel, Notification.Builder builder, boolean isInit, boolean isMute) {
        notifyWithTag(null, id, channel, builder, isInit, isMute);
    }

    public void notifyWithTag(String tag, int id, Pair2 channel, Notification.Builder builder, boolean isInit, boolean isMute) {
        //2.create/update channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel has to exist and its id has to be on the builder before build(), because
            // build() takes the builder's state at that moment.
            ensureChannel(channel, isInit, isMute);
            builder.setChannelId(channel.first);
        }
        //3.notify
        final NotificationManager notificationManager = this.notificationManager;
        Notification notification = builder.build();
        notificationManager.notify(tag, id, notification);
        // Posts first and then reports the same tag, id and notification to PushAutoTrackHelper.
        PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public void cancelTagged(String pushTag, int pushId) {
        if (notificationManager != null) {
            notificationManager.cancel(pushTag, pushId);
        }
    }

    /**
     * On Android O and later, makes sure a high-importance channel with this id and name exists,
     * set up by configureChannel. Both branches build the same channel; the only difference is
     * that an existing channel with this id is deleted first.
     */
    public void ensureChannel(Pair2 channel, boolean isInit, boolean isMute) {
        //1.keep compatible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                return;
            }
            String channelId = channel.first;
            String channelName = channel.second;
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(isMute, notificationChannel);
                //2 通过 channel 实现消息弹窗
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                notificationManager.deleteNotificationChannel(channelId);
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(isMute, notificationChannel);
                //2 通过 channel 实现消息弹窗
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Mute clears the sound and turns lights and vibration off. Otherwise the channel uses the
     * system default notification sound with default audio attributes and turns lights and
     * vibration on. Both cases set the same empty vibration pattern.
     */
    private void configureChannel(boolean isMute, NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isMute) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{});
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[]{});
            }
            notificationChannel.enableLights(!isMute);
            notificationChannel.enableVibration(!isMute);
        }
    }

    /**
     * 消息栏内容显示
     *
     * @param channel      通道
     * @param id           消息id
     * @param title        标题
     * @param content      内容
     * @param intent       点击后的意图
     * @param tencentColor 与 contentColor 均非空时，替换占位符后作为标题
     * @param contentColor 与 tencentColor 均非空时，替换占位符后作为内容
     * @param showType     1、2 使用自定义布局，3 不设置大图标
     * @param iconUrl      自定义布局中的图片地址
     * @param soundType    铃声类型
     */
    public void showNotification(Context context, Pair2 channel, final int id, final PendingIntent intent,
                                 String title, String content, String tencentColor, String contentColor, final int showType,
                                 String iconUrl, String soundType) {
        // soundType must not be null, because resolveSoundUri calls equals on it. Any type other
        // than the two known keys gives null.
        Uri finalSound = resolveSoundUri(context, soundType);
        String finalTitle = title;
        String finalContent = content;
        // The alternate texts replace title and content only when both are non-empty; a single
        // non-empty alternate is ignored. The custom layout can only be reached through this
        // branch, so showType 1 or 2 without alternates falls through to the standard layout.
        if (!TextUtils.isEmpty(tencentColor) && !TextUtils.isEmpty(contentColor)) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The display name from DeviceConfig overrides the decoded default whenever it is
            // non-empty.
            String name1 = DeviceConfig.getInstance().getDisplayName();
            if (!TextUtils.isEmpty(name1)) {
                name = name1;
            }
            String phone = StringDecoder.decode(new byte[]{}, new byte[]{});
            finalTitle = tencentColor;
            finalContent = contentColor;
            // String.replace fills every occurrence, so a token that appears twice in the title is
            // replaced in both places.
            if (finalTitle.contains(nameToken)) {
                finalTitle = finalTitle.replace(nameToken, name);
            }
            if (finalTitle.contains(phoneToken)) {
                finalTitle = finalTitle.replace(phoneToken, phone);
            }
            if (finalContent.contains(nameToken)) {
                finalContent = finalContent.replace(nameToken, name);
            }
            if (finalContent.contains(phoneToken)) {
                finalContent = finalContent.replace(phoneToken, phone);
            }
            // The custom path returns here, so the standard builder below never runs for it.
            if (showType == 1 || showType == 2) {
                showCustomNotification(context, channel, id, intent, finalTitle, finalContent, showType, iconUrl, finalSound);
                return;
            }
        }

        // Title and content are parsed as HTML, so tags in push text are shown as styling rather
        // than as literal text.
        Notification.Builder builder = createBuilder(context, intent, finalSound);
        builder.setContentTitle(Html.fromHtml(finalTitle));
        builder.setContentText(Html.fromHtml(finalContent));

        // Only showType 3 skips the large icon; every other value, including 1 and 2 when no
        // alternates were given, gets the app icon.
        if (showType != 3) {//3 不设置大图标
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager myNM = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        //6.注册channel
        attachChannel(channel, finalSound, builder, myNM);
        Notification notification = builder.build();
        // Both branches assign flags outright, replacing whatever build() set, so FLAG_AUTO_CANCEL
        // is set again here. Device type 5 also gets FLAG_ONGOING_EVENT.
        if (DeviceUtils2.getDeviceType() == 5) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        // Posted without a tag, so a later post with the same id replaces this one.
        myNM.notify(id, notification);
        PushAutoTrackHelper.onNotify(myNM, id, notification);
    }

    /**
     * Fills R.layout.notification_custom with the HTML-parsed title and content. It shows the
     * right image view for showType 1 and the left one for 2. When there is both an image slot and
     * a URL, posting waits until Glide finishes, whether the load succeeds or fails.
     */
    private void showCustomNotification(Context context, Pair2 channel, final int id, final PendingIntent intent,
                                        String title, String content, final int showType,
                                        String iconUrl, Uri finalSound) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        // 用于显示网络图片的 ImageView，0 表示不显示
        int imageViewId;
        if (showType == 1) {//右侧图片
            imageViewId = R.id.iv_right;
            remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
        } else if (showType == 2) {//左侧图片
            imageViewId = R.id.iv_left;
            remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
        } else {//隐藏左右
            remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
            imageViewId = 0;
        }

        // When the system's default text colour is judged far from black, the title and content
        // get the custom colours. Any exception from the theme check or from the colour lookup is
        // printed, and the layout keeps its own colours.
        try {
            if (isDarkTheme(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, intent, finalSound);
        builder.setContent(remoteViews);
        NotificationManager myNM = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        //6.注册channel
        attachChannel(channel, finalSound, builder, myNM);
        Notification notification = builder.build();
        // Ongoing and auto-cancel are set here for every device, while the standard path adds
        // ongoing only for device type 5.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;

        // Without an image slot or a URL there is nothing to wait for, so the notification is
        // posted at once.
        if (imageViewId == 0 || TextUtils.isEmpty(iconUrl)) {
            if (myNM != null) {
                myNM.notify(id, notification);
                PushAutoTrackHelper.onNotify(myNM, id, notification);
            }
        } else {
            Context finalContext = context;
            int finalImageViewId = imageViewId;
            // The Glide request is started on the main thread. Its callbacks use the remoteViews,
            // notification and manager captured here.
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // submit() starts the load with no view target, so the listener below is where
                    // the result is used.
                    Glide.with(finalContext.getApplicationContext()).asBitmap().load(iconUrl).listener(new RequestListener() {
                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // The cast to Bitmap matches the asBitmap() request.
                            return applyBitmap((Bitmap) resource, model, target, dataSource, isFirstResource);
                        }

                        public boolean applyBitmap(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // The image goes into the same RemoteViews object filled above, and
                            // then the notification is posted.
                            remoteViews.setImageViewBitmap(finalImageViewId, resource);
                            if (myNM != null) {
                                myNM.notify(id, notification);
                                PushAutoTrackHelper.onNotify(myNM, id, notification);
                            }
                            // Returning true tells Glide the result was handled here.
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            if (myNM != null) {
                                myNM.notify(id, notification);
                                PushAutoTrackHelper.onNotify(myNM, id, notification);
                            }
                            // A failed load still posts the notification, only without the image;
                            // returning false lets Glide go on with its usual failure handling.
                            return false;
                        }
                    }).submit();
                }
            });
        }
    }

    /**
     * Shared by both display paths. It sets the small icon chosen by
     * DeviceUtils2.useColorSmallIcon(), the resolved sound, maximum priority, the current time
     * shown as the timestamp, auto-cancel on tap, and the tap intent.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent intent, Uri finalSound) {
        int smallIcon = DeviceUtils2.useColorSmallIcon() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(smallIcon)//设置通知小样式的图标
                .setSound(finalSound)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis()).setShowWhen(true).setAutoCancel(true)
                .setContentIntent(intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // VISIBILITY_PRIVATE was added in Lollipop, so the call is skipped below it.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * Unlike ensureChannel, this never deletes an existing channel, and myNM must be non-null on
     * Android O and later. Android keeps the sound of a channel that already exists, so the sound
     * passed here only takes effect when the id is new.
     */
    private void attachChannel(Pair2 channel, Uri finalSound, Notification.Builder builder, NotificationManager myNM) {
        //6.注册channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channel.first;
            String channelName = channel.second;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(finalSound, notificationChannel);
            myNM.createNotificationChannel(notificationChannel);
            builder.setChannelId(channel.first);
        }
    }

    /**
     * A null sound leaves the channel's default sound in place; otherwise the sound is set with
     * notification usage and sonification content type.
     */
    private void setChannelSound(Uri sound, NotificationChannel notificationChannel) {
        if (sound == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            notificationChannel.setSound(sound, audioAttributes);
        }
    }

    /**
     * 根据类型选铃声
     */
    private Uri resolveSoundUri(Context context, String soundType) {
        Uri sound = null;
        if (soundType.equals(soundKeyDefault)) {
            sound = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundType.equals(soundKeyGold)) {
            sound = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return sound;
    }

    /**
     * 检测是不是暗黑主题
     */
    private boolean isDarkTheme(Context context) {
        return !isColorSimilar(0xff000000, getDefaultTextColor(context));
    }

    /**
     * 获取手机默认主题的文字颜色
     */
    private int getDefaultTextColor(Context context) {
        //创建默认通知
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        //拿到对这个通知进行描绘的view
        RemoteViews contentView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }
        //拿到这个view的id
        int layoutId = contentView.getLayoutId();
        //拿到view的实例
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        //如果是有标题的布局，直接找出标题的TextView
        if (layout.findViewById(android.R.id.title) != null) {
            TextView title = layout.findViewById(android.R.id.title);
            return title.getCurrentTextColor();
        } else {
            //如果没有标题，暴力找一下有没有别的
            return findTextColor(layout);
        }
    }

    /**
     * 比较两个颜色是否相似
     *
     * @param baseColor 基色
     * @param color     要判断的颜色
     * @return true 两个颜色相似
     */
    private boolean isColorSimilar(int baseColor, int color) {
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleColor = color | 0xff000000;
        int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);
        int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);
        int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);
        double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);
        if (value < 180.0) {
            return true;
        }
        return false;
    }

    /**
     * 根据遍历一个view，找到一颜色不是白色的text，如果没有则返回0.
     *
     * @param group 遍历的view
     * @return 找到的颜色。
     */
    private int findTextColor(ViewGroup group) {
        LinkedList<ViewGroup> groups = new LinkedList<>();
        groups.add(group);
        int color = 0;
        while (groups.size() > 0) {
            ViewGroup group1 = groups.getFirst();
            for (int i = 0; i < group1.getChildCount(); i++) {
                if (group1.getChildAt(i) instanceof ViewGroup) {
                    groups.add((ViewGroup) group1.getChildAt(i));
                } else if (group1.getChildAt(i) instanceof TextView) {
                    if (((TextView) group1.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        color = ((TextView) group1.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // Removes the head of the queue, which is group1, after its children have been queued.
            groups.remove(group1);
        }
        return color;
    }

}
