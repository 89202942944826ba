/*
 * Serializable holder for one snapshot of vehicle data: ready signal, battery charge, odometer,
 * speed, charging time and states, gear, engine, 12 V battery voltage and driving range. equals
 * compares every field, floats through Float.compare, and canEqual lets a subclass refuse equality
 * with the base class. hashCode folds the same fields in the same order with the prime 59, so
 * equal objects get equal hashes. toString prints every field.
 */
package com.zalvitro.pi.model.vehicle;

import java.io.Serializable;

/**
 * 特征数据 储存类
 */
public class AllCarDataEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    private int iReady;                            //  车辆READY信号

    private float fSoc;                            //  电池SOC

    /**
     * An int despite its f prefix, so equals compares it with != and hashCode adds it directly
     * instead of using floatToIntBits.
     */
    private int fSumOdometer;                      //  总里程

    private float fSpeed;                          //  车速

    private int iChrgngTm;                         //  剩余充电时间

    private int iGear;                             //  档位

    private int iChrgCnSts;                        //  充电连接状态

    private int iChrgSts;                          //  充电状态

    private int iEngine;                           //  发动机状态

    private float fBatVol12;                       //  12V电池电压

    private float fDrvngDist;                      //  续航里程

    /**
     * A subclass that adds state can override this to reject plain AllCarDataEntity objects, which
     * keeps equals symmetric.
     */
    protected boolean canEqual(Object o) {
        return o instanceof AllCarDataEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AllCarDataEntity)) {
            return false;
        }
        AllCarDataEntity entity = (AllCarDataEntity) o;
        // The other object is asked, not this one, so a subclass on either side can veto. That way
        // a.equals(b) and b.equals(a) agree.
        if (!entity.canEqual(this)) {
            return false;
        }
        if (getiReady() != entity.getiReady()) {
            return false;
        }
        // Float.compare treats any NaN as equal to NaN and 0.0f as different from -0.0f. This
        // matches floatToIntBits in hashCode, which == would not.
        if (Float.compare(getfSoc(), entity.getfSoc()) != 0) {
            return false;
        }
        if (getfSumOdometer() != entity.getfSumOdometer()) {
            return false;
        }
        if (Float.compare(getfSpeed(), entity.getfSpeed()) != 0) {
            return false;
        }
        if (getiChrgngTm() != entity.getiChrgngTm()) {
            return false;
        }
        if (getiGear() != entity.getiGear()) {
            return false;
        }
        if (getiChrgCnSts() != entity.getiChrgCnSts()) {
            return false;
        }
        if (getiChrgSts() != entity.getiChrgSts()) {
            return false;
        }
        if (getiEngine() != entity.getiEngine()) {
            return false;
        }
        if (Float.compare(getfBatVol12(), entity.getfBatVol12()) != 0) {
            return false;
        }
        return Float.compare(getfDrvngDist(), entity.getfDrvngDist()) == 0;
    }

    public float getfBatVol12() {
        return fBatVol12;
    }

    public float getfDrvngDist() {
        return fDrvngDist;
    }

    public float getfSoc() {
        return fSoc;
    }

    public float getfSpeed() {
        return fSpeed;
    }

    public int getfSumOdometer() {
        return fSumOdometer;
    }

    public int getiChrgCnSts() {
        return iChrgCnSts;
    }

    public int getiChrgSts() {
        return iChrgSts;
    }

    public int getiChrgngTm() {
        return iChrgngTm;
    }

    public int getiEngine() {
        return iEngine;
    }

    public int getiGear() {
        return iGear;
    }

    public int getiReady() {
        return iReady;
    }

    @Override
    public int hashCode() {
        // Starts at 59 + iReady, then for each later field multiplies by 59 and adds the field's
        // int value or floatToIntBits. For example, iReady 1 and fSoc 0.0f (bits 0) give (1 + 59)
        // * 59 + 0 = 3540 after two steps. Int overflow simply wraps around.
        return ((((((((((getiReady() + 59) * 59 + Float.floatToIntBits(getfSoc())) * 59 + getfSumOdometer()) * 59
                + Float.floatToIntBits(getfSpeed())) * 59 + getiChrgngTm()) * 59 + getiGear()) * 59 + getiChrgCnSts())
                * 59 + getiChrgSts()) * 59 + getiEngine()) * 59 + Float.floatToIntBits(getfBatVol12())) * 59
                + Float.floatToIntBits(getfDrvngDist());
    }

    public void setfBatVol12(float fBatVol12) {
        this.fBatVol12 = fBatVol12;
    }

    public void setfDrvngDist(float fDrvngDist) {
        this.fDrvngDist = fDrvngDist;
    }

    public void setfSoc(float fSoc) {
        this.fSoc = fSoc;
    }

    public void setfSpeed(float fSpeed) {
        this.fSpeed = fSpeed;
    }

    public void setfSumOdometer(int fSumOdometer) {
        this.fSumOdometer = fSumOdometer;
    }

    public void setiChrgCnSts(int iChrgCnSts) {
        this.iChrgCnSts = iChrgCnSts;
    }

    public void setiChrgSts(int iChrgSts) {
        this.iChrgSts = iChrgSts;
    }

    public void setiChrgngTm(int iChrgngTm) {
        this.iChrgngTm = iChrgngTm;
    }

    public void setiEngine(int iEngine) {
        this.iEngine = iEngine;
    }

    public void setiGear(int iGear) {
        this.iGear = iGear;
    }

    public void setiReady(int iReady) {
        this.iReady = iReady;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, and floats use Java's default formatting, so 12f
        // prints as 12.0.
        return "AllCarDataEntity(iReady=" + getiReady() + ", fSoc=" + getfSoc() + ", fSumOdometer=" + getfSumOdometer()
                + ", fSpeed=" + getfSpeed() + ", iChrgngTm=" + getiChrgngTm() + ", iGear=" + getiGear()
                + ", iChrgCnSts=" + getiChrgCnSts() + ", iChrgSts=" + getiChrgSts() + ", iEngine=" + getiEngine()
                + ", fBatVol12=" + getfBatVol12() + ", fDrvngDist=" + getfDrvngDist() + ")";
    }
}
