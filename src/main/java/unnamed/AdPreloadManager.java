/*
 * Lets only one load per ad id run at a time and queues later requests for the same id behind it.
 * Each load call runs its checks on one background thread, so two calls never interleave. A
 * running request becomes the leader for its id in pendingAds, and later non-running requests for
 * that id join its waiting list; when the leader loads or fails, each waiting request is loaded
 * and the id's entry is removed. A non-running request with no leader is marked in loadingKeys
 * until it finishes. The callback gets true when the request is covered by another and false when
 * it goes ahead itself.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.utils.LogUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloadManager {

    private static class SingletonHolder {

        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

    }

    /**
     * Maps an ad id to leader keys, each mapped to the keys waiting for it; doLoad stores at most
     * one leader per id.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> pendingAds = new ConcurrentHashMap<>();

    /**
     * Ids of non-running requests that are currently loading; a running request for such an id is
     * answered true and does not become a leader.
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();

    /**
     * A single thread, so the check-then-put steps of two doLoad calls never interleave.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AdPreloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void load(AdWrapper request, ResultCallback<Boolean> listener) {
        executor.execute(() -> doLoad(request, listener));
    }

    private void doLoad(AdWrapper request, ResultCallback<Boolean> listener) {
        String adId = request.getAdId();
        // Without an id nothing can be grouped, so the request is reported as not covered.
        if (TextUtils.isEmpty(adId)) {
            listener.onResult(false);
            return;
        }

        AdKey key = new AdKey();
        key.request = request;

        if (request.isRunning()) {
            if (loadingKeys.contains(adId)) {
                LogUtils.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), request.getAdId() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                listener.onResult(true);
                return;
            }

            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> queue;
            if (pendingAds.containsKey(adId)) {
                queue = pendingAds.get(adId);
                if (queue == null) {
                    queue = new ConcurrentHashMap<>();
                }
            } else {
                queue = new ConcurrentHashMap<>();
                pendingAds.put(adId, queue);
            }

            // A leader already exists for this id, so this request is not registered.
            if (!queue.isEmpty()) {
                listener.onResult(true);
                return;
            }

            // The new leader starts with an empty waiting list, which getWaitingList later finds
            // through this entry.
            queue.put(key, new CopyOnWriteArrayList<>());

            key.request.addListener(new AdLoadListener(request) {

                @Override
                public void onAdLoaded() {
                    LogUtils.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), request.getAdId() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Loads each request queued behind this leader, then drops the id so the next
                    // running request can lead.
                    List<AdKey> pendingRequests = getWaitingList(request);
                    if (pendingRequests == null) {
                        return;
                    }

                    for (AdKey k : pendingRequests) {
                        k.request.load();
                    }

                    pendingAds.remove(request.getAdId());
                }

                @Override
                public void onAdFailed(String msg) {
                    LogUtils.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), request.getAdId() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Failure releases the waiting requests the same way success does, so each of
                    // them loads itself.
                    List<AdKey> pendingRequests = getWaitingList(request);
                    if (pendingRequests == null) {
                        return;
                    }

                    for (AdKey k : pendingRequests) {
                        k.request.load();
                    }

                    pendingAds.remove(request.getAdId());
                }
            });

            listener.onResult(false);
            return;
        }

        if (pendingAds.containsKey(adId)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> pqueue = pendingAds.get(adId);
            // Joins only the first leader's waiting list, because the loop body returns on its
            // first pass.
            if (pqueue != null && !pqueue.isEmpty()) {
                for (AdKey k : pqueue.keySet()) {
                    CopyOnWriteArrayList<AdKey> waitingQueue = pqueue.get(k);
                    if (waitingQueue == null) {
                        waitingQueue = new CopyOnWriteArrayList<>();
                        pqueue.put(k, waitingQueue);
                    }
                    waitingQueue.add(key);
                    listener.onResult(true);
                    return;
                }
            }
        }

        // No leader exists, so this request loads on its own and holds the id in loadingKeys until
        // it loads or fails.
        key.request.addListener(new AdLoadListener(request) {

            @Override
            public void onAdLoaded() {
                loadingKeys.remove(adId);
            }

            @Override
            public void onAdFailed(String msg) {
                loadingKeys.remove(adId);
            }
        });

        loadingKeys.add(adId);
        listener.onResult(false);
    }

    /**
     * Returns the waiting list of the first leader found for the request's id, or null when the id
     * is null or has no leader with a list.
     */
    private List<AdKey> getWaitingList(AdWrapper request) {
        String adId = request.getAdId();
        if (adId == null) {
            return null;
        }

        if (pendingAds.containsKey(adId)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> pqueue = pendingAds.get(adId);
            if (pqueue != null && !pqueue.isEmpty()) {
                for (AdKey k : pqueue.keySet()) {
                    CopyOnWriteArrayList<AdKey> waitingQueue = pqueue.get(k);
                    if (waitingQueue != null) {
                        return waitingQueue;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Equality and hash come from the wrapped request, so two keys over equal requests share one
     * slot in a leader map.
     */
    private static class AdKey {

        private AdWrapper request;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof AdKey)) {
                return false;
            }

            AdKey key = (AdKey) obj;

            return request.equals(key.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Carries the request it was registered on.
     */
    private static class AdLoadListener extends AdLogListener {

        final AdWrapper request;

        public AdLoadListener(AdWrapper request) {
            this.request = request;
        }

    }
}
