/*
 * Tracks per-key counters, a daily and total usage summary, and a stored timestamp, all in one
 * MMKV store that AppStatus looks up by STORE_ID. Every method fetches that store first. If the
 * store is unavailable, writes are skipped and reads fall back to 0, null or the current time.
 * Counters live under COUNT_PREFIX plus the caller's key. The summary is a UsageStats object kept
 * as JSON under STATS_KEY, which getStats reads and recordUsage rewrites whole.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.AppStatus
import com.syvetor.vipgift.StringDecoder

/**
 * 使用 MMKV 记录使用次数与时间。
 */
object UsageTracker {

    private val STORE_ID: String
    private val STATS_KEY: String
    private val ALT_KEY: String
    private val LAST_TIME_KEY: String
    private val COUNT_PREFIX: String

    init {
        STORE_ID = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        STATS_KEY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        ALT_KEY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        LAST_TIME_KEY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        COUNT_PREFIX = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Builds on getCount, so a key with no stored counter starts at 0 and the first call stores 1.
     */
    fun incrementCount(key: String) {
        val mmkv = AppStatus.getInstance().getMmkv(STORE_ID) ?: return
        val current = getCount(key)
        mmkv.encode(COUNT_PREFIX + key, current + 1)
    }

    fun getCount(key: String): Long {
        val mmkv = AppStatus.getInstance().getMmkv(STORE_ID) ?: return 0
        return mmkv.decodeLong(COUNT_PREFIX + key, 0)
    }

    fun getStats(): UsageStats? {
        val mmkv = AppStatus.getInstance().getMmkv(STORE_ID) ?: return null
        // A malformed JSON string is caught and reported as null, the same as when no summary
        // exists.
        try {
            // A missing key yields the empty default, which the isEmpty check below turns into
            // null.
            val json = mmkv.decodeString(STATS_KEY, "")
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseObject(json, UsageStats::class.java)
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    fun recordUsage() {
        // A missing or unreadable summary starts over from a new UsageStats.
        val stats = getStats() ?: UsageStats()
        val todayCount = stats.todayCount
        val totalCount = stats.totalCount
        // The daily count continues only if the last use fell on today's date. For example, a last
        // use yesterday with todayCount 5 resets to 1, while totalCount still grows by one either
        // way.
        if (DateUtils.isToday(stats.lastTime)) {
            stats.todayCount = todayCount + 1
        } else {
            stats.todayCount = 1
        }
        stats.totalCount = totalCount + 1
        stats.lastTime = System.currentTimeMillis()
        saveStats(stats)
    }

    private fun saveStats(stats: UsageStats) {
        val mmkv = AppStatus.getInstance().getMmkv(STORE_ID) ?: return
        mmkv.encode(STATS_KEY, JSON.toJSONString(stats))
    }

    fun setLastTime(time: Long) {
        val mmkv = AppStatus.getInstance().getMmkv(STORE_ID) ?: return
        mmkv.encode(LAST_TIME_KEY, time)
    }

    fun getLastTime(): Long {
        // With no store or no stored value, the current time is returned, so an unset time reads
        // as the present moment.
        val mmkv = AppStatus.getInstance().getMmkv(STORE_ID) ?: return System.currentTimeMillis()
        return mmkv.decodeLong(LAST_TIME_KEY, System.currentTimeMillis())
    }
}
