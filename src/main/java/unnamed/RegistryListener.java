package unnamed;

/** A listener that a {@link ListenerRegistry} keeps. */
public interface RegistryListener {
}
