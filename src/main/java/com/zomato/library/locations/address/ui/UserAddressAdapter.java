/*
 * Recycler adapter for the saved-address list. onCreateViewHolder maps five view types to holders:
 * 0 an address row, 1 a page header, 2 an add-address footer, 3 an image-text info snippet and 4 a
 * separator. onBindViewHolder reads the item at the same position from the inherited items list
 * and fills the view for types 0, 1 and 3. The row and footer holders receive the
 * UserAddressActions listener, and the info snippet's interaction is built from this adapter and
 * its holder.
 */
package com.zomato.library.locations.address.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.locationkit.data.UserAddress;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.library.locations.address.ui.items.UserAddressInfoItem;
import com.zomato.library.locations.address.ui.items.UserAddressItem;
import com.zomato.library.locations.address.ui.viewholder.AddAddressFooterViewHolder;
import com.zomato.library.locations.address.ui.viewholder.ImageTextViewHolder;
import com.zomato.library.locations.address.ui.viewholder.UserAddressViewHolder;
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.PaymentPageHeaderItem;
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.PaymentPageHeaderViewHolder;
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.MenuItemBuilder;
import com.zomato.ui.android.databinding.PageHeaderBinding;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

import org.jetbrains.annotations.NotNull;

public final class UserAddressAdapter extends SexyAdapter {
    public final UserAddressActions listener;

    public UserAddressAdapter(UserAddressActions listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        UserAddressActions listener = this.listener;
        switch(viewType) {
        case 0:
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.ordering_user_addresses_recylerview_row, parent, false);
            return new UserAddressViewHolder(v, listener);
        case 1:
            LayoutInflater m = LayoutInflater.from(parent.getContext());
            PageHeaderBinding binding = (PageHeaderBinding) DataBindingUtil.inflate(m,
                    R.layout.page_header_layout_uikit, parent, false, null);
            return new PaymentPageHeaderViewHolder(binding);
        case 2:
            View view = android.support.v4.media.d_2.d(parent, R.layout.ordering_user_addresses_recyclerview_footer,
                    parent, false);
            return new AddAddressFooterViewHolder(view, listener);
        case 3:
            ZImageTextSnippetType33 imageTextSnippetType33 = new ZImageTextSnippetType33(parent.getContext());
            // The interaction object is built from this adapter and the holder created here, and
            // is attached to the snippet before the holder is returned.
            final ImageTextViewHolder holder = new ImageTextViewHolder(imageTextSnippetType33);
            (imageTextSnippetType33).setInteraction(new ImageTextInteraction(this, holder));
            // The side and bottom margins use the base spacing, and the top margin uses the
            // negative mini spacing, which pulls the card up into the space of the item above it.
            int spacing16 = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base);
            int topMargin = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_mini_negative);
            int bottomMargin = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base);
            int padding16 = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base);

            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(spacing16, topMargin, spacing16, bottomMargin);

            LinearLayout container = imageTextSnippetType33.findViewById(R.id.snippet_container);
            // Padding goes on the inner snippet_container with no top padding, while the margins
            // go on the snippet view itself.
            container.setPadding(padding16, 0, padding16, padding16);
            imageTextSnippetType33.setLayoutParams(lp);
            return holder;
        case 4:
            // The separator is a full-width strip whose height is the extra spacing dimension,
            // tinted indigo 050.
            NitroZSeparator separator = new NitroZSeparator(parent.getContext(), 0);
            separator.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)));
            separator.setSeparatorColor(ResourceUtils.getColor(R.color.sushi_indigo_050));
            return new SeparatorViewHolder(separator);
        // Any view type outside 0 to 4 makes this method return null.
        default:
            return null;
        }
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        CustomRecyclerViewData userAddress;
        // Only types 0, 1 and 3 change the view here; types 2 and 4 leave their views as they were
        // created.
        switch(this.getItemViewType(position)) {
        case 1:
            final PaymentPageHeaderItem item1 = (PaymentPageHeaderItem)this.items.get(position);
            final PaymentPageHeaderViewHolder v2 = (PaymentPageHeaderViewHolder)viewHolder;
            MenuItemBuilder viewmodel = new MenuItemBuilder(item1);
            PageHeaderBinding binding = v2.binding;
            // executePendingBindings applies the new view model at once rather than on the next
            // frame, so a recycled header does not briefly show the previous item.
            binding.setViewModel(viewmodel);
            binding.executePendingBindings();
            break;
        case 3:
            final CustomRecyclerViewData item2 = this.items.get(position);
            final ImageTextViewHolder v1 = (ImageTextViewHolder)viewHolder;
            // An item of any other class leaves the snippet showing whatever it was last bound to.
            if (item2 instanceof UserAddressInfoItem) {
                ImageTextSnippetDataType33 snippetData = ((UserAddressInfoItem)item2).snippetData;
                ZImageTextSnippetType33 imageTextSnippetType33 = (ZImageTextSnippetType33)v1.itemView;
                imageTextSnippetType33.setData(snippetData);
            }
            break;
        case 2:
            userAddress = this.items.get(position);
            break;
        case 4:
            userAddress = this.items.get(position);
            break;
        case 0:
            userAddress = this.items.get(position);
            final UserAddressViewHolder holder = (UserAddressViewHolder)viewHolder;
            UserAddressItem item = (UserAddressItem)userAddress;
            ZListItem pinItem = holder.listItem;
            // A null item blanks the title, subtitle, right icon, bottom button, icon and
            // distance, so a recycled row does not keep them.
            if (item == null) {
                pinItem.setTitleText("");
                pinItem.setSecondaryDescriptionText("");
                pinItem.setRightIconFontSource("");
                pinItem.setBottomButtonData(null);
                pinItem.setIconData(null);
                pinItem.setDistanceText(null);
            } else {
                holder.address = item;
                UserAddress address = item.address;
                String title = address.getDisplayTitle();
                pinItem.setTitleText(title);
                String subtitle = address.getDisplaySubtitle();
                // A subtitle made only of spaces, such as "   ", trims to length 0 and is passed
                // as null, the same as an empty subtitle.
                if (TextUtils.isEmpty(subtitle) || subtitle.trim().length() <= 0) {
                    pinItem.setSecondaryDescriptionText(null);
                } else {
                    pinItem.setSecondaryDescriptionText(subtitle);
                }

                pinItem.setRightIconFontSource(ResourceUtils.getString(R.string.iconfont_three_dots_vertical));
                pinItem.setShowRightArrow(false);
                pinItem.setupNewActionButtons(item.actionButtons);

                // The tags, bottom button, icon and distance are each set to null when absent, so
                // a recycled holder does not keep the previous address's values.
                if(address.getTag1() != null){
                    pinItem.setTag1Data(address.getTag1());
                } else {
                    pinItem.setTag1Data(null);
                }
                if(address.getTag2() != null){
                    pinItem.setTag2Data(address.getTag2());
                } else {
                    pinItem.setTag2Data(null);
                }

                if (item.getBottomButtonData() != null) {
                    pinItem.setBottomButtonData(item.getBottomButtonData());
                } else {
                    pinItem.setBottomButtonData(null);
                }

                // An icon is shown only when it exists and has a non-empty code.
                if(address.getIcon() != null && !TextUtils.isEmpty(address.getIcon().getCode())) {
                    pinItem.setIconData(address.getIcon());
                } else {
                    pinItem.setIconData(null);
                }
                if (!TextUtils.isEmpty(address.getDistance())) {
                    pinItem.setDistanceText(address.getDistance());
                } else {
                    pinItem.setDistanceText(null);
                }
                pinItem.setShowBottomSeparator(false);
                pinItem.setIconLayoutWidth(ResourceUtils.getDimensionPixelSize(R.dimen.size_40));
                pinItem.setIconColor(ResourceUtils.getColor(R.color.sushi_grey_700));
                pinItem.setIconTextSize(R.dimen.sushi_textsize_600);
                pinItem.setDistanceTextColor(ResourceUtils.getColor(R.color.sushi_grey_700));

                float bottomCornerRadius = item.bottomCornerRadius;
                float topCornerRadius = item.topCornerRadius;

                // The first four entries take the top radius and the last four the bottom radius;
                // for a top radius of 12 and a bottom radius of 0 the array is
                // {12,12,12,12,0,0,0,0}.
                float[] cornerRadii = new float[]{topCornerRadius,
                        topCornerRadius, topCornerRadius, topCornerRadius, bottomCornerRadius, bottomCornerRadius, bottomCornerRadius, bottomCornerRadius};

                int bgColor = ResourceUtils.getColor(R.color.sushi_white);
                ViewUtils2.setRoundedBackground(bgColor, holder.rowParentContainer, cornerRadii);
            }

            // When the item asks for the share button to be highlighted, the work is posted to the
            // share button's queue and runs after this bind returns.
            if (item != null && item.highlightShare) {
                holder.shareButton.post(new androidx.asynclayoutinflater.view.b_2(23, this, holder));
            }
            break;
        }

    }

    /**
     * Listener type handed to the address row and footer holders; it declares no methods here.
     */
    public interface UserAddressActions {

    }
}
