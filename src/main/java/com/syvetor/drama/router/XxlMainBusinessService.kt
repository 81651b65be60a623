/*
 * Implements the main-business service hooks mostly with fixed answers, doing real work only for
 * system bars, permission checks, fragment routing and a launch extra. captureIntent stores a
 * string extra and re-arms posting, then scheduleStickyPost sends it once on the main thread as a
 * sticky LaunchExtraEvent, so the two run in that order per intent. navigateTo picks an ARouter
 * route from VIP status and the page URL.
 */
package com.syvetor.drama.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.EventBean
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.DeviceConfig
import com.syvetor.basis.utils.WindowUtils
import com.syvetor.drama.R
import com.syvetor.syhsdk.SdkConfig
import com.syvetor.vipgift.StringDecoder
import com.syvetor.xiaoxiaole.debug.DebugSwitches
import com.syvetor.xiaoxiaole.permission.XxlCheckPermissionActivity
import com.telmeno.core.debugtools.model.DebugModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.BusinessConfig
import unnamed.GameConfig
import unnamed.LaunchExtraEvent
import unnamed.StatusListener
import unnamed.UsageTracker

class XxlMainBusinessService : SensorMainBusinessService() {







    /**
     * Created on first use; posting through it keeps the EventBus post on the main looper
     * whichever thread schedules it.
     */
    private val mainThreadHandler by lazy { Handler(Looper.getMainLooper()) }
    private var postScheduled = false
    /**
     * Read when the posted runnable runs, not when it is scheduled, so a captureIntent in between
     * changes what is sent.
     */
    private var pendingData: String? = null

    companion object {
        private val STRING_KEY = StringDecoder.decode(byteArrayOf(),  byteArrayOf())

        /**
         * Does nothing when no extra was captured; a sticky post still reaches subscribers that
         * register later.
         */
        private fun postStickyEvent(service: XxlMainBusinessService) {
            val data = service.pendingData ?: return
            EventBus.getDefault().postSticky(LaunchExtraEvent(data))
        }
    }

    override fun onRefresh() {}

    override fun init(context: Context?) {}

    private var started = false
    private var enabled = false
    private var config: BusinessConfig? = null

    override fun isSupported(): Boolean = true

    override fun getCachedValue(): Boolean? = null

    override fun isLoginRequired(): Boolean = false

    override fun onStop() {
        started = false
    }

    override fun onReload() {}

    override fun onStart() {
        started = true
    }

    override fun isAdEnabled(): Boolean = false

    override fun onAgreementAccepted() {}

    override fun isForceUpdate(): Boolean = false

    override fun isTestMode(): Boolean = false

    override fun shouldIntercept(): Boolean = false

    override fun getDebugModel(): DebugModel? {
        return DebugSwitches.createDebugModel()
    }

    override fun getConfig(): BusinessConfig? = config

    /**
     * Hides the status bar and sets a color_ffffff navigation bar; showStatusBar reverses the
     * hiding and makes the status bar transparent.
     */
    override fun setupSystemBars(activity: Activity) {
        WindowUtils.setupWindow(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity,ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    override fun captureIntent(activity: Activity?, intent: Intent?) {
        postScheduled = false
        // The extra is read from the activity's own intent; a null activity or missing extra
        // leaves pendingData null, so the later post sends nothing.
        pendingData = activity?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(),  byteArrayOf()))
    }

    /**
     * Posts at most once per captureIntent; the flag is set before the runnable runs, so further
     * calls are ignored until the next capture.
     */
    override fun scheduleStickyPost(activity: Activity?) {
        if (!postScheduled) {
            mainThreadHandler.post { postStickyEvent(this) }
            postScheduled = true
        }
    }

    override fun handleEvent(bean: EventBean?) {}

    override fun createFragment(gameConfig: GameConfig?): LayoutBaseFragment? {
        return null
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onActivityPaused(activity: Activity?) {}

    override fun showStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun getChannelId(): String {
        // Returns a second decoded value only when the SDK channel equals the first; every other
        // channel yields an empty string.
        return if (SdkConfig.CHANNEL == StringDecoder.decode(byteArrayOf(), byteArrayOf())) StringDecoder.decode(byteArrayOf(),  byteArrayOf()) else ""
    }

    override fun onReport(json: JSONObject?) {}

    /**
     * The argument is ignored; only the device-wide VIP flag decides.
     */
    override fun isNonVip(s: String?): Boolean = !DeviceConfig.getInstance().isVip()

    override fun parseExtras(obj: JSONObject?) {
        obj?.optJSONObject(StringDecoder.decode(byteArrayOf(),  byteArrayOf()))
    }

    /**
     * onShow fires before the request, then the callback reports onClose when allowed or onRetry
     * when rejected; onHide means no request was needed.
     */
    override fun checkPermission(listener: StatusListener?) {
        if (XxlCheckPermissionActivity.needRequestPermission(AppContext.getContext())) {
            listener?.onShow()
            XxlCheckPermissionActivity.requestPermission(StatusPermissionCallback(listener))
        } else {
            listener?.onHide()
        }
    }

    /**
     * In every branch nothing is added unless navigation returns a LayoutBaseFragment and
     * container is non-null.
     */
    override fun navigateTo(activity: Activity?, gameConfig: GameConfig?, container: IMainBusinessService.FragmentContainer?) {
        if (DeviceConfig.getInstance().isVip()) {
            // VIP users take one fixed route, passing the game page URL, or an empty string when
            // gameConfig or its URL is null.
            val obj = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(),  byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(),  byteArrayOf()), gameConfig?.gamePageUrl ?: ""
                )
                .navigation()
            if (obj is LayoutBaseFragment && container != null) {
                container.addFragment(obj)
            }
        } else {
            // For other users a null gameConfig or head URL skips navigation entirely; URLs with
            // either decoded prefix go to a fixed route as a string argument.
            gameConfig?.pageUrlArraignmentHead?.let { pageUrl ->
                if (pageUrl.startsWith(StringDecoder.decode(byteArrayOf(),  byteArrayOf())) || pageUrl.startsWith(StringDecoder.decode(byteArrayOf(),  byteArrayOf()))) {
                    val obj = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(),  byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(),  byteArrayOf()), pageUrl)
                        .navigation()
                    if (obj is LayoutBaseFragment && container != null) {
                        container.addFragment(obj)
                    }
                } else {
                    // Any other URL is parsed as the ARouter route itself.
                    val obj = ARouter.getInstance().build(Uri.parse(gameConfig.pageUrlArraignmentHead)).navigation()
                    if (obj is LayoutBaseFragment && container != null) {
                        container.addFragment(obj)
                    }
                }
            }
        }
    }

    override fun releaseResources(activity: Activity?) {
        UsageTracker.recordUsage()
    }

    override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {}

    override fun runWithPermission(activity: Activity?, runnable: Runnable?, otherRunnable: Runnable?) {}

    class StatusPermissionCallback(private val statusListener: StatusListener?) :
        XxlCheckPermissionActivity.PermissionCallback {
        override fun onAllowed() {
            statusListener?.onClose()
        }

        override fun onRejected() {
            statusListener?.onRetry()
        }
    }

}
