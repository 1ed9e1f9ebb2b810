package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A subzone in which a user is an expert, as the profile answer gives it. */
public class ExpertSubzone implements Serializable {

    @SerializedName("subzone_name")
    private String subzoneName;

    public String getSubzoneName() {
        return subzoneName;
    }
}
