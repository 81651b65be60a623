/*
 * getInstance returns one shared FlagStore that persists its boolean flag under a decoded key in
 * SharedPrefs.getInstance storage. Reads default to false when nothing is stored, and setFlag
 * returns the result of commit.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.vipgift.StringDecoder;

public class PrefFlagStore implements FlagStore {

    private static class SingletonHolder {
        private static final PrefFlagStore instance = new PrefFlagStore();
    }

    public static PrefFlagStore getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public boolean isFlagSet() {
        return SharedPrefs.getInstance(AppContext.get()).getBoolean(StringDecoder.decode(new byte[]{} ,new byte[]{}), false);
    }

    @Override
    public boolean setFlag(boolean value) {
        SharedPrefs sp = SharedPrefs.getInstance(AppContext.get());
        sp.putBoolean(StringDecoder.decode(new byte[]{} ,new byte[]{}), value);
        return sp.commit();
    }

}
