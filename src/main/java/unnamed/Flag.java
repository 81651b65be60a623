/*
 * Holds one boolean that is fixed when the object is built and readable by any caller.
 */
package unnamed;

public class Flag {

    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
