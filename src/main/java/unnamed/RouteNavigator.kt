package unnamed

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.basis.net.NetUtils
import com.syvetor.basis.utils.AppContext
import com.syvetor.vipgift.StringDecoder

object RouteNavigator {
    val releaseHost = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val debugHost = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val baseUrl = selectHost() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val userCenterUrl = selectHost() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConfig.PATH_SUFFIX
    val vipUrl = selectHost() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConfig.PATH_SUFFIX
    val orderUrl = NetUtils.hostFor(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val couponUrl = NetUtils.hostFor(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val addressUrl = NetUtils.hostFor(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val messageUrl = NetUtils.hostFor(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val settingsUrl = NetUtils.hostFor(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val helpUrl = NetUtils.hostFor(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val feedbackUrl = NetUtils.hostFor(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val accountUrl = NetUtils.hostFor(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun appendPath(path: String): String {
        return accountUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + path
    }

    fun buildAccountUrl(): String {
        return baseUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConfig.PATH_SUFFIX +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            ComponentProvider.getInstance().accountComponent().userInfo().userId()
    }

    private fun selectHost(): String {
        return if (NetUtils.isDebug()) debugHost else releaseHost
    }

    fun openWebPage(url: String) {
        // An empty url opens the page itself, otherwise it is appended to it
        val destination = if (!TextUtils.isEmpty(url)) {
            feedbackUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
        } else {
            feedbackUrl
        }
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), destination)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun openUserCenter() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                userCenterUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    ComponentProvider.getInstance().accountComponent().userInfo().userId()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun openVip() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                vipUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    ComponentProvider.getInstance().accountComponent().userInfo().userId()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }
}
