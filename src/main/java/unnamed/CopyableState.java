/*
 * Mutable state record whose seven public fields can be copied into another instance or subclass.
 */
package unnamed;

public class CopyableState {
    public int index;
    public int count;
    public int offset;
    public int length;
    public int mode;
    public String title;
    public String subtitle;

    /**
     * Copies field by field into dst; String fields are shared by reference, and fields that only
     * a subclass adds are left unchanged.
     */
    protected <C extends CopyableState> void copyTo(C dst) {
        dst.index = index;
        dst.count = count;
        dst.offset = offset;
        dst.length = length;
        dst.mode = mode;
        dst.title = title;
        dst.subtitle = subtitle;
    }
}
