/*
 * Validates login and vehicle form input in two ways: the get* methods return the accepted value
 * or throw InputException, whose message is the user-facing prompt, while the is* methods return a
 * boolean and show a ToastUtils warning themselves. Every phone check uses one pattern: 11 digits
 * whose first two are 13, 15, 16, 17, 18 or 19. The password rules (6 to 20 characters, at least
 * one letter and one digit) are written twice, in getPassword and isPasswordLegal, so a rule
 * change must touch both.
 */
package com.zalvitro.pi.utils;

import android.text.TextUtils;

import com.zalvitro.databinding.R;

import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.PwdCrypto;

public final class LoginInputUtils {
    /**
     * Only null or empty input is rejected; whitespace-only input such as " " is returned
     * unchanged.
     */
    public static String getAccount(String account) throws InputException {
        if (TextUtils.isEmpty(account)) {
            throw new InputException("请输入用户名/手机号");
        }
        return account;
    }

    /**
     * Joins the two parts with no check; a null part appears as the text null, so null plus "A123"
     * gives "nullA123".
     */
    public static String getCarNumberWithoutVerify(String head,String number){
        return String.format("%s%s",head,number);
    }
    public static String getCarVinCode(String vinCode) throws InputException {
        int len = vinCode == null ? 0 : vinCode.length();
        if (len == 0) {
            throw new InputException("请输入车架号");
        }

        // Only the length is checked, so any 17 characters pass, letters and symbols included.
        if(len != 17) {
            throw new InputException("您输入的车架号不正确！");
        }

        return vinCode;
    }

    public static String getPassword(String password) throws InputException {
        if (TextUtils.isEmpty(password)||password==null) {
            throw new InputException("请输入密码");
        }
        int length = password.length();
        if (length < 6 || length > 20) {
            throw new InputException(String.format(Locale.getDefault(), "您输入的密码长度不正确，请输入%d~%d位密码",6,20));
        }
        boolean hasLowercase=false;
        boolean hasUppercase=false;
        boolean hasNumber=false;
        // A flag is never reassigned once it is true, so one matching character anywhere is
        // enough: "abc123" ends with hasLowercase and hasNumber set and passes, while "abcdef"
        // never sets hasNumber and fails.
        for (char character : password.toCharArray())  {
            if(!hasLowercase){
                hasLowercase=Character.isLowerCase(character);
            }
            if(!hasUppercase){
                hasUppercase=Character.isUpperCase(character);
            }
            if(!hasNumber){
                hasNumber=Character.isDigit(character);
            }
        }

        if((hasUppercase||hasLowercase) && hasNumber){
            //密码合格通过
           String desPassword= PwdCrypto.desPwdData(password);
           return desPassword;
        }else{
            //不合格
            throw new InputException(BaseApplication.getInstance().getResources().getString(R.string.msg_password_check));
        }
    }

    public static String getPhoneNumber(String number) throws InputException {
        int len = number == null ? 0 : number.length();
        if (len == 0) {
            throw new InputException("请输入手机号");
        }


        // Example: "13812345678" matches; "14812345678" fails on its prefix, and the 10-digit
        // "1381234567" fails on length.
        if(number.matches("^((13[0-9])|(15[0-9])|(16[0-9])|(18[0-9])|(17[0-9])|(19[0-9]))\\d{8}$")){
            //手机号合格通过
        }else {
            throw new InputException("您输入的手机号不正确！");
        }


        return number;

    }

    /**
     * 手機號碼
     *
     * @return 验证通过返回true
     */
    public static boolean isMobileNumber(String mobiles) {
        if(TextUtils.isEmpty(mobiles)){
            return false;
        }
        if(mobiles.matches("^((13[0-9])|(15[0-9])|(16[0-9])|(18[0-9])|(17[0-9])|(19[0-9]))\\d{8}$")){
            //手机号合格通过
        }else {
            return false;
        }
        return true;
    }

    public static boolean isMobileNumberWithToast(String mobiles) {
        if(TextUtils.isEmpty(mobiles)){
            ToastUtils.showWarningShort("请输入手机号");
            return false;
        }
        if(mobiles.matches("^((13[0-9])|(15[0-9])|(16[0-9])|(18[0-9])|(17[0-9])|(19[0-9]))\\d{8}$")){

        }else {
            ToastUtils.showWarningShort("您输入的手机号不正确！");
            return false;
        }
        return true;
    }

    /**
     * 检查请输入手机号码
     *
     * @return true表示有异常
     */
    public static boolean isNotMobileNumber(String number, int from) {
        if (TextUtils.isEmpty(number)) {
            if (from == 0)
                ToastUtils.showWarningShort("请输入手机号码");
            if (from == 1) {
                ToastUtils.showWarningShort("请完善联系电话");
            }
            return true;
        }

        if(number.matches("^((13[0-9])|(15[0-9])|(16[0-9])|(18[0-9])|(17[0-9])|(19[0-9]))\\d{8}$")){
            //手机号合格通过
            return false;
        }
        ToastUtils.showWarningShort("请输入正确的手机号码");
        return true;
    }

    /*
    判断密码是否合格
     */
    public static boolean isPasswordLegal(String password){
        if (TextUtils.isEmpty(password)||password==null) {
            ToastUtils.showWarningShort("请输入密码");
            return false;
        }
        int length = password.length();
        if (length < 6 || length > 20) {
            ToastUtils.showWarningLong(String.format(Locale.getDefault(), "您输入的密码长度不正确，请输入%d~%d位密码",6,20));
            return false;
        }
        boolean hasLowercase=false;
        boolean hasUppercase=false;
        boolean hasNumber=false;
        for (char character : password.toCharArray())  {
            if(!hasLowercase){
                hasLowercase=Character.isLowerCase(character);
            }
            if(!hasUppercase){
                hasUppercase=Character.isUpperCase(character);
            }
            if(!hasNumber){
                hasNumber=Character.isDigit(character);
            }
        }

        if((hasUppercase||hasLowercase) && hasNumber){
            //密码合格通过
            return true;
        }else{
            //不合格
            ToastUtils.showWarningLong(BaseApplication.getInstance().getResources().getString(R.string.msg_password_check));
            return false;
        }
    }

    public static class InputException extends Exception {
        /**
         * The private constructor means only this class creates these exceptions, so every message
         * a caller shows comes from the checks above.
         */
        private InputException(String msg) {
            super(msg);
        }
    }
}
