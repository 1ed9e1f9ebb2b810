/*
 * Gson-mapped extra charge entry with an id, name, type, numeric value and a percentage flag. The
 * no-arg constructor seeds empty strings and zeros, so a fresh instance has no null fields, and
 * clone returns a shallow field copy through Object.clone.
 */
package com.zomato.android.locationkit.data;

import androidx.camera.camera2.internal.y;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtraDeliveryChargeBelowMinObject implements Serializable, Cloneable {
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("value")
	@Expose
	private double value;
	/**
	 * Held as an int to match the JSON key; isPercentage() treats only 1 as true, so 2 or -1 read
	 * as false.
	 */
	@SerializedName("is_percentage")
	@Expose
	private int isPercentage;

	public ExtraDeliveryChargeBelowMinObject() {
		id = "";
		name = "";
		type = "";
		value = 0.0;
		isPercentage = 0;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
            // Object.clone throws this only when Cloneable is missing, and this class implements
            // it, so this branch is not reached.
            return y.i(e);
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	/**
	 * Boxes the primitive field, so the result is never null.
	 */
	public Double getValue() {
		return value;
	}

	public boolean isPercentage() {
		return isPercentage == 1;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * true is stored as 1 and false as 0, the two values isPercentage() tells apart.
	 */
	public void setIsPercentage(boolean isPercentage) {
		if (isPercentage)
			this.isPercentage = 1;
		else
			this.isPercentage = 0;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The Double is unboxed into the primitive field, so passing null throws NullPointerException.
	 */
	public void setValue(Double value) {
		this.value = value;
	}
}
