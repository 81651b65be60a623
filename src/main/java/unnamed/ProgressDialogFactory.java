/*
 * Builds a ProgressDialog that cannot be cancelled and returns it typed as an AlertDialog. It
 * times the call and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.widget.ProgressDialog;

/**
 * 加载弹窗工厂类
 */
public class ProgressDialogFactory {

    /**
     * 创建加载中弹窗（不可取消）
     * 
     * @param context 上下文
     * @return 创建的 ProgressDialog 实例
     */
    public static AlertDialog createProgressDialog(Context context) {
        long start = System.currentTimeMillis();
        AlertDialog dialog = new ProgressDialog(context);
        // Back presses no longer close the dialog, so the caller must dismiss it itself.
        dialog.setCancelable(false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754217292L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dialog;
    }
}
