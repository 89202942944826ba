/*
 * Keyed cache contract in which a stored INPUT is read back as OUTPUT. Each call takes a string
 * key and CacheOptions, and two shared constants provide a ResourceEntry cache and an InputStream
 * cache.
 */
package unnamed;

import java.io.InputStream;

import androidx.annotation.NonNull;

interface ResourceCache<INPUT, OUTPUT> {
  @NonNull
  ResourceCache<ResourceEntry, ResourceEntry> DEFAULT_CACHE = new ResourceEntryCache();

  @NonNull
  ResourceCache<InputStream, InputStream> STREAM_CACHE = new StreamCache();

  boolean hasCache(@NonNull String cacheKey, @NonNull CacheOptions options);

  OUTPUT readFromCache(@NonNull String cacheKey, @NonNull CacheOptions options);

  void writeToCache(@NonNull String cacheKey, @NonNull INPUT input,
      @NonNull CacheOptions options);
}
