/*
 * Reads a push message's string map into title, content and link. Each field takes the value of
 * the entry whose key equals its decoded key. Fields without a matching key, and all three when
 * the map is null, stay null.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

/**
 * 推送数据负载，从 Map 中读取各字段。
 */
public class PushPayload {

    private String title;
    private String content;
    private String link;

    public PushPayload(Map<String, String> map) {
        if (null == map) {
            return;
        }
        // The checks run in order, so a key that matches the title key is never tested against the
        // content or link keys.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                title = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                content = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                link = entry.getValue();
            }
        }
    }

    @Override
    public String toString() {
        // Joins decoded labels with the fields in the order title, link, content; null fields
        // appear as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + link + StringDecoder.decode(new byte[]{}, new byte[]{}) + content + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

}
