/*
 * Contract for code that sets up state from the Application instance.
 */
package unnamed;

import android.app.Application;

public interface AppInitializer2 {

    //Application初始化
    void init(Application app);
}
