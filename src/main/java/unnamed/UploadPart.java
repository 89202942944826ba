/*
 * State for one slice of an upload: a fixed byte offset, size and index, plus a mutable etag,
 * progress value and completion flags. toJson and fromJson carry it through a JSONObject, except
 * for aborted, which is never written and reads back as false.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

class UploadPart {
    String etag;
    byte[] bytes;
    boolean completed;
    final int index;
    double progress;
    final long offset;
    final int size;
    boolean aborted;

    UploadPart(long offset, int size, int index) {
        this.offset = offset;
        this.size = size;
        this.index = index;

        completed = false;
        aborted = false;
        progress = 0.0;
    }

    /**
     * Null input returns null. If offset, size or index is missing, every field keeps its default.
     * If a state field is missing, it and the fields after it keep their defaults: with no
     * progress key, progress is 0.0 and etag is null.
     */
    static UploadPart fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        long offset = 0;
        int size = 0;
        int index = 0;
        boolean isCompleted = false;
        double progress = 0.0;
        String etag = null;
        try {
            offset = json.getLong("offset");
            size = json.getInt("size");
            index = json.getInt("index");

            // The state fields are read only when the position fields parsed.
            try {
                isCompleted = json.getBoolean("isCompleted");
                progress = json.getDouble("progress");
                etag = json.getString("etag");
            } catch (JSONException ignored) {

            }
        } catch (JSONException ignored) {

        }

        UploadPart part = new UploadPart(offset, size, index);
        part.completed = isCompleted;
        part.progress = progress;
        part.etag = etag;
        return part;
    }

    boolean isFirstPart() {
        // True only when index is 1.
        return index == 1;
    }

    JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("offset", offset);
            jsonObject.put("size", size);
            jsonObject.put("index", index);

            jsonObject.put("isCompleted", completed);
            jsonObject.put("progress", progress);
            // org.json drops a key that is put with a null value, so a part with no etag is
            // written without that key and reads back with etag null.
            jsonObject.put("etag", etag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Progress and the position fields are left unchanged.
     */
    void reset() {
        etag = null;
        completed = false;
        aborted = false;
    }
}
