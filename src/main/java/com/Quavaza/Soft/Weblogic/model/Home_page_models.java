/*
 * Groups three plain data holders for home-page content: banner entries, new-product entries and
 * offer entries, each a public static nested class. Every field is a public String that starts as
 * "", so an object that was never filled returns an empty string rather than null. The getters and
 * setters only mirror the public fields and do no checking. Prices, weights and point values are
 * kept as text, so any arithmetic must parse them first.
 */
package com.Quavaza.Soft.Weblogic.model;

public class Home_page_models {
/*******************@@ Home page Model @@*******************/
    public static class BannerList {
        public String Banner = "";
        public BannerList() {
        }
          public String getBanner() {
            return Banner;
        }
        public void setBanner(String banner) {
            Banner = banner;
        }
    }

    /**
     * The widest entry type: category fields, item fields, pricing and point values, a reseller ID
     * and rn. The fields are declared after the constructor, but Java runs field initialisers
     * before the constructor body, so every field is already "" when construction finishes.
     */
    public static class newProductsList {

        public newProductsList() {
        }
        public String CategoryID = "";
        public String CategoryName = "";
        public String CategoryIsActive = "";
        public String ItemID = "";
        public String BrandName  = "";
        public String ItemName = "";
        public String ItemWeight = "";
        public String BVValue = "";
        public String MRP = "";
        public String ProductCosting = "";
        public String PostageHandling = "";
        public String ApplicableLoyaltyPoints = "";
        public String ApplicableVoucherPoints = "";
        public String ItemIsActive = "";
        public String ItemImage = "";
        public String ResellerID = "";
        public String rn = "";

        public String getItemID() {
            return ItemID;
        }

        public void setItemID(String itemID) {
            ItemID = itemID;
        }

        public String getItemWeight() {
            return ItemWeight;
        }

        public void setItemWeight(String itemWeight) {
            ItemWeight = itemWeight;
        }

        public String getCategoryID() {
            return CategoryID;
        }
        public void setCategoryID(String categoryID) {
            CategoryID = categoryID;
        }

        public String getCategoryIsActive() {
            return CategoryIsActive;
        }
        public void setCategoryIsActive(String categoryIsActive) {
            CategoryIsActive = categoryIsActive;
        }

        public String getCategoryName() {
            return CategoryName;
        }
        public void setCategoryName(String categoryName) {
            CategoryName = categoryName;
        }

        public String getBrandName() {
            return BrandName;
        }
        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        public String getItemName() {
            return ItemName;
        }
        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public String getMRP() {
            return MRP;
        }

        /**
         * The parameter has the same name as the field, so this.MRP is needed. Without it the
         * assignment would change only the parameter and leave the field untouched.
         */
        public void setMRP(String MRP) {
            this.MRP = MRP;
        }

        public String getPostageHandling() {
            return PostageHandling;
        }
        public void setPostageHandling(String postageHandling) {
            PostageHandling = postageHandling;
        }

        public String getApplicableVoucherPoints() {
            return ApplicableVoucherPoints;
        }

        public void setApplicableVoucherPoints(String applicableVoucherPoints) {
            ApplicableVoucherPoints = applicableVoucherPoints;
        }

        public String getItemImage() {
            return ItemImage;
        }

        public void setItemImage(String itemImage) {
            ItemImage = itemImage;
        }

        public String getBVValue() {
            return BVValue;
        }

        public void setBVValue(String BVValue) {
            this.BVValue = BVValue;
        }

        public String getApplicableLoyaltyPoints() {
            return ApplicableLoyaltyPoints;
        }

        public void setApplicableLoyaltyPoints(String applicableLoyaltyPoints) {
            ApplicableLoyaltyPoints = applicableLoyaltyPoints;
        }

        public String getProductCosting() {
            return ProductCosting;
        }

        public void setProductCosting(String productCosting) {
            ProductCosting = productCosting;
        }

        public String getItemIsActive() {
            return ItemIsActive;
        }

        public void setItemIsActive(String itemIsActive) {
            ItemIsActive = itemIsActive;
        }

        public String getResellerID() {
            return ResellerID;
        }
        public void setResellerID(String resellerID) {
            ResellerID = resellerID;
        }

        public String getRn() {
            return rn;
        }
        public void setRn(String rn) {
            this.rn = rn;
        }

    }

    /**
     * A reduced entry with only name, MRP and image. It uses the same empty-string defaults as the
     * other nested types.
     */
    public static class offerList {

        public offerList() {
        }
        public String ItemName = "";
        public String MRP = "";
        public String ItemImage = "";



        public String getItemName() {
            return ItemName;
        }
        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public String getMRP() {
            return MRP;
        }
        public void setMRP(String MRP) {
            this.MRP = MRP;
        }

        public String getItemImage() {
            return ItemImage;
        }
        public void setItemImage(String itemImage) {
            ItemImage = itemImage;
        }
    }

}
