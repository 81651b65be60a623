package com.syvetor.main;

import android.app.Activity;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ItemHolder;
import unnamed.ItemHolderAlt;
import unnamed.LaunchListener;
import unnamed.PermissionEvent;
import unnamed.RestartEvent;
import unnamed.SwitchState;
import unnamed.TaskHolder;
import unnamed.WebPageCallback;

/**
 * The main screen, and the subscriber of the app's main-thread events.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A task left for the main screen runs once it is there. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTask(TaskHolder holder) {
        EventBus.getDefault().removeStickyEvent(holder);
        if (holder.task != null) {
            holder.task.run();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItem(ItemHolder holder) {
        onShown(holder.primary, holder.secondary);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onItemAlt(ItemHolderAlt holder) {
        EventBus.getDefault().removeStickyEvent(holder);
        onShown(holder.primary, holder.secondary);
    }

    /** Tells whoever waits for the main screen that it is shown. */
    private void onShown(WebPageCallback page, LaunchListener launch) {
        if (page != null) {
            page.onShow();
        }
        if (launch != null) {
            launch.OnLaunchComplete();
        }
    }

    /** The launcher was started again: it opens a fresh main screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestart(RestartEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermission(PermissionEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSwitch(SwitchState state) {
    }
}
