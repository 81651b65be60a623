package unnamed;

public class ItemHolder {
    public WebPageCallback primary;
    public LaunchListener secondary;

    public ItemHolder(WebPageCallback primary) {
        this.primary = primary;
    }

    public ItemHolder(LaunchListener secondary) {
        this.secondary = secondary;
    }
}
