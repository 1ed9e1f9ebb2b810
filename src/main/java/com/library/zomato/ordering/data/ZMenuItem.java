package com.library.zomato.ordering.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A dish of a restaurant's menu as the menu response sends it. A copy made by {@link #clone()}
 * can be customised without touching the menu's own item.
 */
public class ZMenuItem implements Serializable, Cloneable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private double price;
    @SerializedName("item_state")
    private String itemState;
    @SerializedName("offer_data")
    private BaseOfferData offerData;
    @SerializedName("resultant_dietary_tag_url")
    private String resultantDietaryTagUrl;
    @SerializedName("has_detail_page")
    private boolean hasDetailPage;
    @SerializedName("is_visible")
    private boolean isVisible = true;
    @SerializedName("bookmark_id")
    private String bookmarkId;
    private int dishCategoryRank;
    @SerializedName("menu_name")
    private String menuName;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("dont_show_dietary_tags_on_customization")
    private boolean dontShowDietaryTagsOnCustomization;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("max_quantity")
    private int maxQuantity = Integer.MAX_VALUE;
    @SerializedName("media")
    private java.util.List<com.zomato.ui.lib.data.media.Media> media;
    @SerializedName("additional_info")
    private com.library.zomato.ordering.menucart.AdditionalInfoData additionalInfoData;
    @SerializedName("disable_interaction_behaviour")
    private Boolean disableInteractionBehaviour;
    @SerializedName("tags")
    private java.util.ArrayList<String> tags;
    @SerializedName("footer_tags")
    private java.util.ArrayList<String> footerTags;
    /** The food legends shown on the customisation sheet: their title and the legends as tags. */
    @SerializedName("food_legends_title")
    private com.zomato.ui.atomiclib.data.text.TextData foodLegendsTitle;
    @SerializedName("food_legends")
    private java.util.ArrayList<com.zomato.ui.atomiclib.data.TagData> foodLegends;
    /** The disclaimers at the end of the customisation sheet, one text each. */
    @SerializedName("disclaimer_tags")
    private java.util.ArrayList<com.zomato.ui.atomiclib.data.text.TextData> disclaimerTags;
    @SerializedName("groups")
    private java.util.ArrayList<ZMenuGroup> groups;
    @SerializedName("ar_models_data")
    private ARModelsData arModelsData;
    @SerializedName("stepper")
    private StepperConfig stepper = new StepperConfig();
    @SerializedName("customisation_bottom_snackbar_click_action")
    private com.zomato.ui.atomiclib.data.action.ActionItemData customisationBottomSnackBarClickAction;
    @SerializedName("inclusion_list")
    private com.library.zomato.ordering.menucart.rv.data.InclusionListData inclusionList;
    @SerializedName("image_tag")
    private com.zomato.ui.atomiclib.data.TagData imageTag;
    @SerializedName("pill_tag_labels")
    private java.util.ArrayList<String> pillTagLabels;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("name_slug")
    private String nameSlug;
    @SerializedName("parent_menu_name")
    private String parentMenuName;

    /** The button under the item's row (an action of the item's own, such as a combo's "choose"). */
    @SerializedName("bottom_button")
    private com.zomato.ui.atomiclib.data.button.ButtonData bottomButton;

    public com.zomato.ui.atomiclib.data.button.ButtonData getBottomButton() { return bottomButton; }
    @SerializedName("is_selected")
    private boolean isSelected;
    @SerializedName("display_price_entities")
    private DisplayPriceEntities displayPriceEntities;

    public ZMenuItem() {
    }

    /**
     * A copy of [item] with [quantity] units, for a customisation sheet; with [copyGroups] its
     * choice groups are a list of its own, so choosing in the sheet leaves the menu's item as it was.
     */
    public ZMenuItem(ZMenuItem item, int quantity, boolean copyGroups) {
        this.id = item.id;
        this.name = item.name;
        this.price = item.price;
        this.itemState = item.itemState;
        this.offerData = item.offerData;
        this.resultantDietaryTagUrl = item.resultantDietaryTagUrl;
        this.hasDetailPage = item.hasDetailPage;
        this.isVisible = item.isVisible;
        this.bookmarkId = item.bookmarkId;
        this.dishCategoryRank = item.dishCategoryRank;
        this.menuName = item.menuName;
        this.categoryId = item.categoryId;
        this.dontShowDietaryTagsOnCustomization = item.dontShowDietaryTagsOnCustomization;
        this.quantity = quantity;
        this.maxQuantity = item.maxQuantity;
        this.media = item.media;
        this.additionalInfoData = item.additionalInfoData;
        this.disableInteractionBehaviour = item.disableInteractionBehaviour;
        this.tags = item.tags;
        this.footerTags = item.footerTags;
        this.foodLegendsTitle = item.foodLegendsTitle;
        this.foodLegends = item.foodLegends;
        this.disclaimerTags = item.disclaimerTags;
        this.groups = copyGroups && item.groups != null ? new java.util.ArrayList<>(item.groups) : item.groups;
        this.arModelsData = item.arModelsData;
        this.stepper = item.stepper;
        this.customisationBottomSnackBarClickAction = item.customisationBottomSnackBarClickAction;
        this.inclusionList = item.inclusionList;
        this.imageTag = item.imageTag;
        this.pillTagLabels = item.pillTagLabels;
        this.imageUrl = item.imageUrl;
        this.nameSlug = item.nameSlug;
        this.parentMenuName = item.parentMenuName;
        this.bottomButton = item.bottomButton;
        this.isSelected = item.isSelected;
        this.displayPriceEntities = item.displayPriceEntities;
        this.customizationSnippets = item.customizationSnippets;
        this.comboDetails = item.comboDetails;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }

    /** "out_of_stock" when the dish can't be ordered now. */
    public String getItemState() { return itemState; }
    public boolean isVisible() { return isVisible; }
    public void setVisible(boolean visible) { this.isVisible = visible; }
    public void setItemState(String itemState) { this.itemState = itemState; }

    public BaseOfferData getOfferData() { return offerData; }
    public void setOfferData(BaseOfferData offerData) { this.offerData = offerData; }

    public String getResultantDietaryTagUrl() { return resultantDietaryTagUrl; }
    public void setResultantDietaryTagUrl(String url) { this.resultantDietaryTagUrl = url; }

    public boolean isHasDetailPage() { return hasDetailPage; }
    public void setHasDetailPage(boolean hasDetailPage) { this.hasDetailPage = hasDetailPage; }

    public String getBookmarkId() { return bookmarkId; }
    public void setBookmarkId(String bookmarkId) { this.bookmarkId = bookmarkId; }

    /** The dish's position within its category, for tracking. */
    public int getDishCategoryRank() { return dishCategoryRank; }
    public void setDishCategoryRank(int rank) { this.dishCategoryRank = rank; }

    /** The name of the menu (a tab such as Delivery or Dining) the item is listed under. */
    public String getMenuName() { return menuName; }

    /** The menu category the item is listed under. */
    public String getCategoryId() { return categoryId; }

    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public int getMaxQuantity() { return maxQuantity; }
    public int getQuantity() { return quantity; }
    public boolean isDontShowDietaryTagsOnCustomization() { return dontShowDietaryTagsOnCustomization; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public java.util.List<com.zomato.ui.lib.data.media.Media> getMedia() { return media; }
    public com.library.zomato.ordering.menucart.AdditionalInfoData getAdditionalInfoData() { return additionalInfoData; }
    public Boolean getDisableInteractionBehaviour() { return disableInteractionBehaviour; }
    public void setMenuName(String menuName) { this.menuName = menuName; }
    /** The slugs of the dish's tags shown by its name, and of those shown below it. */
    public java.util.ArrayList<String> getTags() { return tags; }
    public java.util.ArrayList<String> getFooterTags() { return footerTags; }
    public com.zomato.ui.atomiclib.data.text.TextData getFoodLegendsTitle() { return foodLegendsTitle; }
    public java.util.ArrayList<com.zomato.ui.atomiclib.data.TagData> getFoodLegends() { return foodLegends; }
    public java.util.ArrayList<com.zomato.ui.atomiclib.data.text.TextData> getDisclaimerTags() { return disclaimerTags; }
    /** The dish's choice groups; none for a dish that can't be customised. */
    public java.util.ArrayList<ZMenuGroup> getGroups() { return groups; }
    public void setGroups(java.util.ArrayList<ZMenuGroup> groups) { this.groups = groups; }
    /** The dish's AR and 3D model, or null when it has none. */
    public ARModelsData getArModelsData() { return arModelsData; }
    public void setArModelsData(ARModelsData arModelsData) { this.arModelsData = arModelsData; }

    /** How the item's stepper shows; never null. */
    public StepperConfig getStepper() { return stepper != null ? stepper : new StepperConfig(); }
    /** What the button of a customisation sheet's bottom snackbar does for this item. */
    public com.zomato.ui.atomiclib.data.action.ActionItemData getCustomisationBottomSnackBarClickAction() { return customisationBottomSnackBarClickAction; }
    /** What the dish includes, listed on its customisation sheet. */
    public com.library.zomato.ordering.menucart.rv.data.InclusionListData getInclusionList() { return inclusionList; }
    /** The tag shown on the dish's image. */
    public com.zomato.ui.atomiclib.data.TagData getImageTag() { return imageTag; }
    /** The slugs of the dish's tags shown as pills. */
    public java.util.ArrayList<String> getPillTagLabels() { return pillTagLabels; }

    /** The dish's photo; null or empty when it has none. */
    public String getImageUrl() { return imageUrl; }
    /** The slug of the menu the dish is listed in. */
    public String getNameSlug() { return nameSlug; }
    /** The name of the menu category the dish is listed in. */
    public String getParentMenuName() { return parentMenuName; }

    /** Whether the item's stepper is hidden (an item that can't be added). */
    public static class StepperConfig implements Serializable {
        @SerializedName("should_hide")
        private Boolean shouldHide;

        public Boolean getShouldHide() { return shouldHide; }
    }

    /** Whether the item is picked in its customisation group. */
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { this.isSelected = selected; }

    /** How the price shows beside the item (a prefix such as "from"); null for the plain price. */
    public DisplayPriceEntities getDisplayPriceEntities() { return displayPriceEntities; }

    /** The text shown before the item's price. */
    public static class DisplayPriceEntities implements Serializable {
        @SerializedName("prefix_text")
        private com.zomato.ui.atomiclib.data.text.TextData prefixText;

        public com.zomato.ui.atomiclib.data.text.TextData getPrefixText() { return prefixText; }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @SerializedName("customization_snippets")
    private CustomizationSnippets customizationSnippets;

    /** The snippets the item's customisation sheet shows above and below its choice groups; null for none. */
    public CustomizationSnippets getCustomizationSnippets() { return customizationSnippets; }

    /** Snippets shown on the customisation sheet: at its top and at its bottom. */
    public static class CustomizationSnippets implements Serializable {
        @SerializedName("top_snippets")
        private java.util.List<com.zomato.ui.lib.snippets.SnippetResponseData> topSnippets;
        @SerializedName("bottom_snippets")
        private java.util.List<com.zomato.ui.lib.snippets.SnippetResponseData> bottomSnippets;

        public java.util.List<com.zomato.ui.lib.snippets.SnippetResponseData> getTopSnippets() { return topSnippets; }
        public java.util.List<com.zomato.ui.lib.snippets.SnippetResponseData> getBottomSnippets() { return bottomSnippets; }
    }

    @SerializedName("combo_details")
    private ComboDetails comboDetails;

    /** How a combo item's group tabs look; null for an item that is no combo. */
    public ComboDetails getComboDetails() { return comboDetails; }
}
