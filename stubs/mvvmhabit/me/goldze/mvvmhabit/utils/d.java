// Stands in for the app's MVVMHabit fork: the page statistics holder and its page event.
package me.goldze.mvvmhabit.utils;

public final class d {
    private d() {
    }

    /** A page visit to report: the page id, the time spent and an extra value. */
    public static class a {
        public String a;
        public long b;
        public String c;

        public a(String pageId, long time, String extra) {
            this.a = pageId;
            this.b = time;
            this.c = extra;
        }
    }
}
