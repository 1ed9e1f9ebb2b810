/*
 * Holds everything one review upload needs, with no JSON mapping, so that it can be kept and
 * passed as a Serializable until it is sent. Its fields mirror Review's (text, rating, rating id,
 * experience, tag map, tags and ids) and add the restaurant, photo and sharing details; the
 * getters and setters store and return values without copying or checks.
 */
package com.zomato.zdatakit.userModals;

import com.zomato.android.zcommons.data.SelectedPhoto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A review queued for upload: its text, rating, tags and photos, the restaurant it is for, and
 * the request code (100 new review, 101 edit).
 */
public class UploadObject implements Serializable {

    /**
     * 0 until set, which matches neither request code.
     */
    private int requestCode;
    private int resId;
    private String resName;
    private String imageUri;
    /**
     * revId and reviewUUID identify the review; they stay 0 and null until set.
     */
    private int revId;
    private String reviewUUID;
    private String review;
    /**
     * A double, like Review.getRating, so the rating passes between them without conversion.
     */
    private double rating;
    private String ratingId;
    private String experience;
    /**
     * The same shape as Review's tag map but typed as HashMap, so a Review's Map must be copied
     * into a HashMap before it can be set here.
     */
    private HashMap<Integer, String> tagReviewMap;
    private Map<String, ?> reviewTags;
    private ArrayList<SelectedPhoto> selectedPhotos;
    /** When the upload was queued, in seconds. */
    private long timeStamp;
    private int shareFb;
    private String jumboTrigger;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public int getRevId() {
        return revId;
    }

    public void setRevId(int revId) {
        this.revId = revId;
    }

    public String getReviewUUID() {
        return reviewUUID;
    }

    public void setReviewUUID(String reviewUUID) {
        this.reviewUUID = reviewUUID;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getRatingId() {
        return ratingId;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public HashMap<Integer, String> getTagReviewMap() {
        return tagReviewMap;
    }

    public void setTagReviewMap(HashMap<Integer, String> tagReviewMap) {
        this.tagReviewMap = tagReviewMap;
    }

    public Map<String, ?> getReviewTags() {
        return reviewTags;
    }

    public void setReviewTags(Map<String, ?> reviewTags) {
        this.reviewTags = reviewTags;
    }

    /**
     * Returns the stored list itself, or null when it was never set; changes to it change this
     * upload.
     */
    public ArrayList<SelectedPhoto> getSelectedPhotos() {
        return selectedPhotos;
    }

    public void setSelectedPhotos(ArrayList<SelectedPhoto> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
    }

    /**
     * Seconds, whereas Review.getTimestamp is in milliseconds: a value of 5 here matches 5000
     * there.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getShareFb() {
        return shareFb;
    }

    public void setShareFb(int shareFb) {
        this.shareFb = shareFb;
    }

    public String getJumboTrigger() {
        return jumboTrigger;
    }

    public void setJumboTrigger(String jumboTrigger) {
        this.jumboTrigger = jumboTrigger;
    }
}
