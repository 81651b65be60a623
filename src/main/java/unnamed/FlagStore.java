package unnamed;

public interface FlagStore {
    /**
     * Returns the current flag value.
     */
    boolean isFlagSet();

    /**
     * Sets the flag value.
     */
    boolean setFlag(boolean value);
}
