package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** How the cart keeps a fetched cart: how long it stays fresh (ttl, ms) and how many more times it may be reused (maxCount). */
public class CartCacheConfig implements Serializable {

    @Expose
    @SerializedName("ttl")
    private long ttl;

    @Expose
    @SerializedName("max_count")
    private Integer maxCount;

    public CartCacheConfig(long ttl, Integer maxCount) {
        this.ttl = ttl;
        this.maxCount = maxCount;
    }

    public long getTtl() {
        return ttl;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }
}
