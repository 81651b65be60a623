/*
 * Records timing marks for one tracked item, each as a SystemClock.elapsedRealtime() reading taken
 * when its setter is called. Seven named intervals, A through G, each have a start and an end
 * setter, and a matching getter returns end minus start, clamped at zero. A separate start mark
 * pairs with a primary stop mark and a fallback stop mark, and getElapsed picks between the two
 * stop marks. An offset is stored by setOffset and read back by getOffset, with no other use in
 * this class. Fields start at 0, so reading a duration before both of its marks are set yields 0
 * through the clamp.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

public class Stopwatch {
    /**
     * Every field except offset holds an elapsedRealtime() value in milliseconds since boot, and
     * calling a setter again overwrites the earlier mark. No field is reset after construction, so
     * a reused Stopwatch keeps stale marks until each one is set again.
     */
    private long offset, startTime, startA, endA, startB, startC, endC, endB, spare, startD, endD, startE, endE, startF, endF, endG, startG, stopTime, fallbackStopTime;

    /**
     * Stores the value exactly as given, with no range check. StopwatchRegistry.createTimer passes
     * 0 when it can't parse a number from the timer name.
     */
    public void setOffset(long l) {
        long x1 = System.currentTimeMillis();
        this.offset = l;
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * elapsedRealtime() is monotonic and keeps counting through deep sleep, so differences against
     * later marks stay valid even if the user changes the wall clock. That would not hold for
     * System.currentTimeMillis().
     */
    public void setStartTime() {
        long x1 = System.currentTimeMillis();
        this.startTime =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens interval A. Call it before setEndA, or getDurationA clamps the negative difference to
     * 0.
     */
    public void setStartA() {
        long x1 = System.currentTimeMillis();
        this.startA =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Closes interval A. If this runs before setStartA, the result is a negative span that
     * getDurationA turns into 0.
     */
    public void setEndA() {
        long x1 = System.currentTimeMillis();
        this.endA =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens interval B, which setEndB closes. The class does not check how B relates to the other
     * intervals.
     */
    public void setStartB() {
        long x1 = System.currentTimeMillis();
        this.startB =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStartC() {
        long x1 = System.currentTimeMillis();
        this.startC =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEndC() {
        long x1 = System.currentTimeMillis();
        this.endC =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }



    public void setEndB() {
        long x1 = System.currentTimeMillis();
        this.endB =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStartD() {
        long x1 = System.currentTimeMillis();
        this.startD =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEndD() {
        long x1 = System.currentTimeMillis();
        this.endD =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStartE() {
        long x1 = System.currentTimeMillis();
        this.startE =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEndE() {
        long x1 = System.currentTimeMillis();
        this.endE =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStartF() {
        long x1 = System.currentTimeMillis();
        this.startF =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEndF() {
        long x1 = System.currentTimeMillis();
        this.endF =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStartG() {
        long x1 = System.currentTimeMillis();
        this.startG =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEndG() {
        long x1 = System.currentTimeMillis();
        this.endG =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Primary stop mark, which getElapsed and getStopTime both read. It only counts for getElapsed
     * when it is strictly after startTime.
     */
    public void setStopTime() {
        long x1 = System.currentTimeMillis();
        this.stopTime =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Secondary stop mark, used by getElapsed when the primary stop is not after the start, and by
     * getStopTime when the primary is still 0.
     */
    public void setFallbackStopTime() {
        long x1 = System.currentTimeMillis();
        this.fallbackStopTime =  SystemClock.elapsedRealtime();
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217233L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Subtracts startA from endA and clamps the result at zero. Example: startA=1000, endA=1450
     * gives 450. If endA was never set (0) and startA=1000, the difference is -1000 and the method
     * returns 0.
     */
    public long getDurationA() {
        long x1 = System.currentTimeMillis();
        long x = Math.max(0, endA - startA);
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x;
    }

    /**
     * Same clamped subtraction as getDurationA, using the B marks.
     */
    public long getDurationB() {
        long x1 = System.currentTimeMillis();
        long x = Math.max(0, endB - startB);
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x;
    }

    /**
     * Same clamped subtraction for C. It returns 0 until setEndC has run after setStartC.
     */
    public long getDurationC() {
        long x1 = System.currentTimeMillis();
        long x = Math.max(0, endC - startC);
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x;
    }



    /**
     * Same clamped subtraction for the D marks.
     */
    public long getDurationD() {
        long x1 = System.currentTimeMillis();
        long x = Math.max(0, endD - startD);
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x;
    }

    /**
     * Same clamped subtraction for the E marks.
     */
    public long getDurationE() {
        long x1 = System.currentTimeMillis();
        long x = Math.max(0, endE - startE);
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x;
    }

    /**
     * Same clamped subtraction for the F marks.
     */
    public long getDurationF() {
        long x1 = System.currentTimeMillis();
        long x = Math.max(0, endF - startF);
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x;
    }
    /**
     * Same clamped subtraction for the G marks.
     */
    public long getDurationG() {
        long x1 = System.currentTimeMillis();
        long x = Math.max(0, endG - startG);
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x;
    }



    /**
     * Measures from startTime to whichever stop mark is valid, never returning a negative value.
     */
    public long getElapsed() {
        long x1 = System.currentTimeMillis();
        // Falls back to the second stop mark when the first one is unset or not after the start
        long stop = stopTime - startTime <= 0 ? fallbackStopTime - startTime : stopTime - startTime;
        // Example: startTime=5000, stopTime=0, fallbackStopTime=7200. The primary span is -5000,
        // so the fallback span 2200 is used. If stopTime equals startTime, the span is 0 and the
        // fallback is still chosen. If neither stop mark was set, -5000 clamps to 0.
        long x = Math.max(0, stop);
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x;
    }

    /**
     * Returns the raw start mark, not a duration. It is 0 if setStartTime never ran.
     */
    public long getStartTime() {
        long x1 = System.currentTimeMillis();
        long x = startTime;
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x;
    }

    /**
     * Chooses by stopTime != 0, which differs from getElapsed, where the test is whether the stop
     * comes after the start. Example: startTime=5000, stopTime=3000. This method returns 3000,
     * while getElapsed uses the fallback.
     */
    public long getStopTime() {
        long x1 = System.currentTimeMillis();
        if (stopTime != 0) {
            long x2 = System.currentTimeMillis() - x1;
            if (x2 > 1696754217234L)
                System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return stopTime;
        } else {
            long x2 = System.currentTimeMillis() - x1;
            if (x2 > 1696754217234L)
                System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fallbackStopTime;
        }
    }

    /**
     * Returns the offset exactly as stored by setOffset. It is 0 for a Stopwatch that was never
     * given one.
     */
    public long getOffset() {
        long x1 = System.currentTimeMillis();
        long x = offset;
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x;
    }

}
