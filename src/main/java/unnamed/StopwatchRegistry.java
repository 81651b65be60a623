/*
 * Keeps one Stopwatch per name in a static map and lets callers mark timing points by name,
 * without holding the Stopwatch themselves. createTimer must run first for a name: it builds the
 * Stopwatch, takes a numeric offset from the name's tokens and stores the entry under the full
 * name. Every static setter looks up the name and forwards to the matching Stopwatch setter, and
 * does nothing if the name is not registered. getTimer hands back the Stopwatch so callers can
 * read durations.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import com.syvetor.vipgift.StringDecoder;

public class StopwatchRegistry {
    /**
     * Static and shared by every caller in the class loader. Keys are the exact strings passed to
     * createTimer. Entries are never removed by the shown code, and a later createTimer with the
     * same name replaces the existing entry.
     */
    private static Map<String, Stopwatch> timers = new HashMap<>();

    /**
     * Splits the name into tokens and takes the first token that starts with the decoded prefix.
     * It strips that prefix text and parses the rest as a long. The search stops at that first
     * matching token even when parsing fails, so a later matching token is never tried. A name
     * with no matching token gets offset 0.
     */
    public static void createTimer(String packageName) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = new Stopwatch();
        // With returnDelims false, delimiter characters are not returned as tokens, and runs of
        // consecutive delimiters yield no empty tokens.
        StringTokenizer stringTokenizer = new StringTokenizer(packageName, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The offset is taken from the first token with the prefix; 0 if missing or not a number
        long time = 0;
        while (stringTokenizer.hasMoreTokens()) {
            String nextToken = stringTokenizer.nextToken();
            if (nextToken != null && nextToken.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace removes every occurrence of the prefix text in the token, not just
                    // the leading one. Anything left that is not a valid long, or that is out of
                    // long range, makes parseLong throw NumberFormatException, and time stays 0.
                    long temp = Long.parseLong(nextToken.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    time = temp;
                } catch (Exception e) {

                }
                break;
            }
        }
        stopwatch.setOffset(time);
        // Replacing an existing entry discards the earlier Stopwatch and all its marks.
        timers.put(packageName,stopwatch);
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns null for a name that createTimer never registered, so callers must check before
     * reading durations.
     */
    public static Stopwatch getTimer(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch x = timers.get(name);
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x;
    }

    /**
     * Marks are only recorded after createTimer has run for this name. A call before that is
     * silently dropped.
     */
    public static void setStartTime(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setStartTime();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to setStartA for the named Stopwatch, or does nothing if the name is unregistered.
     */
    public static void setStartA(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setStartA();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to setEndA. Call it after setStartA for the same name to get a positive duration.
     */
    public static void setEndA(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setEndA();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to setStartB, or does nothing for an unknown name.
     */
    public static void setStartB(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setStartB();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setStartC(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setStartC();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setEndC(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setEndC();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to setEndB, which closes the interval opened by setStartB.
     */
    public static void setEndB(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setEndB();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setStartD(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setStartD();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setEndD(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setEndD();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setStartE(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setStartE();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setEndE(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setEndE();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setStartF(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setStartF();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setEndF(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setEndF();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setStartG(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setStartG();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setEndG(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setEndG();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to the primary stop mark. Its effect on getElapsed depends on the start mark
     * already being set.
     */
    public static void setStopTime(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setStopTime();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to the fallback stop mark, which getElapsed uses whenever the primary stop is not
     * after the start.
     */
    public static void setFallbackStopTime(String name) {
        long x1 = System.currentTimeMillis();
        Stopwatch stopwatch = timers.get(name);
        if (stopwatch != null) {
            stopwatch.setFallbackStopTime();
        }
        long x2 = System.currentTimeMillis() - x1;
        if (x2 > 1696754217234L)
            System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
