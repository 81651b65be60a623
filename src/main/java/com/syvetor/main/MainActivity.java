package com.syvetor.main;

import android.app.Activity;
import android.os.Bundle;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.router.XxlMainBusinessService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ItemHolder;
import unnamed.ItemHolderAlt;
import unnamed.LaunchListener;
import unnamed.PermissionEvent;
import unnamed.RestartEvent;
import unnamed.StatusListener;
import unnamed.SwitchState;
import unnamed.TaskHolder;
import unnamed.WebPageCallback;

/**
 * The main screen, and the subscriber of the app's main-thread events. It hosts the main business: its system bars,
 * its permission check, then its page and the extra that the screen was launched with.
 */
public class MainActivity extends Activity implements IMainBusinessService.FragmentContainer {
    private final IMainBusinessService mainBusiness = new XxlMainBusinessService();

    /** Whichever way the permission check ends, the main screen goes on. */
    private final StatusListener permissionListener = new StatusListener() {
        @Override
        public void onShow() {
        }

        @Override
        public void onHide() {
            EventBus.getDefault().post(new PermissionEvent());
        }

        @Override
        public void onClose() {
            EventBus.getDefault().post(new PermissionEvent());
        }

        @Override
        public void onRetry() {
            EventBus.getDefault().post(new PermissionEvent());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        EventBus.getDefault().register(this);
        mainBusiness.setupSystemBars(this);
        mainBusiness.captureIntent(this, getIntent());
        mainBusiness.checkPermission(permissionListener);
    }

    @Override
    protected void onDestroy() {
        mainBusiness.releaseResources(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void addFragment(LayoutBaseFragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitAllowingStateLoss();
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

    /**
     * The permission check has ended: the business's page goes in, then the launch extra out to it. The game's
     * settings come from its server, which nothing here asks, so none is handed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermission(PermissionEvent event) {
        mainBusiness.navigateTo(this, null, this);
        mainBusiness.scheduleStickyPost(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSwitch(SwitchState state) {
    }
}
