// Stand-in for AndroidUtilCode's ThreadUtils (the library is an AAR that needs AndroidX): only the members this project
// calls. A task runs on an IO pool and reports on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract static class Task<T> implements Runnable {
        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        @Override
        public void run() {
            try {
                T result = doInBackground();
                MAIN.post(() -> onSuccess(result));
            } catch (Throwable t) {
                MAIN.post(() -> onFail(t));
            }
        }
    }

    public static <T> void executeByIo(Task<T> task) {
        IO.execute(task);
    }
}
