package unnamed;

public class CodedValue<T> {
    protected int code;
    protected T value;

    public CodedValue() {
    }

    public CodedValue(int code) {
        this(code, null);
    }

    public CodedValue(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
