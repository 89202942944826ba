/*
 * Holds the upload hosts read from a JSON "hosts" array. It counts as valid only when at least one
 * host is present.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZonesInfo {

    public final ArrayList<Host> hosts;

    public boolean isValid() {
        return hosts != null && hosts.size() > 0;
    }

    public ZonesInfo(ArrayList<Host> hosts)
    {
        this.hosts = hosts;
    }

    /**
     * A null object, a missing hosts key or any parsing exception yields whatever hosts were kept
     * before that point, possibly none. Null or invalid Host entries are skipped.
     */
    public static ZonesInfo createZonesInfo(JSONObject object) {
        ArrayList<Host> list = new ArrayList();
        if (object != null)
        {
            try {
                JSONArray hosts = object.getJSONArray("hosts");
                for (int i = 0; i < hosts.length(); i++) {
                    Host h = Host.buildFromJson(hosts.getJSONObject(i));
                    if (h != null && h.isValid()) {
                        list.add(h);
                    }
                }
            } catch (Exception ignored) {

            }
        }
        return new ZonesInfo(list);
    }
}
