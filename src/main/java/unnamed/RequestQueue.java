package unnamed;

/**
 * The limits of a page's request cache: sizes in bytes and entry counts for memory and disk, and
 * the number of requests run at once.
 */
public class RequestQueue {

    final int memoryCacheSize;
    final int memoryCacheCount;
    final int diskCacheSize;
    final int diskCacheCount;
    final int maxRunning;

    public RequestQueue(int memoryCacheSize, int memoryCacheCount, int diskCacheSize, int diskCacheCount, int maxRunning) {
        this.memoryCacheSize = memoryCacheSize;
        this.memoryCacheCount = memoryCacheCount;
        this.diskCacheSize = diskCacheSize;
        this.diskCacheCount = diskCacheCount;
        this.maxRunning = maxRunning;
    }
}
