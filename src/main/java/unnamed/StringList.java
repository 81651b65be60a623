package unnamed;


public class StringList extends CodedValue {
    public static final int TYPE_DEFAULT = 0;

    public StringList() {
    }

    public StringList(int size) {
        super(size);
    }

    public StringList(int size, String defaultValue) {
        super(size, defaultValue);
    }
}
