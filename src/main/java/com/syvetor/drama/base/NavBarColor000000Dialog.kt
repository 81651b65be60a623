/*
 * Dialog base whose init paints the window's navigation bar with the color_000000 resource.
 */
package com.syvetor.drama.base

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

/**
 * 所有 dialog 的底部导航栏为 #000000
 */
abstract class NavBarColor000000Dialog(context: Context, theme: Int) :
    AnimationDialog(context, theme) {
    override fun init() {
        window?.let {
            // Skipped while the dialog has no window; the color is resolved from the window's
            // context.
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
    }
}
