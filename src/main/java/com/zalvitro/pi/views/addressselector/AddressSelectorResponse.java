/*
 * Gson-mapped address response: a code and message plus a three-level tree of provinces, their
 * cities and each city's areas. Each level carries a name and an int code. Children lists link
 * province to city and city to area, and every class is Serializable, so the whole tree can be
 * serialized as one object.
 */
package com.zalvitro.pi.views.addressselector;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AddressSelectorResponse implements Serializable {

    private int code;
    private String msg;
    private List<ProvinceBean> datas;

    public int getCode() {
        return code;
    }

    public List<ProvinceBean> getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(List<ProvinceBean> datas) {
        this.datas = datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Top level of the tree; children holds the province's cities, and code stays 0 when the JSON
     * omits it.
     */
    public static class ProvinceBean implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("children")
        private List<CityBean> children;
        @SerializedName("code")
        private int code;

        public List<CityBean> getChildren() {
            return children;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setChildren(List<CityBean> children) {
            this.children = children;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Middle level; children holds the areas belonging to this city.
     */
    public static class CityBean implements Serializable {
        @SerializedName("children")
        private List<AreaBean> children;
        @SerializedName("name")
        private String name;
        @SerializedName("code")
        private int code;

        public List<AreaBean> getChildren() {
            return children;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setChildren(List<AreaBean> children) {
            this.children = children;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Leaf level, with only a code and a name and no children list.
     */
    public static class AreaBean implements Serializable {
        @SerializedName("code")
        private int code;
        @SerializedName("name")
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
