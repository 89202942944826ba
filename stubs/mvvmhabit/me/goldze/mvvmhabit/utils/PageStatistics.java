// Stands in for the app's MVVMHabit fork: the page statistics holder and its page event.
package me.goldze.mvvmhabit.utils;

public final class PageStatistics {
    private PageStatistics() {
    }

    /** A page visit to report: the page id, the time spent and an extra value. */
    public static class PageEvent {
        public String pageId;
        public long time;
        public String extra;

        public PageEvent(String pageId, long time, String extra) {
            this.pageId = pageId;
            this.time = time;
            this.extra = extra;
        }
    }
}
