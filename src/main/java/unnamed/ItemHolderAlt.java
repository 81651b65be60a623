package unnamed;

/**
 * Item holder that can hold either a WebPageCallback or LaunchListener
 */
public class ItemHolderAlt {
    public WebPageCallback primary;
    public LaunchListener secondary;

    public ItemHolderAlt(WebPageCallback primary) {
        this.primary = primary;
    }

    public ItemHolderAlt(LaunchListener secondary) {
        this.secondary = secondary;
    }
}
