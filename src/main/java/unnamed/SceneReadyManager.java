/*
 * A process-wide singleton that holds back work while a different scene is active and tracks a
 * ready flag for listeners. enterScene, exitScene and runInScene each post their work to the main
 * thread. A task runs at once when no scene is active or when its own scene is active. Otherwise
 * it waits until the last active scene exits. setReady pushes each value to every registered ready
 * listener.
 */
package unnamed;

import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SceneReadyManager {
    /**
     * Tasks deferred by runOrQueue; removeScene runs and clears them once no scene remains.
     */
    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<String> sceneTags = new CopyOnWriteArrayList<>();

    private boolean ready;

    private final List<ResultCallback<Boolean>> readyListeners = new CopyOnWriteArrayList<>();

    private SceneReadyManager() {
    }

    public static SceneReadyManager getInstance() {
        return Holder.INSTANCE;
    }

    public void runInScene(String scene, Runnable runnable) {
        ThreadHelper.postOnMainThread(() -> runOrQueue(scene, runnable),false);
    }

    private void runOrQueue(String scene, Runnable runnable) {
        // another scene is active: defer until all scenes have exited
        if (!sceneTags.isEmpty() && !sceneTags.contains(scene)) {
            LogUtils.logd(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + scene);
            pendingTasks.add(runnable);
            return;
        }
        // Example: with active scenes [A], runInScene(A, r) runs r now and runInScene(B, r) queues
        // it. With no active scene, r runs whatever its scene name.
        runnable.run();
    }

    public void enterScene(String scene){
        ThreadHelper.postOnMainThread(() -> addScene(scene),false);
    }

    private void addScene(String scene){
        // Null and duplicate tags are ignored, so entering a scene twice still needs only one
        // exit.
        if(scene == null || sceneTags.contains(scene)) return;
        sceneTags.add(scene);
    }

    public void exitScene(String scene){
        ThreadHelper.postOnMainThread(() -> removeScene(scene),false);
    }

    private void removeScene(String scene){
        // Removing a tag that is not present leaves the list unchanged.
        sceneTags.remove(scene);
        if (sceneTags.isEmpty()) {
            for (Runnable task : pendingTasks) {
                LogUtils.logd(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                task.run();
            }
            // The queue is cleared only after all queued tasks have run, in the order they were
            // queued.
            pendingTasks.clear();
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Notifies every listener on the caller's thread, even when the value has not changed.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
        for (ResultCallback<Boolean> listener : readyListeners) {
            listener.onResult(this.ready);
        }
    }

    /**
     * Null is ignored; a callback added twice is notified twice, and one remove takes out only one
     * copy.
     */
    public void addReadyListener(ResultCallback<Boolean> callback){
        if(callback!= null){
            readyListeners.add(callback);
        }
    }

    public void removeReadyListener(ResultCallback<Boolean> callback){
        if(callback!= null){
            readyListeners.remove(callback);
        }
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * makes that creation thread-safe.
     */
    private static class Holder {
        private static final SceneReadyManager INSTANCE = new SceneReadyManager();
    }
}
