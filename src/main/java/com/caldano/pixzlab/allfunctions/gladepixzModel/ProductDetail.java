/*
 * Gson model for one product entry in a category, read from the capitalised keys Title, Icon and
 * Preview plus the flags isPro and isAds.
 */
package com.caldano.pixzlab.allfunctions.gladepixzModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetail {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Icon")
    @Expose
    private String icon;
    /**
     * The Boolean wrappers stay null when a key is missing, so unboxing them directly in a
     * condition throws NullPointerException.
     */
    @SerializedName("isPro")
    @Expose
    private Boolean isPro;
    @SerializedName("isAds")
    @Expose
    private Boolean isAds;
    @SerializedName("Preview")
    @Expose
    private String preview;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String Icon) {
        this.icon = Icon;
    }

    public Boolean getIsAds() {
        return isAds;
    }

    /**
     * Writes the same field that getIsAds reads and that Gson fills from the isAds key.
     */
    public void setIsisAds(Boolean isAds) {
        this.isAds = isAds;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public Boolean getIsPro() {
        return isPro;
    }

    public void setIsPro(Boolean isPro) {
        this.isPro = isPro;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
