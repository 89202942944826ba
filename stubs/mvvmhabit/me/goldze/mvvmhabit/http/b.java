// Stands in for the app's MVVMHabit fork: the list wrapper ({"list": [...]}) that list answers carry as their body; the fork's letter name of PageData.
package me.goldze.mvvmhabit.http;

public class b<T> extends PageData<T> {
}
