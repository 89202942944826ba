// Stands in for the app's MVVMHabit fork: the holder's destroy listener, which callers extend.
package me.goldze.mvvmhabit.utils;

public final class LifeCycleHolder {
    private LifeCycleHolder() {
    }

    /** Told when the owner it watches is destroyed. */
    public abstract static class OnDestroyListener<T> {
        public void onDestroy(T owner) {
        }
    }
}
