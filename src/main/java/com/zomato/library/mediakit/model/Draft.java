/*
 * Holds one unsent review as a serializable bean, plus a copy method that gives the copy new
 * containers. The copy's maps, photo list and each tag list inside reviewTags are new, but the tag
 * items, photos and ColorData inside them are the same objects the draft holds.
 */
package com.zomato.library.mediakit.model;

import com.zomato.android.zcommons.data.SelectedPhoto;
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData;
import com.zomato.ui.atomiclib.data.ColorData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A review kept on the device before it is sent: the restaurant, rating, text, tagged spans of the
 * text, picked tags and photos, and when it was last saved. Stored by DraftDBWrapper per restaurant,
 * user and experience.
 */
public class Draft implements Serializable {

    private String name;
    private long resid;
    private String friendly;
    /**
     * ReviewState.isSameReview widens this float to a Double before comparing it. A value such as
     * 3.5 matches exactly, but a Double 3.3 would not equal the float 3.3f stored here.
     */
    private float rating;
    private String text;
    /**
     * ReviewState.isSameReview treats revId 0 as a review never posted, so a draft with 0 is never
     * taken as unchanged.
     */
    private int revId;
    private long timestamp;
    private Map<Integer, String> tagReviewMap;
    /**
     * Picked tags grouped by a string key. isSameReview compares drafts by the set of tag ids
     * under each key and ignores keys whose lists are null or empty.
     */
    private HashMap<String, ArrayList<ReviewTagItemData>> reviewTags;
    private String experience;
    private ColorData ratingColorData;
    private ArrayList<SelectedPhoto> selectedPhotos;
    private String resThumbUrl;
    private String locality;
    private String reviewUniqueKey;

    public Draft() {
    }

    public Draft(String name, long resid, String friendly, float rating, String text) {
        this.name = name;
        this.resid = resid;
        this.friendly = friendly;
        this.rating = rating;
        this.text = text;
    }

    /** A copy whose maps and photo list are its own, so editing the draft leaves the copy as it was. */
    public Draft copy() {
        // The constructor takes the five leading fields and the rest are set below. A field added
        // to the class but left out here comes back at its default in the copy.
        Draft copy = new Draft(name, resid, friendly, rating, text);
        copy.revId = revId;
        copy.timestamp = timestamp;
        // LinkedHashMap keeps the source's iteration order whatever Map type was stored, and a
        // null map stays null.
        copy.tagReviewMap = tagReviewMap == null ? null : new LinkedHashMap<>(tagReviewMap);
        copy.reviewTags = reviewTags == null ? null : new HashMap<>(reviewTags);
        // The new HashMap still points at the original tag lists, so each value is swapped for a
        // new list. Setting a value while iterating entrySet is allowed because no key changes.
        // For example, with {"food": [a, b]}, adding c to the copy's list leaves the original at
        // [a, b].
        if (copy.reviewTags != null) {
            for (Map.Entry<String, ArrayList<ReviewTagItemData>> entry : copy.reviewTags.entrySet()) {
                entry.setValue(entry.getValue() == null ? null : new ArrayList<>(entry.getValue()));
            }
        }
        copy.experience = experience;
        // Shared by reference, so both drafts see any change made to this object.
        copy.ratingColorData = ratingColorData;
        copy.selectedPhotos = selectedPhotos == null ? null : new ArrayList<>(selectedPhotos);
        copy.resThumbUrl = resThumbUrl;
        copy.locality = locality;
        copy.reviewUniqueKey = reviewUniqueKey;
        return copy;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getResid() { return resid; }
    public void setResid(long resid) { this.resid = resid; }
    public String getFriendly() { return friendly; }
    /** The friendly time, under the name the review upload reads. */
    public String getFirendlyTime() { return friendly; }
    public void setFriendly(String friendly) { this.friendly = friendly; }
    public float getRating() { return rating; }
    public void setRating(float rating) { this.rating = rating; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getRevId() { return revId; }
    public void setRevId(int revId) { this.revId = revId; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public Map<Integer, String> getTagReviewMap() { return tagReviewMap; }
    public void setTagReviewMap(Map<Integer, String> tagReviewMap) { this.tagReviewMap = tagReviewMap; }
    public HashMap<String, ArrayList<ReviewTagItemData>> getReviewTags() { return reviewTags; }
    public void setReviewTags(HashMap<String, ArrayList<ReviewTagItemData>> reviewTags) { this.reviewTags = reviewTags; }
    public String getExperience() { return experience; }
    public void setExperience(String experience) { this.experience = experience; }
    public ColorData getRatingColorData() { return ratingColorData; }
    public void setRatingColorData(ColorData ratingColorData) { this.ratingColorData = ratingColorData; }
    public ArrayList<SelectedPhoto> getSelectedPhotos() { return selectedPhotos; }
    public void setSelectedPhotos(ArrayList<SelectedPhoto> selectedPhotos) { this.selectedPhotos = selectedPhotos; }
    public String getResThumbUrl() { return resThumbUrl; }
    public void setResThumbUrl(String resThumbUrl) { this.resThumbUrl = resThumbUrl; }
    public String getLocality() { return locality; }
    public void setLocality(String locality) { this.locality = locality; }
    public String getReviewUniqueKey() { return reviewUniqueKey; }
    public void setReviewUniqueKey(String reviewUniqueKey) { this.reviewUniqueKey = reviewUniqueKey; }
}
