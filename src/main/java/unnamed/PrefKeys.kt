/*
 * Exposes three string keys as static Java fields, each decoded once by StringDecoder when the
 * object initializes.
 */
package unnamed

import com.syvetor.vipgift.StringDecoder

object PrefKeys {

    @JvmField
    val KEY_PRIMARY: String
    @JvmField
    val KEY_SECONDARY: String
    @JvmField
    val KEY_TERTIARY: String

    /**
     * The fields are vals assigned only here, so they stay fixed after this block runs.
     */
    init {
        KEY_PRIMARY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        KEY_SECONDARY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        KEY_TERTIARY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

}
