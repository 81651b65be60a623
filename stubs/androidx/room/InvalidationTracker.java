// Stand-in for AndroidX Room's InvalidationTracker (Room's runtime is an AAR on AndroidX): the ad core's statistics
// store is plain SQLite here, with no live queries, so nothing is tracked.
package androidx.room;

public class InvalidationTracker {
}
