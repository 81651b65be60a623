/*
 * Holds two router URI strings, each decoded once on first access.
 */
package unnamed

import com.syvetor.vipgift.StringDecoder

object Constants3 {
    @JvmField
    val ARouter_ROUTER_2_URI = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val ARouter_ROUTER_3_URI = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
