/*
 * Exposes one string as a static Java field, decoded once by StringDecoder when the object
 * initializes.
 */
package unnamed

import com.syvetor.vipgift.StringDecoder

object ConstantsHolder {

    @JvmField
    val CONFIG_VALUE: String

    init {
        CONFIG_VALUE = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

}
