/*
 * Provides a RecyclerView holder base that answers whether its item is on screen.
 * checkViewInListVisible compares the holder's layout position with the LinearLayoutManager's
 * visible range, and checkViewFullVisible adds a clipping test on the item view. Binding, resume
 * and scroll stop all go through trackModuleShow, which defers its check to the item view's
 * message queue.
 */
package com.syvetor.xiaoxiaole.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.utils.LogUtils
import com.syvetor.vipgift.StringDecoder

open class BaseViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    val TAG: String = StringDecoder.decode(byteArrayOf(),  byteArrayOf())

    /**
     * Must be assigned by the owner; while null every visibility check returns false.
     */
    var recyclerView: RecyclerView? = null

    protected var moduleName: String? = null

    protected var moduleOrder = 0

    open fun onBind(position: Int) {
        trackModuleShow()
    }

    private var callOnBindTrackModuleShow = true

    fun trackModuleShow() {
        itemView.post {
            if (callOnBindTrackModuleShow) {

            }
        }
    }

    /**
     * 停止滑动时调用
     */
    fun onScrollStop() {
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    /**
     * 判断view是否完全显示
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) return false
        val itemViewRect = Rect()
        // A false result means the item is fully clipped.
        val visibility = itemView.getLocalVisibleRect(itemViewRect)
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(),  byteArrayOf())+visibility)
        if (visibility) {
            val height = itemViewRect.height()
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(),  byteArrayOf())+itemViewRect.bottom)
            val measuredHeight = itemView.measuredHeight
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(),  byteArrayOf())+measuredHeight)
            // The visible height must reach the measured height: measured 200 with 150 visible
            // gives false, and an unmeasured zero height also gives false.
            if (measuredHeight > 0 && height >= measuredHeight) {
                LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(),  byteArrayOf()))
                return true
            }
        }
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(),  byteArrayOf()))
        return false
    }

    /**
     * 判断view是否在列表中可见
     */
    fun checkViewInListVisible(): Boolean {
        val rv = recyclerView ?: return false
        val lm = rv.layoutManager
        if (lm is LinearLayoutManager) {
            val top = lm.findFirstVisibleItemPosition()
            val bottom = lm.findLastVisibleItemPosition()
            val curr = layoutPosition
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(),  byteArrayOf())+top)
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(),  byteArrayOf())+bottom)
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(),  byteArrayOf())+curr)

            // A holder not laid out or already removed has no position and counts as hidden.
            if (curr == RecyclerView.NO_POSITION) return false

            // Any position before the last visible one passes here; after that only curr equal to
            // bottom passes the range, e.g. top 3, bottom 7, curr 7.
            if (bottom > curr) {
                return true
            }

            return curr in top..bottom
        }
        // Other layout managers are not inspected and always report hidden.
        return false
    }
}
