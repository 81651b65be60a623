/*
 * Callbacks for loading a GameConfig, with an error string on failure.
 */
package unnamed;

public interface ConfigListener {

    void onFailure(String err);
    void onConfigLoaded(GameConfig config);

}
