package unnamed;

/**
 * Data class representing a switch state
 */
public class SwitchState {
    private final boolean enabled;

    public SwitchState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
