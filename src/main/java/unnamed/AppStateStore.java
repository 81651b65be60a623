/*
 * Contract for app state kept under string keys: a set of string items with add, membership,
 * replace and count-of-unseen operations, a stored text value, a boolean flag and a timestamp
 * save. The four key constants are decoded once, when the interface is initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.Set;

public interface AppStateStore {
    String ITEM_SET_KEY = StringDecoder.decode(new byte[]{} ,new byte[]{});

    String FLAG_KEY = StringDecoder.decode(new byte[]{} ,new byte[]{});

    String DATE_KEY = StringDecoder.decode(new byte[]{} ,new byte[]{});

    String TEXT_KEY = StringDecoder.decode(new byte[]{} ,new byte[]{});

    boolean containsItem(String item);

    void addItem(String item);

    int countUnseen(final Set<String> items);

    void saveItems(Set<String> items);

    String getStoredText();

    /**
     * Returns the current flag value.
     */
    boolean isFlagSet();

    /**
     * Sets the flag value.
     */
    void setFlag(boolean value);

    /**
     * Saves the timestamp stored value.
     */
    void saveTimestamp();
}
