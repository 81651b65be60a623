/*
 * Passes a payload along a chain of handlers. Each handler first tries its own tryHandle, and the
 * payload goes to the next handler only when that returns false, so the chain stops at the first
 * handler that accepts it. setNext links the successor and getNext reads it back. A handler
 * without a successor ends the chain and returns false.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

public abstract class AbstractChainHandler implements ChainHandler {

    /**
     * The successor in the chain; null marks the last handler.
     */
    protected ChainHandler next;

    @Override
    public boolean handle(Context context, String payload) {
        long startTime = System.currentTimeMillis();
        if (tryHandle(context, payload)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216549L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The field is read once into a local, so the null check and the call below use the same
        // reference.
        ChainHandler next = this.next;
        if (next != null) {
            // The successor's answer is returned unchanged. For A -> B -> C where only C accepts,
            // A returns true after the tryHandle of both B and C has run.
            boolean result = next.handle(context, payload);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216549L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void setNext(ChainHandler next) {
        long startTime = System.currentTimeMillis();
        this.next = next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ChainHandler getNext() {
        long startTime = System.currentTimeMillis();
        ChainHandler next = this.next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return next;
    }

    /**
     * Subclass hook: return true to take the payload and stop the chain, or false to pass it on.
     */
    public abstract boolean tryHandle(Context context, String payload);
}
