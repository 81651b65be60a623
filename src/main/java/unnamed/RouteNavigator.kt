/*
 * Builds web addresses from a host and decoded path pieces, and opens them through ARouter with
 * the address passed as a string extra. baseUrl, userCenterUrl and vipUrl take their host from
 * selectHost, which picks debugHost or releaseHost by AppContext.isDebug(). The other URL fields
 * take theirs from NetUtils.getBaseUrl with the application context. Every URL field is computed
 * once, when the object initializes, so a later host change does not reach them. The user id or a
 * caller's path is appended only when a method runs.
 */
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
    /**
     * Kotlin initializes object properties in declaration order. Moving releaseHost or debugHost
     * below this line would make selectHost read them before they are set.
     */
    val baseUrl = selectHost() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val userCenterUrl = selectHost() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConfig.PATH_SUFFIX
    val vipUrl = selectHost() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConfig.PATH_SUFFIX
    /**
     * getBaseUrl runs during object initialization, so AppContext must already supply a context
     * when RouteNavigator is first accessed.
     */
    val orderUrl = NetUtils.getBaseUrl(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val couponUrl = NetUtils.getBaseUrl(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val addressUrl = NetUtils.getBaseUrl(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val messageUrl = NetUtils.getBaseUrl(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val settingsUrl = NetUtils.getBaseUrl(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val helpUrl = NetUtils.getBaseUrl(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val feedbackUrl = NetUtils.getBaseUrl(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val accountUrl = NetUtils.getBaseUrl(AppContext.getContext()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * The caller's path is appended unchanged after accountUrl and a decoded piece.
     */
    fun appendPath(path: String): String {
        return accountUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + path
    }

    /**
     * The user id is read on each call, so the result follows the current user component, unlike
     * the precomputed fields.
     */
    fun buildAccountUrl(): String {
        return baseUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConfig.PATH_SUFFIX +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            ComponentProvider.INSTANCE.components.user().userId
    }

    private fun selectHost(): String {
        return if (AppContext.isDebug()) debugHost else releaseHost
    }

    fun openWebPage(url: String) {
        // An empty url opens the page itself, otherwise it is appended to it
        val destination = if (!TextUtils.isEmpty(url)) {
            // For url "faq", the destination is feedbackUrl, then the decoded piece, then "faq".
            feedbackUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
        } else {
            feedbackUrl
        }
        // The destination goes in as a string extra, along with one boolean extra set to true.
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), destination)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * The same as openVip in shape, with userCenterUrl as the base: the user id is appended at
     * call time, then two boolean extras are set, false and then true.
     */
    fun openUserCenter() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                userCenterUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    ComponentProvider.INSTANCE.components.user().userId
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
                    ComponentProvider.INSTANCE.components.user().userId
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }
}
