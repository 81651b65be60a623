/*
 * Reads and writes plain text on the system clipboard through a ClipboardManager obtained from the
 * given context. Reads return null when there is no manager, clip, item or text, and a write is
 * silently skipped when no manager is available.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    /**
     * 获取剪贴板文本
     */
    public static String getClipboardText(Context context) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        String text = null;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without a clipboard service there is nothing to read, so null is returned at once.
        if (clipboard == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1696754217486L) {
                byte[] keys3 = {};
                byte[] values3 = {};
                String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
                stringBuilder.append(costTime).append(data3);
                System.out.println(stringBuilder.toString());// 输出提示信息
            }
            return text;
        }

        ClipData clip = clipboard.getPrimaryClip();
        // Only the first item of the primary clip is read. An item holding only a URI or an intent
        // has no text, so the result stays null in that case.
        if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null) {
                CharSequence sequence = item.getText();
                if (sequence != null) {
                    text = sequence.toString();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754217486L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
        return text;
    }

    /**
     * 设置简单文本到剪贴板
     */
    public static void copyToClipboard(Context context,String text){
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        // The clip is created before the null check, so it is built even when no clipboard manager
        // exists; it is simply never set.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        ClipData clip = ClipData.newPlainText(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754217486L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
    }
}
