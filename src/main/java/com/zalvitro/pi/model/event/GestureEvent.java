/*
 * Bundles a response code, a request-success time string, a click position and a gesture password;
 * Lombok @Data supplies accessors for these private fields.
 */
package com.zalvitro.pi.model.event;

import lombok.Data;

@Data
public class GestureEvent
{
    private int responseCode;
    private String reqSuccessTime;
    private int clickPosition;
    private String gesturePwd;
    public GestureEvent(int responseCode, String reqSuccessTime, int clickPosition,String gesturePwd)
    {
        this.responseCode = responseCode;
        this.reqSuccessTime = reqSuccessTime;
        this.clickPosition = clickPosition;
        this.gesturePwd = gesturePwd;
    }

}
