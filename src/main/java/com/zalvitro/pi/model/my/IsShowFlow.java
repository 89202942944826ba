/*
 * Gson-decoded holder for one int from the JSON key "displayTraffic", left at 0 when the response
 * omits that key.
 */
package com.zalvitro.pi.model.my;

import com.google.gson.annotations.SerializedName;

public class IsShowFlow {
    @SerializedName("displayTraffic")
    private int displayTraffic;

    public int getDisplayTraffic() {
        return displayTraffic;
    }

    public void setDisplayTraffic(int displayTraffic) {
        this.displayTraffic = displayTraffic;
    }
}
