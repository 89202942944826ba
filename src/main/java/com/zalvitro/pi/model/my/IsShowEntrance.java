package com.zalvitro.pi.model.my;

import unnamed.JsonFieldName;

public class IsShowEntrance {

    /**
     * Int flag from "showInvitation"; it stays 0 if the key never sets it.
     */
    @JsonFieldName("showInvitation")
    private int showInvitation;


    public int getShowInvitation() {
        return showInvitation;
    }

    public void setShowInvitation(int showInvitation) {
        this.showInvitation = showInvitation;
    }
}
