/*
 * Gson-decoded holder for one int read from the JSON key "showInvitation"; it stays 0 when the key
 * is absent.
 */
package com.zalvitro.pi.model.my;

import com.google.gson.annotations.SerializedName;

public class IsShowEntrance {

    @SerializedName("showInvitation")
    private int showInvitation;


    public int getShowInvitation() {
        return showInvitation;
    }

    public void setShowInvitation(int showInvitation) {
        this.showInvitation = showInvitation;
    }
}
