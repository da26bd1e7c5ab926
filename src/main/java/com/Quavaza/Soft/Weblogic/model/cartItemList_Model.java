/*
 * Represents one cart row. DatabaseHandler.getAllCartItem returns lists of this type, and
 * Login_Fragment counts them. There are four constructors: an empty one, one for the row id with
 * quantity and totals, one with only the item ID, and one with every field except the row id.
 * Fields a constructor does not set stay null, or 0 for _id. Quantities, unit and total prices,
 * and voucher points are all held as strings.
 */
package com.Quavaza.Soft.Weblogic.model;

public class cartItemList_Model  {
    public cartItemList_Model() {
    }

    /**
     * Sets only the row id, quantity, total price and total voucher points. Category, name, image,
     * item ID and the unit values stay null.
     */
    public cartItemList_Model(int id, String itemQuantity, String itemTotalPrice, String itemTotalVoucherPoint) {
        _id = id;
        this.itemQuantity = itemQuantity;
        this.itemTotalPrice = itemTotalPrice;
        this.itemTotalVoucherPoint = itemTotalVoucherPoint;
    }

    /**
     * Only itemId is set. Every other String stays null and _id stays 0.
     */
    public cartItemList_Model(String itemId) {
        this.itemId = itemId;
    }

    /**
     * The parameter order differs from the field declarations: catName comes first and itemId
     * fourth. Since all ten parameters are Strings, swapping two arguments still compiles, so
     * callers must follow this order exactly. _id is not set and stays 0.
     */
    public cartItemList_Model(String catName, String catId, String itemName, String itemId, String itemImg, String itemPrice,
                              String itemQuantity, String itemTotalPrice, String itemVoucherPoint,
                              String itemTotalVoucherPoint){
        this.catName = catName;
        this.catId = catId;
        this.itemName = itemName;
        this.itemId = itemId;
        this.itemImg = itemImg;
        this.itemPrice = itemPrice;
        this.itemQuantity = itemQuantity;
        this.itemTotalPrice = itemTotalPrice;
        this.itemVoucherPoint = itemVoucherPoint;
        this.itemTotalVoucherPoint = itemTotalVoucherPoint;
    }
    private String catId;
    private String itemName;
    private String itemImg;
    private String itemId;
    private String itemQuantity;
    private String itemPrice;
    private String catName;
    /**
     * The only numeric field. It is set by the four-argument constructor or by set_id, and stays 0
     * otherwise.
     */
    private int _id;
    private String itemTotalPrice;
    private String itemVoucherPoint;
    private String itemTotalVoucherPoint;

    public String getCatId() {
        return catId;
    }
    public void setCatId(String catId) {
        this.catId = catId;
    }


    public String getItemName() {
        return itemName;
    }
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }


    public String getItemImg() {
        return itemImg;
    }
    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }


    public String getItemId() {
        return itemId;
    }
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }


    public String getItemQuantity() {
        return itemQuantity;
    }
    public void setItemQuantity(String itemQuantity) {
        this.itemQuantity = itemQuantity;
    }


    public String getItemPrice() {
        return itemPrice;
    }
    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }


    public String getCatName() {
        return catName;
    }
    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }


    public String getItemTotalPrice() {
        return itemTotalPrice;
    }

    public void setItemTotalPrice(String itemTotalPrice) {
        this.itemTotalPrice = itemTotalPrice;
    }

    public String getItemVoucherPoint() {
        return itemVoucherPoint;
    }

    public void setItemVoucherPoint(String itemVoucherPoint) {
        this.itemVoucherPoint = itemVoucherPoint;
    }

    public String getItemTotalVoucherPoint() {
        return itemTotalVoucherPoint;
    }

    public void setItemTotalVoucherPoint(String itemTotalVoucherPoint) {
        this.itemTotalVoucherPoint = itemTotalVoucherPoint;
    }
}
