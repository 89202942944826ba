/*
 * Carries a points reply: a list of point records, the current balance, expiring points and a
 * rules URL, with Lombok-generated accessors.
 */
package com.zalvitro.pi.model.point;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "")
public class MyPointListResponse {
    private List<MyPointListBean> list;
    private int pointBalance;
    private int expirationPoint;
    /**
     * Starts as an empty string, not null, until set.
     */
    private String pointsRuleUrl="";

    @Getter
    @Setter
    public class MyPointListBean{
        private int id;
        private int earnPointsType;
        private int point;
        private String createTime;

        @Override
        public String toString() {
            // Written by hand because the bean gets only Lombok getters and setters; only
            // createTime is quoted.
            return "MyPointListBean{" +
                    "id=" + id +
                    ", earnPointstype=" + earnPointsType +
                    ", point=" + point +
                    ", createTime='" + createTime + '\'' +
                    '}';
        }
    }
}
