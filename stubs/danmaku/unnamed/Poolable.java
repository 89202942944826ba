// Stand-in for DanmakuFlameMaster's objectpool.Poolable (the pool copies also bound the Glide key-pool copy by it): a pooled item; no member of it is called.
package unnamed;

public interface Poolable<T> {
}
