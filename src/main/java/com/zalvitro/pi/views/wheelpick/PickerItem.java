package com.zalvitro.pi.views.wheelpick;

/**
 * One choice of a picker wheel: the text shown and the value it stands for.
 */
public class PickerItem<T> {
    private final String name;
    private final T data;

    public PickerItem(String name, T data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public T getData() {
        return data;
    }
}
