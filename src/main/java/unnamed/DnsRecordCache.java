/*
 * In-memory table from host name to a list of IP records, answering lookups that use the Qiniu dns
 * Domain and NetworkInfo types. put appends records under a key. query rotates the stored list,
 * prefers records matching the network's provider, and returns their addresses. Every method that
 * touches the table runs synchronized on the instance, either directly or through a synchronized
 * caller.
 */
package unnamed;

import com.qiniu.android.dns.NetworkInfo;

import java.util.Hashtable;
import java.util.LinkedList;

public final class DnsRecordCache {

    /**
     * Type 0 marks a record usable on any network; a non-zero type is compared with
     * NetworkInfo.provider in filter.
     */
    public static class IpRecord {
        public final String ip;
        public final int type;

        public IpRecord(String ip) {
            this(ip, 0);
        }

        public IpRecord(String ip, int type) {
            this.ip = ip;
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || !(o instanceof IpRecord)) {
                return false;
            }

            IpRecord other = (IpRecord) o;
            return ip.equals(other.ip) && type == other.type;
        }
    }

    private final Hashtable<String, LinkedList<IpRecord>> cache = new Hashtable<>();

    public DnsRecordCache put(String key, String ip) {
        return put(key, new IpRecord(ip));
    }

    /**
     * Duplicates are not checked, so a record added twice is stored twice and returned twice.
     */
    public synchronized DnsRecordCache put(String key, IpRecord ip) {
        LinkedList<IpRecord> ips = cache.get(key);
        if (ips == null) {
            ips = new LinkedList<>();
        }
        ips.add(ip);
        cache.put(key, ips);
        return this;
    }

    public synchronized String[] query(com.qiniu.android.dns.Domain domain, NetworkInfo info) {
        LinkedList<IpRecord> ipRecords = cache.get(domain.domain);
        // An unknown or empty host gives null. A host whose records all fail the filter gives an
        // empty array instead.
        if (ipRecords == null || ipRecords.isEmpty()) {
            return null;
        }
        // Rotate the records so repeated queries spread over all addresses
        if (ipRecords.size() > 1) {
            // The stored list itself changes: [a, b, c] becomes [b, c, a] before filtering, so the
            // next query starts from b.
            IpRecord record = ipRecords.get(0);
            ipRecords.remove(0);
            ipRecords.add(record);
        }
        return toIps(filter(ipRecords, info));
    }

    private LinkedList<IpRecord> filter(LinkedList<IpRecord> ipRecords, NetworkInfo info) {
        LinkedList<IpRecord> all = new LinkedList<>();
        LinkedList<IpRecord> aim = new LinkedList<>();
        for (IpRecord record : ipRecords) {
            if (record.type == 0) {
                all.add(record);
            }
            // With provider 0 no typed record is ever selected, so only type-0 records can come
            // back.
            if (info.provider != 0 && record.type == info.provider) {
                aim.add(record);
            }
        }
        // Example: records a (type 0) and b (type 2). Provider 2 returns [b]; provider 3 or 0
        // returns [a].
        if (aim.size() != 0) {
            return aim;
        }
        return all;
    }

    public synchronized String[] toIps(LinkedList<IpRecord> ipRecords) {
        int size = ipRecords.size();
        String[] ips = new String[size];
        for (int i = 0; i < size; i++) {
            ips[i] = ipRecords.get(i).ip;
        }
        return ips;
    }
}
