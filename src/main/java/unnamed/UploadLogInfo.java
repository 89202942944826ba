/*
 * Holds the string fields and timestamp of one log entry.
 */
package unnamed;

class UploadLogInfo {
    String type;
    String key;
    String value;
    Long timestamp;
    String source;
    String target;

    /**
     * Throws a NullPointerException when type is null.
     */
    boolean isNotUplogType() {
        return !this.type.equals("uplog");
    }
}
