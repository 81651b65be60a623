/*
 * Single-method contract that receives each countdown progress value to display.
 */
package unnamed;

public interface CountdownRenderer {

    void render(int progress);
}
