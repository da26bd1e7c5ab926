/*
 * Carries one catalogue item: its category ID, name and active flag, plus the item's ID, name,
 * image, active flag, MRP, postage, loyalty points, voucher points and BV value. The fragments
 * type their GridItemlist field as a list of this class. Unlike the home-page holders, the fields
 * have no initialiser, so an unset value returns null rather than "".
 */
package com.Quavaza.Soft.Weblogic.model;

public class ItemList_model {

    /**
     * Every value is a String, including numeric ones such as MRP and the point counts. Callers
     * must parse them before doing any arithmetic.
     */
    private String CategoryID;
    private String CategoryName;
    private String CategoryIsActive;
    private String ItemID;
    private String MRP;
    private String PostageHandling;
    private String ApplicableLoyaltyPoints;
    private String ApplicableVoucherPoints;
    private String ItemImage;
    private String ItemIsActive;
    private String ItemName;
    private String BVValue;


    public String getCategoryID() {
		return CategoryID;
	}

	public void setCategoryID(String categoryID) {
		CategoryID = categoryID;
	}

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCategoryIsActive() {
        return CategoryIsActive;
    }

    public void setCategoryIsActive(String categoryIsActive) {
        CategoryIsActive = categoryIsActive;
    }


    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getBVValue() {
        return BVValue;
    }

    /**
     * The parameter shadows the field, which is why this. is required. A bare assignment would set
     * the parameter to itself and leave the field unchanged.
     */
    public void setBVValue(String BVValue) {
        this.BVValue = BVValue;
    }

    public String getMRP() {
        return MRP;
    }

    public void setMRP(String MRP) {
        this.MRP = MRP;
    }

    public String getPostageHandling() {
        return PostageHandling;
    }

    public void setPostageHandling(String postageHandling) {
        PostageHandling = postageHandling;
    }

    public String getApplicableLoyaltyPoints() {
        return ApplicableLoyaltyPoints;
    }

    public void setApplicableLoyaltyPoints(String applicableLoyaltyPoints) {
        ApplicableLoyaltyPoints = applicableLoyaltyPoints;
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

    public String getItemIsActive() {
        return ItemIsActive;
    }

    public void setItemIsActive(String itemIsActive) {
        ItemIsActive = itemIsActive;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }


}
