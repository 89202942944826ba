/*
 * Wraps a single invitation link string behind a getter and setter, with no other logic.
 */
package com.zalvitro.pi.model.invite;

import java.io.Serializable;

public class InvitedLinkResponse implements Serializable {

    public String getInvitation_link() {
        return invitation_link;
    }

    public void setInvitation_link(String invatetion_link) {
        this.invitation_link = invatetion_link;
    }

    private String invitation_link;


}
