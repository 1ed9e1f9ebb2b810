package com.library.zomato.ordering.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** The 3D and AR model of a dish: where to fetch it and how to place it in the AR and 3D scenes. */
public class ARModelsData implements Serializable {
    @SerializedName("url")
    private String url;
    @SerializedName("default_scale")
    private Float defaultScale;
    @SerializedName("default_orientation")
    private Integer defaultOrientation;
    @SerializedName("default_orientation_3d")
    private Integer defaultOrientation3d;
    @SerializedName("default_scale_3d")
    private Float defaultScale3D;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public Float getDefaultScale() { return defaultScale; }
    public Integer getDefaultOrientation() { return defaultOrientation; }
    public Integer getDefaultOrientation3d() { return defaultOrientation3d; }
    public Float getDefaultScale3D() { return defaultScale3D; }
}
