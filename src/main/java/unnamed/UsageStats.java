package unnamed;

/** How often the main screen was used: today, in all, and when last. */
public class UsageStats {
    public int todayCount;
    public int totalCount;
    public long lastTime;
}
