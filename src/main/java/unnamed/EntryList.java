/*
 * Ordered, growable list of ASN.1 encodable entries backed by a Vector. Entries are appended at
 * the end, read by index and counted.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;

import java.util.Vector;

public class EntryList {

    /**
     * Vector synchronizes each call, but a sequence of calls is not atomic.
     */
    private Vector items = new Vector();

    /**
     * 添加一个条目
     */
    public void add(ASN1Encodable entry) {
        items.addElement(entry);
    }

    /**
     * 获取指定位置上的条目
     */
    public ASN1Encodable get(int index) {
        // An index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException.
        return (ASN1Encodable) items.elementAt(index);
    }

    /**
     * 获取条目总数
     */
    public int size() {
        return items.size();
    }

}
