/*
 * Holds the title, subtitle, image URL and subtitle color of a page header as public fields for
 * binding. The values come from a constructor or from a PageHeaderItem through bindItem, and
 * setItem rebinds and refreshes all bindings.
 */
package com.zomato.ui.android.nitro.pageheader;

import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

public class PageHeaderViewModel extends ItemViewModel {

    public String pageTitle;
    public String pageSubtitle;
    public String imageUrl;
    /**
     * Themed secondary text color, read when the object is built; bindItem replaces it, while the
     * three-string constructor keeps it.
     */
    public int subtitleColor = ResourceUtils.getColorFromAttr(android.R.attr.textColorSecondary);
    public View.OnClickListener clickListener;

    public PageHeaderViewModel() {
        ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding);
    }

    public PageHeaderViewModel(PageHeaderItem item) {
        super();
        ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding);
        bindItem(item);
    }

    public PageHeaderViewModel(String pageTitle, String pageSubtitle, String imageUrl) {
        ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding);
        this.pageTitle = pageTitle;
        this.pageSubtitle = pageSubtitle;
        this.imageUrl = imageUrl;
    }

    /**
     * pageHeaderItem must be non-null, since a null throws NullPointerException on the first
     * getter.
     */
    public final void bindItem(PageHeaderItem pageHeaderItem) {
        pageTitle = pageHeaderItem.getPageTitle();
        pageSubtitle = pageHeaderItem.getPageSubtitle();
        imageUrl = pageHeaderItem.getImageUrl();
        subtitleColor = pageHeaderItem.getSubtitleColor();
        pageHeaderItem.getSidePadding();
    }

    @Override
    public final void setItem(Object item) {
        bindItem((PageHeaderItem) item);
        // notifyChange runs after bindItem, so bound views see all fields updated together.
        notifyChange();
    }
}
