/*
 * Abstract upload task whose run method starts by handing a pre-query to the zone provider's
 * client, with a PreQueryHandler for this task. Regions are built from the client's zone hosts,
 * and subclasses implement upload() against currentRegion. On a retryable failure, shouldRetry
 * moves to the next region and calls upload() again. Metrics from attempts on one region collect
 * in pendingMetrics and are folded into totalMetrics when the region switches or completeUpload
 * runs. regionIndex is read and advanced under the object's lock.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

abstract class BaseUpload implements Runnable {

    /**
     * Called from completeUpload with the response, this upload's key, the accumulated
     * totalMetrics and the response JSON.
     */
    protected interface CompleteCallback {
        void complete(com.qiniu.android.http.ResponseInfo responseInfo,
                      String key,
                      UploadMetrics uploadMetrics,
                      JSONObject jsonObject);
    }

    protected final File file;
    protected final byte[] data;
    protected final String fileName;
    protected final String key;
    protected final UploadToken config;
    protected final UploadOptions options;
    protected final ZoneProvider zoneProvider;
    protected final String token;
    protected final UploadHandler uploadHandler;
    protected final CompleteCallback callback;

    /**
     * Set by setupRegions and null before that; currentRegion, advanceRegion and getFirstRegion
     * treat null as no region.
     */
    private ArrayList<Region> regions;
    private int regionIndex;
    /**
     * Metrics of attempts on the current region that have not yet been added to totalMetrics.
     */
    private UploadResponse pendingMetrics;
    UploadMetrics totalMetrics = new UploadMetrics(null);

    private BaseUpload(File file,
                byte[] data,
                String fileName,
                String key,
                UploadToken token,
                UploadOptions options,
                ZoneProvider zoneProvider,
                UploadHandler handler,
                String accessToken,
                CompleteCallback callback) {
        this.file = file;
        this.data = data;
        // A null file name becomes "?", so fileName is never null.
        this.fileName = fileName == null ? "?" : fileName;
        this.key = key;
        this.config = token;
        // Null options fall back to UploadOptions.defaultOptions().
        this.options = options == null ? UploadOptions.defaultOptions() : options;
        this.zoneProvider = zoneProvider;
        this.uploadHandler = handler;
        this.token = accessToken;
        this.callback = callback;
        reset();
    }

    protected BaseUpload(File file,
                          String key,
                          UploadToken token,
                          UploadOptions options,
                          ZoneProvider zoneProvider,
                          UploadHandler handler,
                          String accessToken,
                          CompleteCallback callback) {
        // file must be non-null, because its name is read before delegating.
        this(file, null, file.getName(), key, token, options, zoneProvider, handler, accessToken, callback);
    }

    protected BaseUpload(byte[] data,
                          String key,
                          String fileName,
                          UploadToken token,
                          UploadOptions options,
                          ZoneProvider zoneProvider,
                          CompleteCallback callback) {
        // This overload passes null for the file, the upload handler and the access token.
        this(null, data, fileName, key, token, options, zoneProvider, null, null, callback);
    }


    protected abstract void upload();


    protected UploadResponse getPendingMetrics() {
        return pendingMetrics;
    }

    protected Region getFirstRegion() {
        if (regions == null || regions.size() == 0) {
            return null;
        }

        return regions.get(0);
    }

    protected void reset() {
        regionIndex = 0;
    }

    protected int prepareRegions() {
        boolean setupSuccess = setupRegions();
        // Returns 0 when at least one valid region was built, and -1 otherwise.
        return setupSuccess ? 0 : -1;
    }

    protected Region currentRegion() {
        if (regions == null) {
            return null;
        }

        Region r = null;
        synchronized (this) {
            // With an empty list, index 0 is already out of range, so null is returned rather than
            // an exception.
            if (regionIndex < regions.size()) {
                r = regions.get(regionIndex);
            }
        }
        return r;
    }

    protected boolean advanceRegion() {
        if (regions == null) {
            return false;
        }

        boolean advanced = false;
        synchronized (this) {
            int nextIndex = regionIndex + 1;
            // Advancing stops at the last region: with 3 regions, index 2 stays 2 and false is
            // returned.
            if (nextIndex < regions.size()) {
                regionIndex = nextIndex;
                advanced = true;
            }
        }

        return advanced;
    }

    protected boolean switchRegion() {
        // The previous region's metrics are folded into the total before moving on, so the next
        // attempt starts a fresh pendingMetrics without losing them.
        if (pendingMetrics != null) {
            totalMetrics.addMetrics(pendingMetrics);
            pendingMetrics = null;
        }

        boolean advanced = advanceRegion();
        if (advanced) {
            // The upload restarts right away on the new region. When no region is left, nothing
            // starts and false tells shouldRetry to give up.
            upload();
        }

        return advanced;
    }

    @Override
    public void run() {
        // zoneProvider and its client must be non-null here.
        this.zoneProvider.client.preQuery(config, new PreQueryHandler(this));
    }


    protected void mergeMetrics(UploadResponse response) {
        if (response == null) {
            return;
        }

        // The first response becomes pendingMetrics itself; later responses are added into it.
        if (pendingMetrics == null) {
            pendingMetrics = response;
        } else {
            pendingMetrics.addMetrics(response);
        }
    }

    protected void completeUpload(com.qiniu.android.http.ResponseInfo responseInfo, JSONObject jsonObject) {
        if (pendingMetrics != null && totalMetrics != null) {
            totalMetrics.addMetrics(pendingMetrics);
        }

        if (callback != null) {
            callback.complete(responseInfo, key, totalMetrics, jsonObject);
        }

        // Both references are dropped after the callback, so a later mergeMetrics starts a new
        // pendingMetrics.
        totalMetrics = null;
        pendingMetrics = null;
    }


    protected void addRegion(Region region) {
        if (region == null) {
            return;
        }

        boolean equal = false;
        // regions must already be set by setupRegions; a region equal to one already in the list
        // is ignored.
        for (Region r : regions) {
            if (region.isEqual(r)) {
                equal = true;
                break;
            }
        }

        if (!equal) {
            // New regions go to the front of the list, so getFirstRegion returns the one added
            // most recently.
            regions.add(0, region);
        }
    }

    protected boolean shouldRetry(com.qiniu.android.http.ResponseInfo responseInfo) {
        // Switching is tried only if the response exists, failed, is marked retryable and retries
        // are enabled. switchRegion comes last because it has side effects: it folds metrics and
        // restarts the upload.
        return responseInfo != null
                && !responseInfo.isOK()
                && responseInfo.couldRetry()
                && zoneProvider.retryEnabled
                && switchRegion();
    }

    private boolean setupRegions() {
        boolean success = false;

        // setup regions
        if (zoneProvider != null && zoneProvider.client != null) {
            ZonesInfo info = zoneProvider.client.getZonesInfo(config);
            // Missing info or an empty host list leaves regions untouched and reports failure.
            if (info != null && info.hosts != null && info.hosts.size() != 0) {
                ArrayList<Host> zoneHosts = info.hosts;
                ArrayList<Region> zoneRegions = new ArrayList<>();
                for (Host zoneHost : zoneHosts) {
                    RegionImpl region = new RegionImpl();
                    region.setupRegionData(zoneHost);
                    // Hosts that do not give a valid region are dropped; for example, 3 hosts with
                    // 1 invalid give 2 regions.
                    if (region.isValid()) {
                        zoneRegions.add(region);
                    }
                }
                // The new list replaces regions even when it is empty, and totalMetrics holds the
                // same list.
                regions = zoneRegions;
                totalMetrics.regions = zoneRegions;
                if (zoneRegions.size() > 0) {
                    success = true;
                }
            }
        }

        return success;
    }
}
