package com.zomato.android.locationkit.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.ZLatLng;

import java.io.Serializable;
import java.util.List;

/**
 * A location the app works with: the entity (locality, saved address, city) it names, its
 * coordinates, the city, and the texts shown for it.
 */
public class ZomatoLocation implements Serializable {

    @SerializedName("entity_id")
    @Expose
    private int entityId;

    @SerializedName("entity_type")
    @Expose
    private String entityType;

    @SerializedName("entity_name")
    @Expose
    private String entityName;

    @SerializedName("entity_title")
    @Expose
    private String entityTitle;

    @SerializedName("entity_latitude")
    @Expose
    private double entityLatitude;

    @SerializedName("entity_longitude")
    @Expose
    private double entityLongitude;

    @SerializedName("city")
    @Expose
    private City city;

    @SerializedName("place")
    @Expose
    private Place place;

    @SerializedName("is_order_location")
    @Expose
    private boolean orderLocation;

    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lon")
    @Expose
    private double lon;

    @SerializedName("user_defined_latitude")
    @Expose
    private double userDefinedLatitude;

    @SerializedName("user_defined_longitude")
    @Expose
    private double userDefinedLongitude;

    @SerializedName("address_id")
    @Expose
    private int addressId;

    @SerializedName("display_title")
    @Expose
    private String displayTitle;

    @SerializedName("display_subtitle")
    @Expose
    private String displaySubtitle;

    @SerializedName("location_type")
    @Expose
    private String locationType;

    /** What the picker does with this location next (such as "navigate_to_map"); not sent. */
    private transient String actionType;

    /** Set when the location opens the map step. */
    private transient boolean mapFlow;

    /** Set when the screen showing this location is to load it again. */
    private transient boolean shouldRefresh;

    @SerializedName("gps_snapping_config")
    @Expose
    private GPSSnappingConfig gpsSnappingConfig;

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityTitle() {
        return entityTitle;
    }

    public void setEntityTitle(String entityTitle) {
        this.entityTitle = entityTitle;
    }

    public double getEntityLatitude() {
        return entityLatitude;
    }

    public void setEntityLatitude(double entityLatitude) {
        this.entityLatitude = entityLatitude;
    }

    public double getEntityLongitude() {
        return entityLongitude;
    }

    public void setEntityLongitude(double entityLongitude) {
        this.entityLongitude = entityLongitude;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Place getPlace() {
        return place;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public boolean isOrderLocation() {
        return orderLocation;
    }

    public void setOrderLocation(boolean orderLocation) {
        this.orderLocation = orderLocation;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getUserDefinedLatitude() {
        return userDefinedLatitude;
    }

    public void setUserDefinedLatitude(double userDefinedLatitude) {
        this.userDefinedLatitude = userDefinedLatitude;
    }

    public double getUserDefinedLongitude() {
        return userDefinedLongitude;
    }

    public void setUserDefinedLongitude(double userDefinedLongitude) {
        this.userDefinedLongitude = userDefinedLongitude;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getDisplaySubtitle() {
        return displaySubtitle;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public boolean isMapFlow() {
        return mapFlow;
    }

    public void setMapFlow(boolean mapFlow) {
        this.mapFlow = mapFlow;
    }

    public boolean getShouldRefresh() {
        return shouldRefresh;
    }

    public void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    public GPSSnappingConfig getGpsSnappingConfig() {
        return gpsSnappingConfig;
    }

    /** The point this location stands at. */
    public ZLatLng getLatLng() {
        return new ZLatLng(lat, lon);
    }

    /**
     * How long to wait for a better device fix ({@link #getTime()}, ms) and the accuracy (m) that
     * fix must reach.
     */
    public static class SnappingConfig implements Serializable {

        @SerializedName("accuracy")
        @Expose
        private Integer accuracy;

        @SerializedName("time")
        @Expose
        private Long time;

        public SnappingConfig(Integer accuracy, Long time) {
            this.accuracy = accuracy;
            this.time = time;
        }

        public Integer getAccuracy() {
            return accuracy;
        }

        public Long getTime() {
            return time;
        }
    }

    /** The snapping configs the server sends for the home screen and for adding an address. */
    public static class GPSSnappingConfig implements Serializable {

        @SerializedName("home_config")
        @Expose
        private List<SnappingConfig> homeConfig;

        @SerializedName("add_address_config")
        @Expose
        private List<SnappingConfig> addAddressConfig;

        public List<SnappingConfig> getHomeConfig() {
            return homeConfig;
        }

        public List<SnappingConfig> getAddAddressConfig() {
            return addAddressConfig;
        }

        /**
         * The config that applies to a fix of {@code currentAccuracy} metres: the first one that
         * asks for a better (smaller) accuracy than that. None when the accuracy is unknown (0 or
         * less) or no config asks for better.
         */
        public static SnappingConfig getSnappingConfig(int currentAccuracy, List<SnappingConfig> configs) {
            if (configs == null || currentAccuracy <= 0) {
                return null;
            }
            for (SnappingConfig config : configs) {
                Integer accuracy = config.getAccuracy();
                if (accuracy != null && accuracy > 0 && accuracy < currentAccuracy) {
                    return config;
                }
            }
            return null;
        }
    }

    /** A prompt the server attaches to an action, asking the user to update the location. */
    public static class LocationPrompt implements Serializable {
    }
}
