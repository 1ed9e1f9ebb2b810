/*
 * Shows a page header row from a PageHeaderItem by setting its title and subtitle text views,
 * hiding either one when its text is empty, and hiding the image. The View constructor looks up
 * those three views. The binding constructor only stores the binding.
 */
package com.zomato.ui.android.nitro.pageheader.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.databinding.PageHeaderBinding;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class PageHeaderViewHolder extends RecyclerView.ViewHolder {

    public ZTextView titleView;
    public ZTextView subtitleView;
    public ImageView imageView;
    public PageHeaderBinding binding;

    /**
     * Leaves titleView, subtitleView and imageView null, so bind can only be used on holders built
     * from a View.
     */
    public PageHeaderViewHolder(PageHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public PageHeaderViewHolder(View view) {
        super(view);
        titleView = (ZTextView) view.findViewById(R.id.page_header_title);
        subtitleView = (ZTextView) view.findViewById(R.id.page_header_subtitle);
        imageView = (ImageView) view.findViewById(R.id.image);
    }

    public void bind(PageHeaderItem pageHeaderItem) {
        // A null item leaves the views as they were, including text from an earlier bind when the
        // holder is reused.
        if (pageHeaderItem == null) {
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so either one hides the title. A non-empty
        // title is set and shown again, because a reused holder may have hidden it.
        if (TextUtils.isEmpty(pageHeaderItem.getPageTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(pageHeaderItem.getPageTitle());
            titleView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(pageHeaderItem.getPageSubtitle())) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(pageHeaderItem.getPageSubtitle());
            subtitleView.setVisibility(View.VISIBLE);
        }
        // The image is only null-checked, never filled, so it is hidden whenever bind runs with an
        // item.
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }
}
