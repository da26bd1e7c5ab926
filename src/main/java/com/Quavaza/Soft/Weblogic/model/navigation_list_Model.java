/*
 * Holds one navigation step as three strings: an icon value, an instruction text and a distance,
 * each with a getter and setter. The no-argument constructor sets all three to "", so a default
 * object returns empty strings rather than null. The three-argument constructor stores whatever it
 * is given, including null.
 */
package com.Quavaza.Soft.Weblogic.model;

public class navigation_list_Model {

    private String iconinstruct;
    private String textinstruct ;
    private String distanceinstruct;

    public navigation_list_Model() {
       this.iconinstruct = "";
       this.textinstruct = "";
       this.distanceinstruct = "";
    }

    public navigation_list_Model(String iconinstruct, String textinstruct, String distanceinstruct) {
        this.iconinstruct = iconinstruct;
        this.textinstruct = textinstruct;
        this.distanceinstruct = distanceinstruct;
    }


    public String getDistanceinstruct() {
        return distanceinstruct;
    }

    public void setDistanceinstruct(String distanceinstruct) {
        this.distanceinstruct = distanceinstruct;
    }

    public String getTextinstruct() {
        return textinstruct;
    }

    public void setTextinstruct(String textinstruct) {
        this.textinstruct = textinstruct;
    }

    public String getIconinstruct() {
        return iconinstruct;
    }

    public void setIconinstruct(String iconinstruct) {
        this.iconinstruct = iconinstruct;
    }
}
