// Stands in for the app's MVVMHabit fork: one page of a paged list answer ({"list": [...]}).
package me.goldze.mvvmhabit.http;

import java.util.List;

public class PageData<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
