/*
 * Describes a single product as Gson reads it: identity, stock, prices, points, texts, images, and
 * its selectable options and specification combinations. Fields are private with plain accessors,
 * except goodsDescImages, which is public and has none. Options groups choices by name, and each
 * choice is a JsonData row with its own stock, price, points cost and per-person limit. Specs rows
 * carry a specification string, an options value kept as raw JSON text, and a stock count. The
 * only derived value is getCover, the first gallery image.
 */
package com.zalvitro.pi.model.shopping;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GoodsDetail implements Serializable {

    @SerializedName("id")
    private long id;                        //商品ID

    @SerializedName("goodsSn")
    private String goodsSn;                 //商品编码

    @SerializedName("categoryId")
    private String categoryId;              //类别ID

    @SerializedName("brandId")
    private long brandId;                   //品牌

    @SerializedName("name")
    private String name;                    //商品名称

    /**
     * Product-level stock, held as a long like the sold count, while each choice carries its own
     * stock in JsonData.
     */
    @SerializedName("goodsNum")
    private long goodsNum;                  //商品库存

    @SerializedName("goodsUnit")
    private String goodsUnit;               //量纲

    /**
     * Held as a double, so any total built from it follows floating-point arithmetic rather than
     * the exact decimal arithmetic of the BigDecimal fees elsewhere in this package.
     */
    @SerializedName("realPrice")
    private double realPrice;               //展示价格

    @SerializedName("originalPrice")
    private double originalPrice;           //零售基准价格

    @SerializedName("pointBalance")
    private long pointBalance;              //点数账户余额

    /**
     * Kept as the int code from the JSON rather than a boolean. This class does not limit which
     * values it may hold.
     */
    @SerializedName("isOnSale")
    private int isOnSale;                   //是否上架

    @SerializedName("goodsBrief")
    private String goodsBrief;              //简介

    @SerializedName("goodsDesc")
    private String goodsDesc;               //商品说明

    @SerializedName("onsaleTime")
    private String onsaleTime;              //上架时间

    @SerializedName("goodsSaledNum")
    private long goodsSaledNum;             //商品已销售量

    @SerializedName("createTime")
    private String createTime;              //创建时间

    /**
     * Gallery image URLs in order; getCover reads only the first one.
     */
    @SerializedName("image")
    private List<String> image;                //图片

    /**
     * Option groups, each made of a name and a list of JsonData choices.
     */
    @SerializedName("optionsList")
    private List<Options> optionsList;

    @SerializedName("specsList")
    private List<Specs> specsList;

    /**
     * Public, with no getter or setter, unlike the other fields, so callers read and write it
     * directly.
     */
    @SerializedName("goodsDescImg")
    public List<String> goodsDescImages;

    public long getBrandId() {
        return brandId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Returns null, not an empty string, when the image list is null or empty, because
     * ObjectUtils.isEmpty covers both cases. Callers must handle null here, unlike the cover
     * getters in the after-sale models.
     */
    public String getCover() {
        return ObjectUtils.isEmpty(image) ? null : image.get(0);
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsBrief() {
        return goodsBrief;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public long getGoodsNum() {
        return goodsNum;
    }

    public long getGoodsSaledNum() {
        return goodsSaledNum;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public long getId() {
        return id;
    }

    public List<String> getImage() {
        return image;
    }

    public int getIsOnSale() {
        return isOnSale;
    }

    public String getName() {
        return name;
    }

    public String getOnsaleTime() {
        return onsaleTime;
    }

    public List<Options> getOptionsList() {
        return optionsList;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public long getPointBalance() {
        return pointBalance;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public List<Specs> getSpecsList() {
        return specsList;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoodsBrief(String goodsBrief) {
        this.goodsBrief = goodsBrief;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsNum(long goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsSaledNum(long goodsSaledNum) {
        this.goodsSaledNum = goodsSaledNum;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnsaleTime(String onsaleTime) {
        this.onsaleTime = onsaleTime;
    }

    public void setOptionsList(List<Options> optionsList) {
        this.optionsList = optionsList;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPointBalance(long pointBalance) {
        this.pointBalance = pointBalance;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public void setSpecsList(List<Specs> specsList) {
        this.specsList = specsList;
    }

    /**
     * A static nested class, so Gson can build it without an enclosing GoodsDetail. It is one
     * named option group, and relationOptions is kept as the raw string from the JSON.
     */
    public static class Options implements Serializable {
        @SerializedName("name")
        private String name;                //选项名称

        @SerializedName("relationOptions")
        private String relationOptions;     //关联选项

        /**
         * Each entry is one selectable choice with its own stock, price, points cost and purchase
         * limit.
         */
        @SerializedName("jsonObjectList")
        private List<JsonData> jsonObjectList;    //列表

        public List<JsonData> getJsonObjectList() {
            return jsonObjectList;
        }

        public String getName() {
            return name;
        }

        public String getRelationOptions() {
            return relationOptions;
        }

        public void setJsonObjectList(List<JsonData> jsonObjectList) {
            this.jsonObjectList = jsonObjectList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRelationOptions(String relationOptions) {
            this.relationOptions = relationOptions;
        }
    }
    
    /**
     * One specification combination. The options field holds JSON text that this class does not
     * parse, so a caller that needs its contents must decode it.
     */
    public static class Specs implements Serializable {

        @SerializedName("specs")
        private String specs;               //商品规格
        
        @SerializedName("options")
        private String options;             //选项json
        
        /**
         * Stock for this combination is an int here, while the product-level and JsonData stock
         * counts are longs.
         */
        @SerializedName("goodsNum")
        private int goodsNum;

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getOptions() {
            return options;
        }

        public String getSpecs() {
            return specs;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }
    }

    /**
     * One selectable choice inside an Options group, named by its options string and identified by
     * id.
     */
    public static class JsonData implements Serializable{
        
        @SerializedName("id")
        private long id;                //选项ID

        @SerializedName("options")
        private String options;         //选项名称

        /**
         * Stock for this choice alone, separate from the product-level goodsNum.
         */
        @SerializedName("goodsNum")
        private long goodsNum;          //对应选项商品的库存

        @SerializedName("realPrice")
        private double realPrice;       //商品售卖价

        /**
         * Points needed to pay for this choice. The buyer's balance arrives separately in
         * GoodsDetail.pointBalance.
         */
        @SerializedName("payPoints")
        private long payPoints;         //支付所需点数

        /**
         * Per-person purchase limit as the JSON sends it; this class does no checking against it.
         */
        @SerializedName("personLimitNum")
        private long personLimitNum;    //个人限购

        public long getGoodsNum() {
            return goodsNum;
        }

        public long getId() {
            return id;
        }

        public String getOptions() {
            return options;
        }

        public long getPayPoints() {
            return payPoints;
        }

        public long getPersonLimitNum() {
            return personLimitNum;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public void setGoodsNum(long goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public void setPayPoints(long payPoints) {
            this.payPoints = payPoints;
        }

        public void setPersonLimitNum(long personLimitNum) {
            this.personLimitNum = personLimitNum;
        }

        public void setRealPrice(double realPrice) {
            this.realPrice = realPrice;
        }
    }
}
