package com.zalvitro.pi.model.my;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * 兴趣爱好选项
 */
@Data
public class Hobby {

    private List<ListBean> list;

    /**
     * Compared by identity: the chosen list holds the very items shown.
     */
    @Getter
    @Setter
    public static class ListBean {
        private String code;
        private String value;
        private String imgUrl;
        /**
         * 1 为可选
         */
        private int showStatus;
        /**
         * 是否选中（本地状态）
         */
        private transient boolean select;
    }
}
