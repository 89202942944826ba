/*
 * Address list response holding AddressListBean entries, each an address with its id.
 * toShippingAddress turns an entry into the ShippingAddress model used by shopping code.
 */
package com.zalvitro.pi.model.address;

import com.zalvitro.pi.model.shopping.ShippingAddress;

import java.util.List;

public class AddressListResponse {

    /**
     * Null until setList is called or a deserializer fills it; there is no empty-list default, so
     * callers iterating it must handle null.
     */
    private List<AddressListBean> list;

    public List<AddressListBean> getList() {
        return list;
    }

    public void setList(List<AddressListBean> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing AddressListResponse and
     * can only be created through one.
     */
    public class AddressListBean {
        private String areaInfo;
        private String detailInfo;
        private int id;
        private int isMain;
        private String phone;
        private String userName;

        public String getAreaInfo() {
            return areaInfo;
        }

        public String getDetailInfo() {
            return detailInfo;
        }

        public int getId() {
            return id;
        }

        public int getIsMain() {
            return isMain;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public void setAreaInfo(String areaInfo) {
            this.areaInfo = areaInfo;
        }

        public void setDetailInfo(String detailInfo) {
            this.detailInfo = detailInfo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsMain(int isMain) {
            this.isMain = isMain;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Builds a new ShippingAddress by copying each field; userName goes into the field named
         * username. The strings are shared references, and the ints are copied by value.
         */
        public ShippingAddress toShippingAddress() {
            ShippingAddress mAddress = new ShippingAddress();
            mAddress.id = id;
            mAddress.username = userName;
            mAddress.phone = phone;
            mAddress.areaInfo = areaInfo;
            mAddress.detailInfo = detailInfo;
            mAddress.isMain = isMain;
            return mAddress;
        }
    }
}
