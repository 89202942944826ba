// Stands in for the app's MVVMHabit fork: the list wrapper ({"list": [...]}) that list answers carry as their body.
package me.goldze.mvvmhabit.http;

import java.util.List;

public class b<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
