/*
 * Checks whether this device's group tag, the string form of TokenCodec.currentCheckDigit(),
 * appears in a delimited list of group tags; callers share one lazily created instance.
 */
package com.syvetor.xiaoxiaole.util

import android.text.TextUtils

import com.syvetor.vipgift.StringDecoder
import unnamed.TokenCodec

/**
 * 类描述：用户分组相关管理类
 *
 */
class UserGroupTestManager private constructor() {

    /**
     * 判断当前用户是否位于指定分组中
     *
     * @param targetGroups 指定的分组集合
     */
    fun isInGroup(targetGroups: String?): Boolean {
        // A null or empty list returns false before the device tag is read.
        if (null != targetGroups) {
            if (TextUtils.isEmpty(targetGroups))
                return false
            //当前设备获取到的分组标识
            val currentGroupTag = TokenCodec.currentCheckDigit().toString()
            // Each entry must equal the tag exactly, so an entry with spaces does not match; any
            // exception here ends in false.
            try {
                //按分隔符拆分指定的分组标识，并去掉末尾的空项
                val testId = targetGroups.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (id in testId) {
                    if (currentGroupTag == id) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }

        }
        return false
    }

    companion object {

        /**
         * Built on the first read of instance; a plain lazy delegate is synchronized.
         */
        private val userGroupTestManager: UserGroupTestManager by lazy { UserGroupTestManager() }

        val instance: UserGroupTestManager
            get() = userGroupTestManager
    }
}
