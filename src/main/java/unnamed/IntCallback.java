package unnamed;

/** Told a number, such as the seconds a countdown has left. */
public interface IntCallback {
    void accept(int value);
}
