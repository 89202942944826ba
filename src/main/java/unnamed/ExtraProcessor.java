/*
 * Callback that handles one extra at a time, given its key and value.
 */
package unnamed;

public interface ExtraProcessor {

    public void processExtra(String extraKey, Object extra);
}
