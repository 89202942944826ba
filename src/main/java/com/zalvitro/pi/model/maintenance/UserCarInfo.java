/*
 * Wraps a list of the user's cars, each a ListBean with id, type, mileage, plate, purchase time,
 * VIN and picture address, all stored as strings. The list is null until setList is called.
 * Neither class implements Serializable, unlike MaintenanceInfo.
 */
package com.zalvitro.pi.model.maintenance;

import java.util.List;

public class UserCarInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String carId;
        private String carType;
        /**
         * Mileage is text here as in MaintenanceDetail, so the value can pass between the two
         * models without conversion.
         */
        private String mileage;
        /**
         * Declared apart from the other fields, but field order has no effect on behaviour; the
         * getter and setter just below belong to it.
         */
        private String pictureUrl;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        private String plateNo;
        private String purchaseTime;
        private String vin;

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getCarId() {
            return carId;
        }

        public String getCarType() {
            return carType;
        }

        public String getMileage() {
            return mileage;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getPurchaseTime() {
            return purchaseTime;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setPurchaseTime(String purchaseTime) {
            this.purchaseTime = purchaseTime;
        }
    }
}
