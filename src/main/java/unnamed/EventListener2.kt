/*
 * Gives listeners a base class in which every callback does nothing, so a subclass overrides only
 * the events it handles.
 */
package unnamed

/**
 * 所有方法实现都采用无操作。
 */
abstract class EventListener2 {

    /**
     * Passed to onAction along with a Drama and a data map.
     */
    interface Callback2 {
        fun run()
    }

    open fun onStart() {}

    open fun onProgress(position: Int, progress: Long) {}
    open fun onEvent(code: Int, name: String?, params: Map<String, Any>?) {}
    open fun onMetric(code: Int, data: Map<String, Any>?) {}
    open fun onBatch(events: List<Map<String, Any>>?) {}
    open fun onRecord(data: Map<String, Any>?) {}
    open fun onAction(drama: Drama?, callback: Callback2?, data: Map<String, Any>?) {}
    /**
     * This is the only callback that returns a value, and it defaults to false until a subclass
     * overrides it.
     */
    open fun onFilter(drama: Drama?, type: Int, data: Map<String, Any>?) = false
    open fun onError(data: Map<String, Any>?) {}
    open fun onSuccess(data: Map<String, Any>?) {}
    open fun onCancel(data: Map<String, Any>?) {}
    open fun onTimeout(data: Map<String, Any>?) {}
    open fun onComplete(data: Map<String, Any>?) {}
}
