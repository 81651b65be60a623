/*
 * Groups four integer status constants and a constant enabled flag.
 */
package unnamed;

public class Flags {

    public interface Status {
        int STATUS_0 = 0;
        int STATUS_5 = 5;
        int STATUS_6 = 6;
        int STATUS_7 = 7;

    }

    public static final boolean enabled = true;
}
