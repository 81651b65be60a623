/*
 * Keeps the Application passed to init and returns it both as an Application and as a Context.
 * Both getters return null until init has run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

public abstract class BaseApplicationHolder implements ApplicationHolder {

    protected Application mApplication;

    @Override
    public void init(Application application) {
        long time = System.currentTimeMillis();
        // init is not final, so a subclass may override it. An override must still set
        // mApplication or call super, because both final getters read only this field.
        mApplication = application;
        time = System.currentTimeMillis() - time;
        if (time > 1696754217244L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Application getApplication() {
        long time = System.currentTimeMillis();
        Application var = mApplication;
        time = System.currentTimeMillis() - time;
        if (time > 1696754217244L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public final Context getApplicationContext() {
        long time = System.currentTimeMillis();
        Application var = mApplication;
        time = System.currentTimeMillis() - time;
        if (time > 1696754217244L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }
}
