/*
 * Models a purchased item with its after-sale applications and each application's progress steps,
 * as Gson reads them from keys such as goodName and afterSale. Getters shape raw values for
 * display: the first cover image, tidied specification text, the date and time split from a
 * timestamp, and a status label taken from string resources. setProgressDescribe writes a step's
 * description into a TextView. When the server sent no text, it fills in a local default message.
 * For status 3 with server text, it adds a clickable copy link.
 */
package com.zalvitro.pi.model.shopping;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.ClipboardHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import com.google.gson.annotations.SerializedName;

public class GoodsAfterSaleInfo implements Serializable {

    // 商品ID
    @SerializedName("goodId")
    public long goodsId;

    // 商品名称
    @SerializedName("goodName")
    public String goodsName;

    // 商品规格
    @SerializedName("specification")
    public String goodsSpecification;

    // 商品单价
    public BigDecimal goodsFee;

    // 商品点数
    public int goodsPoints;

    // 商品数量
    public int goodsCount;

    // 售后信息列表
    @SerializedName("afterSale")
    public List<AfterSaleInfo> afterSales;

    // 商品封面
    @SerializedName("image")
    public String[] goodsCover;

    /**
     * Returns the first image of the cover array, or an empty string when the array is null or
     * empty.
     */
    public String getGoodsCover() {
        return ObjectUtils.isEmpty(goodsCover) ? "" : goodsCover[0];
    }

    /**
     * Uses the same tidy-up as the vehicle model: it removes one trailing colon from the field
     * itself, doubles the spaces and puts a space after each colon.
     */
    public String getGoodsSpecification() {
        if (goodsSpecification != null) {
            if (goodsSpecification.endsWith(":")) {
                goodsSpecification = goodsSpecification.substring(0, goodsSpecification.length() - 1);
            }
            return goodsSpecification.replaceAll(" ", "  ").replaceAll(":", ": ");
        }
        return "";
    }


    /**
     * A non-static inner class describing one after-sale application for the enclosing item,
     * together with its list of progress steps.
     */
    public class AfterSaleInfo implements Serializable {

        // 售后ID
        public String id;

        // 售后单号
        public String refundNo;

        // 售后状态
        public int status;

        // 售后金额
        public BigDecimal refundFee;

        // 售后原因
        public String reason;

        // 售后说明
        @SerializedName("applicationInstruction")
        public String describe;

        // 售后说明图片
        @SerializedName("saleImage")
        public List<String> describeImages;

        // 售后申请时间
        @SerializedName("createTime")
        public String applyTime;

        // 退款数量
        public int refundCount;

        // 售后进度
        @SerializedName("afterSaleDetail")
        public List<AfterSaleProgress> progresses;

        /**
         * True only when the text is null or empty and the image list is also null or empty.
         * Either one being present makes it false.
         */
        public boolean isNoDescribe() {
            return TextUtils.isEmpty(describe) && ObjectUtils.isEmpty(describeImages);
        }
    }


    /**
     * One step in an application's progress. progressStatus is an operation code that both
     * getProgressStatus and setProgressDescribe switch on.
     */
    public class AfterSaleProgress implements Serializable {

        public int id;

        @SerializedName("operationType")
        public int progressStatus;

        @SerializedName("operationTime")
        public String progressTime;

        @SerializedName("message")
        public String progressDescribe;

        @SerializedName("imageUrlList")
        public List<String> progressImages;

        /**
         * Returns the date part, meaning the text before the first space of progressTime. A null
         * value gives an empty string.
         */
        public String getProgressDate(){
            if (progressTime != null){
                return progressTime.split(" ")[0];
            }
            return "";
        }

        /**
         * Takes the text after the first space and keeps its first five characters; for example,
         * "… 14:05:33" gives "14:05". This needs a space followed by at least five characters, or
         * split or substring throws.
         */
        public String getProgressTime() {
            if (progressTime != null) {
                return progressTime.split(" ")[1].substring(0, 5);
            }
            return "";
        }

        /**
         * Maps the operation code to a string resource. Codes 1 and 5 share the success label. Any
         * code outside 1–7 leaves stringId at -1, and the method returns an empty string.
         */
        public String getProgressStatus() {
            int stringId = -1;
            switch (progressStatus) {
                case 1:
                case 5:
                    //-售后退款成功状态
                    stringId = R.string.state_refund_status_refund_success;
                    break;
                case 2:
                    stringId = R.string.state_refund_status_refund_fail;
                    break;
                case 3:
                    //-同意或者确认商家退货
                    stringId = R.string.state_refund_status_sure_send_goods;
                    break;
                case 4:
                    //-买家已物流录入
                    stringId = R.string.state_refund_status_input_logistics;
                    break;
                case 6:
                    //-售后进入退款中状态
                    stringId = R.string.state_refund_status_in_refund;
                    break;
                case 7:
                    //-售后商品过期未退货
                    stringId = R.string.state_refund_status_over_tip;
                    break;
                default:
                    break;
            }

            return stringId == -1 ? "" : BaseApplication.getInstance().getString(stringId);
        }

        /**
         * Builds the description with SpanUtils and shows it in the given view. Any default text
         * chosen here is stored back into progressDescribe.
         */
        public void setProgressDescribe(TextView view) {
            KLog.e("Status: " + progressStatus + ", Describe: " + this.progressDescribe);

            // 为 true 时说明文字为本地默认提示，不显示复制按钮
            boolean logisticsHint = false;
            // Defaults apply only when the server sent null; an empty string from the server is
            // shown as it is. Codes without a default here, such as 6, end up as empty text.
            if (this.progressDescribe == null) {
                this.progressDescribe = "";
                KLog.e("Status: " + progressStatus + ", Describe: " + this.progressDescribe);

                if (progressStatus == 2) {
                    this.progressDescribe = "您撤销了售后申请，若有需要请重新发起申请。";
                }

                if (progressStatus == 3) {
                    this.progressDescribe = "请在7天内将商品寄回至快递上的发货地址，并填写物流资料。";
                    logisticsHint = true;
                }

                if (progressStatus == 4) {
                    this.progressDescribe = "您已完成物流填写，青禾将会在收到商品后7个工作日内为您退款，请耐心等待。";
                }

                if (progressStatus == 5 || progressStatus == 1) {
                    this.progressDescribe = "货款已从原支付渠道返回，感谢您对青禾的支持及信赖。";
                }

                if (progressStatus == 7) {
                    this.progressDescribe = "未在限期内将商品寄回，申请单失效，若有需要请重新发起申请。";
                }
            }

            KLog.e("Status: " + progressStatus + ", Describe: " + this.progressDescribe);
            SpanUtils spanUtils = SpanUtils.with(view).append(this.progressDescribe);

            // The copy link appears only for code 3 when the text came from the server. The local
            // status-3 hint sets logisticsHint, so it gets no link.
            if (progressStatus == 3 && !logisticsHint) {
                spanUtils.appendSpace(50)
                        .append(BaseApplication.getInstance().getText(R.string.text_copy))
                        .setForegroundColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.colorPrimary))
                        .setBold()
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // 复制冒号之后的地址内容
                                int index = 0;
                                // Looks for a full-width colon first and then an ASCII one; for
                                // example, "退货地址：ABC" copies "ABC". With no colon, index stays 0
                                // and the whole text is copied.
                                if (progressDescribe.indexOf("：") > -1) {
                                    index = progressDescribe.indexOf("：");
                                    index++;
                                } else if (progressDescribe.indexOf(":") > -1) {
                                    index = progressDescribe.indexOf(":");
                                    index++;
                                }
                                ClipboardHelper.copyText(progressDescribe.substring(index));
                                ToastUtils.showWarningShort(R.string.toast_copy_logistics_address);
                            }

                            @Override
                            public void updateDrawState(TextPaint paint) {
                                // Overrides the default link styling so the span is not
                                // underlined. Its colour comes from setForegroundColor instead.
                                paint.setUnderlineText(false);
                            }
                        });
            }

            // create() applies the built text to the TextView given to SpanUtils.with. Without
            // this call the view is not updated.
            spanUtils.create();
        }
    }
}
