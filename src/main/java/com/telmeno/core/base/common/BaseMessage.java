/*
 * An int code paired with a typed value, both changeable after construction through the setters.
 */
package com.telmeno.core.base.common;

public class BaseMessage<T> {
    protected int code;
    protected T value;

    public BaseMessage() {
    }

    /**
     * Only the code is given here, so the value stays null.
     */
    public BaseMessage(int code) {
        this(code, null);
    }

    public BaseMessage(int code, T value) {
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
