/*
 * Resolves a string identifier for a field name from three sources: a stored text block, the
 * clipboard, and a content provider query. loadStoredValue looks for a fieldName plus separator
 * plus value line in storage read through StorageUtils. If none is found, it falls back to
 * DeviceInfo2.getAndroidId, appends that result as a new line, and caches the value in a
 * process-wide volatile field. readClipboardValue and readProviderValue apply the same key check
 * to text split into exactly two parts and return "" when nothing matches.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.utils.StorageUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdentifierResolver {
    /**
     * Joins field name and value in stored lines and splits them again later, so it is used both
     * as literal text and as a regular expression in split.
     */
    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Storage name passed to both StorageUtils.read and StorageUtils.append, so reads see lines
     * appended earlier.
     */
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Single cached result shared by every field name; volatile so the unsynchronized null check
     * in loadStoredValue sees a value written inside the lock.
     */
    private static volatile String cachedValue;

    public static String loadStoredValue(Context context, String fieldName) {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: the outer check skips the lock once a value is cached, and the
        // inner one stops a thread that waited for the lock from repeating the lookup and
        // appending a duplicate line.
        if (cachedValue == null) {
            synchronized (IdentifierResolver.class) {
                try {
                    if (cachedValue == null) {
                        String line = fieldName + separator;
                        String content = StorageUtils.read(context, storageKey);
                        // fieldName and separator become part of the pattern as regex syntax,
                        // between two decoded fragments; only the first match is used.
                        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + line + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Matcher matcher = pattern.matcher(content);
                        if (matcher.find()) {
                            String matchedLine = matcher.group();
                            if (!TextUtils.isEmpty(matchedLine)) {
                                // Removes any line breaks the match contains, so the value taken
                                // after the separator does not end in "\n".
                                String cleaned = matchedLine.replace("\n", "");
                                String[] parts = cleaned.split(separator);
                                // A line with nothing after the separator splits to one part,
                                // because split drops trailing empty strings, and leaves the cache
                                // unset.
                                if (parts.length >= 2) {
                                    cachedValue = parts[1];
                                }
                            }
                        }
                        // Fallback when no stored line matched; if getAndroidId gives null the
                        // cache stays null and the next call retries the whole lookup.
                        if (TextUtils.isEmpty(cachedValue)) {
                            cachedValue = DeviceInfo2.getAndroidId(context);
                            if (!TextUtils.isEmpty(cachedValue)) {
                                // Persists the new value with a newline separator so later
                                // processes find it through the pattern above instead of calling
                                // getAndroidId again.
                                StorageUtils.append(context, storageKey, fieldName + separator + cachedValue, "\n");
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Timing is printed on the failure path too, then the same Throwable is
                    // rethrown unchanged to the caller.
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1696754217256L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1696754217256L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedValue;
    }

    public static String readClipboardValue(Context context, String fieldName) {
        long startTime = System.currentTimeMillis();
        // The service name comes from StringDecoder, and the cast relies on it naming the
        // clipboard service.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1696754217256L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // Only the first clip item is read, and getText is null for items that hold only a URI
            // or intent.
            CharSequence clipText = clipData.getItemAt(0).getText();
            if (clipText != null) {
                String[] parts = clipText.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exactly two parts are required, so text containing the separator twice or ending
                // in it is rejected and yields "".
                if (parts != null && parts.length == 2) {
                    String key = parts[0];
                    if (!TextUtils.isEmpty(key) && key.equals(fieldName)) {
                        String result = parts[1];
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1696754217256L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1696754217256L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static String readProviderValue(Context context, String fieldName) {
        long startTime = System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();
        String result = "";
        Cursor cursor = null;
        try {
            // Appending an empty path leaves the decoded URI as it is; only the first row of the
            // result is read.
            cursor = resolver.query(Uri.withAppendedPath(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), ""), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                // missing, and that or a null column value ends in the catch below, leaving result
                // as "".
                int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String data = cursor.getString(columnIndex);
                String[] parts = data.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (parts != null && parts.length == 2) {
                    String key = parts[0];
                    if (!TextUtils.isEmpty(key) && key.equals(fieldName)) {
                        result = parts[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // Closed in finally so the cursor is released on every path, including a thrown
                // exception.
                cursor.close();
            }
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1696754217256L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

}
