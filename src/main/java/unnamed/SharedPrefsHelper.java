/*
 * Wraps one SharedPreferences file with typed get and put calls. Each put opens an editor, stores
 * a single value and commits it synchronously before returning, so the value has been written once
 * the call ends. Each get reads with a fixed default, except getBooleanWithDefault, which takes
 * its default from the caller. A missing key and a stored default read the same, so containsKey is
 * the way to tell them apart.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.syvetor.vipgift.StringDecoder;

public class SharedPrefsHelper {
    private SharedPreferences prefs;

    public SharedPrefsHelper(Context context, String fileName) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file; helpers built with
        // the same file name read and write the same stored data.
        this.prefs = context.getSharedPreferences(fileName, 0);
    }

    public void putString(String key, String value) {
        long loadTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        // commit writes on the calling thread and blocks until the write is done. Its boolean
        // result is dropped here, so the caller is not told when a write fails.
        editor.commit();
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getString(String key) {
        long loadTime = System.currentTimeMillis();
        // An absent key yields the empty string, not null. A key stored under another type makes
        // getString throw ClassCastException.
        String value = this.prefs.getString(key, "");
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putBoolean(String key, boolean value) {
        long loadTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean remove(String key) {
        long loadTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.remove(key);
        // Unlike the put methods, remove returns commit's result: true when the change was
        // written, false when the write failed.
        boolean b = editor.commit();
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public boolean getBoolean(String key) {
        long loadTime = System.currentTimeMillis();
        // A missing key reads as false, the same as a stored false.
        boolean value = this.prefs.getBoolean(key, false);
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        long loadTime = System.currentTimeMillis();
        // Same lookup as getBoolean, but the caller chooses what an absent key returns. For
        // example, passing true lets a stored false be told apart from a key that was never set.
        boolean value = this.prefs.getBoolean(key, defaultValue);
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean containsKey(String key) {
        long loadTime = System.currentTimeMillis();
        boolean b = this.prefs.contains(key);
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public void putInt(String key, int value) {
        long loadTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String key) {
        long loadTime = System.currentTimeMillis();
        // A missing key reads as 0. As with the other getters, a key that holds a non-int value
        // makes this throw ClassCastException.
        int value = this.prefs.getInt(key, 0);
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putFloat(String key, float value) {
        long loadTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public float getFloat(String key) {
        long loadTime = System.currentTimeMillis();
        // A missing key reads as 0.0f.
        float value = this.prefs.getFloat(key, 0.0f);
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putLong(String key, long value) {
        long loadTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLong(String key) {
        long loadTime = System.currentTimeMillis();
        // A missing key reads as 0L. int and long are stored as separate types, so a value written
        // with putInt and read here throws ClassCastException.
        long value = this.prefs.getLong(key, 0L);
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
