/*
 * Maps a review JSON object to fields through Gson, with getters and setters that store and return
 * values unchanged. The copy constructor copies every field, and TranslationReview uses it to wrap
 * an existing review.
 */
package com.zomato.zdatakit.restaurantModals;

import com.zomato.restaurantkit.newRestaurant.data.user.User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/** A user's review of a restaurant: rating, text with tagged spans, tags, experience and photos. */
public class Review implements Serializable {

    /**
     * Stays 0 when the JSON has no review_id, because Gson builds through the no-arg constructor
     * and leaves absent primitives at their defaults.
     */
    @SerializedName("review_id")
    private int reviewId;

    @SerializedName("review_uuid")
    private String reviewUUId;

    @SerializedName("review_text")
    private String reviewText;

    /** Tagged spans of the text: span start to tagged text. */
    @SerializedName("review_tag_map")
    private Map<Integer, String> reviewTagMap;

    /** Tags picked for the review, by section. */
    @SerializedName("review_tags")
    private Map<String, ?> reviewTags;

    /**
     * A double, so fractional ratings are kept; 0.0 when the key is absent.
     */
    @SerializedName("rating")
    private double rating;

    @SerializedName("rating_id")
    private String ratingId;

    @SerializedName("experience")
    private String experience;

    @SerializedName("review_time_friendly")
    private String reviewTimeFriendly;

    /** When the review was written, in milliseconds. */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("photos")
    private ArrayList<ZPhotoDetails> photos;

    /**
     * Read from is_translation_allowed; false when the key is absent.
     */
    @SerializedName("is_translation_allowed")
    private boolean translationAllowed;

    /**
     * Kept as the server's string, not as a boolean.
     */
    @SerializedName("show_original_translation")
    private String showOrgTrans;

    /**
     * Gson uses this constructor, so every field starts at null, 0 or false before the JSON is
     * applied.
     */
    public Review() {
    }

    /** A copy of {@code other}'s fields. */
    public Review(Review other) {
        // Each line assigns a reference, so reviewTagMap, reviewTags, photos and user end up
        // shared: adding a photo to the copy's list also adds it to other's.
        reviewId = other.reviewId;
        reviewUUId = other.reviewUUId;
        reviewText = other.reviewText;
        reviewTagMap = other.reviewTagMap;
        reviewTags = other.reviewTags;
        rating = other.rating;
        ratingId = other.ratingId;
        experience = other.experience;
        reviewTimeFriendly = other.reviewTimeFriendly;
        timestamp = other.timestamp;
        photos = other.photos;
        translationAllowed = other.translationAllowed;
        showOrgTrans = other.showOrgTrans;
        // user is copied too although it is declared after the accessors; a field added later
        // needs its own line here, or copies will lose it.
        user = other.user;
    }

    public int getReviewId() {
        return reviewId;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public String getReviewUUId() {
        return reviewUUId;
    }

    public void setReviewUUId(String reviewUUId) {
        this.reviewUUId = reviewUUId;
    }

    public String getReviewText() {
        return reviewText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    /**
     * Returns the stored map itself, so callers that change it change this review.
     */
    public Map<Integer, String> getReviewTagMap() {
        return reviewTagMap;
    }

    public void setReviewTagMap(Map<Integer, String> reviewTagMap) {
        this.reviewTagMap = reviewTagMap;
    }

    public Map<String, ?> getReviewTags() {
        return reviewTags;
    }

    public void setReviewTags(Map<String, ?> reviewTags) {
        this.reviewTags = reviewTags;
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

    public String getReviewTimeFriendly() {
        return reviewTimeFriendly;
    }

    public void setReviewTimeFriendly(String reviewTimeFriendly) {
        this.reviewTimeFriendly = reviewTimeFriendly;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Null when the JSON has no photos key, so callers must check before iterating.
     */
    public ArrayList<ZPhotoDetails> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<ZPhotoDetails> photos) {
        this.photos = photos;
    }

    public boolean isTranslationAllowed() {
        return translationAllowed;
    }

    public void setTranslationAllowed(boolean translationAllowed) {
        this.translationAllowed = translationAllowed;
    }

    public String getShowOrgTrans() {
        return showOrgTrans;
    }

    public void setShowOrgTrans(String showOrgTrans) {
        this.showOrgTrans = showOrgTrans;
    }

    /** The review's writer, as the server's user details give them. */
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
