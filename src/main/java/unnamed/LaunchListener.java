/*
 * A single callback for when a launch completes.
 */
package unnamed;

public interface LaunchListener {
    void OnLaunchComplete();
}
