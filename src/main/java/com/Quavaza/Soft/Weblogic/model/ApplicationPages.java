/*
 * Holds one category record: a numeric id, plus string fields for the category ID, name and active
 * flag and for the parent category's ID and name. Each field has a plain getter and setter. The
 * active flag is stored as text, so callers compare strings rather than a boolean.
 */
package com.Quavaza.Soft.Weblogic.model;

public class ApplicationPages {
    private int id;
    private String CategoryID;
    private String CategoryName;
    private String IsActive;
    private String ParentCategoryID;
    private String ParentCategoryName;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryID() { return CategoryID; }
    public void setCategoryID(String value) { this.CategoryID = value; }

    public String getCategoryName() { return CategoryName; }
    public void setCategoryName(String value) { this.CategoryName = value; }

    public String getIsActive() { return IsActive; }
    public void setIsActive(String value) { this.IsActive = value; }

    public String getParentCategoryID() { return ParentCategoryID; }
    public void setParentCategoryID(String value) { this.ParentCategoryID = value; }

    public String getParentCategoryName() { return ParentCategoryName; }
    public void setParentCategoryName(String value) { this.ParentCategoryName = value; }


}
