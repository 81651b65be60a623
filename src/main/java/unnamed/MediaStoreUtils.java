/*
 * Finds or creates MediaStore rows in the shared downloads and images collections through the app
 * context's ContentResolver. Each insert method first queries its collection with a decoded
 * selection and returns the id URI of the first row found. It adds a new row only when no row is
 * found. The query methods do the same lookup without inserting, and deleteDownload removes the
 * row that queryDownloadUri finds.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

public class MediaStoreUtils {
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * MediaStore.Downloads exists only from API level 29, so this class needs at least that level
     * to initialise.
     */
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

    public static Uri insertDownload(String path, String fileName, String mimeType, String dir) {
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        // The first column of the first returned row is read as the row id. A null cursor or an
        // empty result falls through to the insert below.
        Cursor cursor = resolver.query(downloadsUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);

        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
        }

        // Closed before either return path, so the cursor never outlives the lookup.
        if (cursor != null) cursor.close();

        if (uri != null) return uri;

        // The new row stores path, fileName, mimeType and dir under decoded column names. The URI
        // that insert returns may be null if the provider rejects the row.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dir);
        return resolver.insert(downloadsUri, values);
    }

    /**
     * Follows the same lookup-then-insert flow as insertDownload against the images collection.
     * The fourth value is a fixed decoded string instead of a caller-given directory.
     */
    public static Uri insertImage(String path, String fileName, String mimeType) {
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        Cursor cursor = resolver.query(imagesUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);

        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(imagesUri, id);
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
        }
        if (cursor != null) cursor.close();

        if (uri != null) return uri;

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resolver.insert(imagesUri, values);
    }

    /**
     * Returns null when the cursor is null or has no rows; it never inserts.
     */
    public static Uri queryDownloadUri(String path) {
        Uri uri = null;
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        Cursor cursor = resolver.query(downloadsUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
        }
        if (cursor != null) cursor.close();
        return uri;
    }

    public static Uri queryImageUri(String path) {
        Uri uri = null;
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        Cursor cursor = resolver.query(imagesUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(imagesUri, id);
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
        }
        if (cursor != null) cursor.close();

        return uri;
    }

    /**
     * Deletes only when the lookup finds a row; if no row is found, nothing happens.
     */
    public static void deleteDownload(String path) {
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        Uri uri = queryDownloadUri(path);
        if (uri != null) resolver.delete(uri, null, null);
    }
}
