/*
 * Holds popup descriptors for five app modules, each a Module object reached through a public
 * field. Module is a static nested class, so it can be built without an outer instance, and it
 * implements Serializable like the outer class, so the whole object graph can be serialized. Five
 * inner classes repeat nine of Module's fields but have no loginTag or moduleTag.
 */
package com.zalvitro.pi.model.vehicle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and any change to
 * the fields alters it.
 */
public class ModulePopupResponse implements Serializable {

    /**
     * iCar点评模块弹窗链接
     */
    public Module iCarModule;
    /**
     * iCenter个人模块弹窗链接
     */
    public Module iCenterModule;
    /**
     * iMsg消息模块弹窗链接
     */
    public Module iMsgModule;
    /**
     * discover新鲜模块弹窗链接
     */
    public Module discoverModule;
    /**
     * goods图库模块弹窗链接
     */
    public Module goodsModule;

    /**
     * Fields are public with no accessors, and numeric fields default to zero when not set, so an
     * unset linkType reads as 0, which is outside the listed codes 1 to 6.
     */
    public static class Module implements Serializable {
        public long id;
        public String imgUrl;
        /**
         * -1 other, 0 goods, 1 forum
         */
        public int resType;
        /**
         * 1:原生galleryType 计算车系id
         * 2 计算车系id
         * 3 无需跳转
         * 4:原生galleryType 计算车系id 非车主
         * 5:原生计算车系id ,news_id 资讯静态页
         * 6: 车系为link走直接请求linkurl返回的html
         */
        public int linkType;
        public String linkUrl;//例www.baidu.com
        public int seriesId;
        public String seriesName;//例zy5
        /**
         * 是否需要登录 0：无需 1：需要
         */
        public int loginStatus;
        /**
         * 弹窗类型(用来定义动画)默认0直接弹出 1:向上滑动
         */
        public int popType;
        public int loginTag;
        public int moduleTag;

        /**
         * Each string is wrapped in single quotes, so a null imgUrl prints as imgUrl='null',
         * quotes included.
         */
        @Override
        public String toString() {
            return "Module{" +
                    "id=" + id +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", resType=" + resType +
                    ", linkType=" + linkType +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", seriesId=" + seriesId +
                    ", seriesName='" + seriesName + '\'' +
                    ", loginStatus=" + loginStatus +
                    ", popType=" + popType +
                    ", loginTag=" + loginTag +
                    ", moduleTag=" + moduleTag +
                    '}';
        }
    }

    /**
     * This class is not static, so each instance needs an enclosing ModulePopupResponse, unlike
     * Module.
     */
    public class ICarModule {
        public int loginStatus;
        public long id;
        public String imgUrl;
        public int resType;
        public int linkType;
        public String linkUrl;
        public int seriesId;
        public String seriesName;
        public int popType;
    }

    public class ICenterModule {
        public int loginStatus;
        public long id;
        public String imgUrl;
        public int resType;
        public int linkType;
        public String linkUrl;
        public int seriesId;
        public String seriesName;
        public int popType;
    }

    public class IMsgModule {
        public int loginStatus;
        public long id;
        public String imgUrl;
        public int resType;
        public int linkType;
        public String linkUrl;
        public int seriesId;
        public String seriesName;
        public int popType;

    }

    /**
     * Unlike Module, this class does not implement Serializable, and the other inner classes do
     * not either.
     */
    public class DiscoverModule {
        public int loginStatus;
        public long id;
        public String imgUrl;
        public int resType;
        public int linkType;
        public String linkUrl;
        public int seriesId;
        public String seriesName;
        public int popType;
    }

    public class GoodsModule {
        public int loginStatus;
        public long id;
        public String imgUrl;
        public int resType;
        public int linkType;
        public String linkUrl;
        public int seriesId;
        public String seriesName;
        public int popType;
    }
}
