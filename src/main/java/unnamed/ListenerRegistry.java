/*
 * Declares adding and removing a RegistryListener, one listener per call.
 */
package unnamed;

public interface ListenerRegistry {
    void addListener(RegistryListener listener);
    void removeListener(RegistryListener listener);
}
