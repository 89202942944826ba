/*
 * Online status flag returned by the server, with accessors generated by Lombok.
 */
package com.zalvitro.pi.model.vehicle;

import lombok.Data;

@Data
public class OnLineResponse {
    /**
     * 是否离线 1：在线 0：离线
     */
    private int onLineStatus;
}
