package unnamed;

/** The extra that the main screen was launched with, posted sticky for the page that reads it. */
public class LaunchExtraEvent {
    public final String extra;

    public LaunchExtraEvent(String extra) {
        this.extra = extra;
    }
}
