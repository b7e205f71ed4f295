package com.caldano.pixzlab.allfunctions.gladepixzModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson root of the asset JSON files: the list of categories under "data".
 */
public class RingModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
