package unnamed;

/**
 * Told once the device-id SDK answered: whether it gave a valid id, and the id the core keeps.
 */
public interface CdidCallback {
    void onResult(boolean valid, String cdid);
}
