/*
 * Gson model for one category in a JSON response: its numeric type, cat_name, cat_id and a
 * product_details array read into ProductDetail objects. @Expose matters only if the Gson instance
 * is built to exclude fields that lack it.
 */
package com.caldano.pixzlab.allfunctions.gladepixzModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("type")
    @Expose
    private Integer type;

    @SerializedName("cat_name")
    @Expose
    private String catName;

    @SerializedName("cat_id")
    @Expose
    private String catId;

    @SerializedName("product_details")
    @Expose
    private List<ProductDetail> productDetails = null;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(List<ProductDetail> productDetails) {
        this.productDetails = productDetails;
    }

}
