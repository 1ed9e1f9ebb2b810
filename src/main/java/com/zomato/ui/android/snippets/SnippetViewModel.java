package com.zomato.ui.android.snippets;

import androidx.databinding.BaseObservable;

import java.util.List;

/**
 * State of an image grid snippet: the image urls, its spacing, and who hears a click on an image
 * or on the "+N" tile.
 */
public class SnippetViewModel extends BaseObservable {

    /** Told which image of the grid was clicked, by its position in imageList. */
    public interface ImageClickListener {
        void onImageClicked(int position);
    }

    /** Told when the "+N" tile, standing for the images not shown, is clicked. */
    public interface ShowMoreListener {
        void onShowMoreClicked();
    }

    public List<String> imageList;
    public int imagesPaddingTopAbs;
    public int imagesTopMarginAbs;
    public ImageClickListener imageClickListener;
    public ShowMoreListener showMoreListener;

    public void onImageClicked(int position) {
        if (imageClickListener != null) {
            imageClickListener.onImageClicked(position);
        }
    }
}
