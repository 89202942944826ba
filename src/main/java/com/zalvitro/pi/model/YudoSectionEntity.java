/*
 * Abstract list section item that is either a header with a title or a data row holding one value
 * of type T.
 */
package com.zalvitro.pi.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

public abstract class YudoSectionEntity<T> extends JSectionEntity {
    public boolean isHeader;
    public String header;
    public T t;

    public YudoSectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    /**
     * Data-row constructor: the header flag is false and the title is null.
     */
    public YudoSectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }

}
