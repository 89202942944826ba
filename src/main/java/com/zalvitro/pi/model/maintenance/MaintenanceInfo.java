/*
 * Models a list of maintenance bookings, each a ListBean carrying booking date, period and status,
 * contact details, and the store with its address and coordinates. The outer object only wraps the
 * list, which is null until setList is called. Both the wrapper and ListBean implement
 * Serializable, and the pairing matters: Java serialization of the wrapper walks into the list,
 * and a non-serializable element would make it fail with NotSerializableException.
 */
package com.zalvitro.pi.model.maintenance;

import java.io.Serializable;
import java.util.List;

public class MaintenanceInfo implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so an instance needs no enclosing MaintenanceInfo and can be created on its own.
     */
    public static class ListBean implements Serializable {

        private String address;
        private String bookingDate;
        /**
         * bookingPeriod and bookingStatus are ints, so an unset value reads as 0 rather than null,
         * and a caller cannot tell it apart from an explicit 0.
         */
        private int bookingPeriod;
        private int bookingStatus;
        private String contactPerson;
        private String contactTel;
        /**
         * The booking id is a string, unlike the int ids used by the message models.
         */
        private String id;
        private String plateNo;
        private String storeId;
        /**
         * Latitude and longitude are held as strings; they must be parsed to numbers before use,
         * and parsing fails on null or non-numeric text.
         */
        private String storeLat;
        private String storeLng;
        private String storeName;

        public String getAddress() {
            return address;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public int getBookingPeriod() {
            return bookingPeriod;
        }

        public int getBookingStatus() {
            return bookingStatus;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactTel() {
            return contactTel;
        }

        public String getId() {
            return id;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreLat() {
            return storeLat;
        }

        public String getStoreLng() {
            return storeLng;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBookingDate(String bookingDate) {
            this.bookingDate = bookingDate;
        }

        public void setBookingPeriod(int bookingPeriod) {
            this.bookingPeriod = bookingPeriod;
        }

        public void setBookingStatus(int bookingStatus) {
            this.bookingStatus = bookingStatus;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreLat(String storeLat) {
            this.storeLat = storeLat;
        }

        public void setStoreLng(String storeLng) {
            this.storeLng = storeLng;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
