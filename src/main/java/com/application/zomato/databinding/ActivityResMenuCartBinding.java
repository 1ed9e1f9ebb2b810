/*
 * Holds typed references to the views of the restaurant menu and cart screen, so page code can
 * reach them without doing its own lookups. A concrete subclass inflates the layout and passes
 * each view to the constructor, which stores them in final fields. The constructor also gives five
 * of those views second names, finds eight more under the root by id, and wraps a ninth in a nav
 * container binding. The header view model arrives through the abstract setResViewModel, and the
 * subclass decides how it is stored and observed.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewholders.RestaurantHeaderViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

/**
 * Base of the restaurant menu cart binding (layout activity_res_menu_cart). Slot 0 observes the
 * restaurant header model and slot 1 the included info bar.
 */
public abstract class ActivityResMenuCartBinding extends ViewDataBinding {
    /**
     * Wraps a ViewStub for the billboard. Its content exists only after the stub is inflated, so
     * check the proxy before reaching into it.
     */
    @NonNull
    public final ViewStubProxy billBoardStub;
    @NonNull
    public final View bottomContainerV1;
    @NonNull
    public final LinearLayout buttonToolbar;
    @NonNull
    public final ZIconFontTextView buttonToolbarIcon;
    @NonNull
    public final ZTextView buttonToolbarText;
    @NonNull
    public final View cartFullPageDummy;
    @NonNull
    public final CollapsingToolbarLayout collapsingLayout;
    @NonNull
    public final ZIconFontTextView dragButton;
    @NonNull
    public final View gradientLayer;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final ZRoundedImageView headerImage;
    @NonNull
    public final ZLottieAnimationView headerLottie;
    @NonNull
    public final FrameLayout menuFabTopRightContainer;
    @NonNull
    public final FrameLayout menuStoriesContainer;
    @NonNull
    public final ZIconFontTextView muteButton;
    @NonNull
    public final ShimmerView orpShimmerLayout;
    @NonNull
    public final Container recyclerView;
    @NonNull
    public final ItemResInfoBarBinding2 resInfoBar;
    @NonNull
    public final AppBarLayout resMenuCartAppBarLayout;
    @NonNull
    public final ZTextView restaurantNameToolbar;
    @NonNull
    public final CoordinatorLayout rootCoordinatorLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final VSearchBar searchBar;
    @NonNull
    public final FrameLayout smartMenuContainer;
    @NonNull
    public final ZTextView subtitleToolbar;
    @NonNull
    public final ZRoundedImageView titleImage;
    @NonNull
    public final ZIconFontTextView toolbarArrowBack;
    @NonNull
    public final ConstraintLayout toolbarContainer;
    @NonNull
    public final Toolbar toolbarRestaurant;
    @NonNull
    public final ZRoundedImageView topImage;
    /**
     * Uses the same stub arrangement as billBoardStub, for the top video section.
     */
    @NonNull
    public final ViewStubProxy topVideoStub;
    @NonNull
    public final ZTextView topVideoTitle;
    @NonNull
    public final FrameLayout videoContainer;
    /**
     * Public, mutable and with no null guarantee: it stays null until something assigns it,
     * because the base constructor never sets it.
     */
    public RestaurantHeaderViewModel resViewModel;
    // The views the restaurant page's observers and listeners reach besides the generated slots:
    // some are those slots under the page's names, the others are looked up by id.
    public final ShimmerView shimmerView;
    public final ZTextView titleText;
    public final ZTextView subtitleText;
    public final Toolbar toolbar;
    public final View contentContainer;
    public final View contentView;
    public final View separator;
    public final FrameLayout cartContainer;
    public final FrameLayout menuTabContainer;
    public final ZIconFontTextView expandIcon;
    public final ZIconFontTextView iconView;
    public final ZTextView expandedTitleView;
    public final ConstraintLayout bottomLayout;
    /**
     * Wraps whatever view the res_nav_container lookup returned in a new binding, created here
     * once per instance of this class.
     */
    public final LayoutResNavContainerBinding navContainer;

    /**
     * Stores each argument by position with no checks. Several arguments share a type (four
     * ZIconFontTextView, three ZRoundedImageView, four FrameLayout), so a subclass that swaps two
     * of them still compiles but wires the wrong views.
     */
    public ActivityResMenuCartBinding(Object bindingComponent, View root, ViewStubProxy billBoardStub, View bottomContainerV1, LinearLayout buttonToolbar, ZIconFontTextView buttonToolbarIcon, ZTextView buttonToolbarText, View cartFullPageDummy, CollapsingToolbarLayout collapsingLayout, ZIconFontTextView dragButton, View gradientLayer, ConstraintLayout headerContainer, ZRoundedImageView headerImage, ZLottieAnimationView headerLottie, FrameLayout menuFabTopRightContainer, FrameLayout menuStoriesContainer, ZIconFontTextView muteButton, ShimmerView orpShimmerLayout, Container recyclerView, ItemResInfoBarBinding2 resInfoBar, AppBarLayout resMenuCartAppBarLayout, ZTextView restaurantNameToolbar, CoordinatorLayout rootCoordinatorLayout, LinearLayout rootLayout, VSearchBar searchBar, FrameLayout smartMenuContainer, ZTextView subtitleToolbar, ZRoundedImageView titleImage, ZIconFontTextView toolbarArrowBack, ConstraintLayout toolbarContainer, Toolbar toolbarRestaurant, ZRoundedImageView topImage, ViewStubProxy topVideoStub, ZTextView topVideoTitle, FrameLayout videoContainer) {
        // Reserves 2 observable slots for the subclass's listeners; the count must cover the
        // highest slot index used, which is 1.
        super(bindingComponent, root, 2);
        this.billBoardStub = billBoardStub;
        this.bottomContainerV1 = bottomContainerV1;
        this.buttonToolbar = buttonToolbar;
        this.buttonToolbarIcon = buttonToolbarIcon;
        this.buttonToolbarText = buttonToolbarText;
        this.cartFullPageDummy = cartFullPageDummy;
        this.collapsingLayout = collapsingLayout;
        this.dragButton = dragButton;
        this.gradientLayer = gradientLayer;
        this.headerContainer = headerContainer;
        this.headerImage = headerImage;
        this.headerLottie = headerLottie;
        this.menuFabTopRightContainer = menuFabTopRightContainer;
        this.menuStoriesContainer = menuStoriesContainer;
        this.muteButton = muteButton;
        this.orpShimmerLayout = orpShimmerLayout;
        this.recyclerView = recyclerView;
        this.resInfoBar = resInfoBar;
        this.resMenuCartAppBarLayout = resMenuCartAppBarLayout;
        this.restaurantNameToolbar = restaurantNameToolbar;
        this.rootCoordinatorLayout = rootCoordinatorLayout;
        this.rootLayout = rootLayout;
        this.searchBar = searchBar;
        this.smartMenuContainer = smartMenuContainer;
        this.subtitleToolbar = subtitleToolbar;
        this.titleImage = titleImage;
        this.toolbarArrowBack = toolbarArrowBack;
        this.toolbarContainer = toolbarContainer;
        this.toolbarRestaurant = toolbarRestaurant;
        this.topImage = topImage;
        this.topVideoStub = topVideoStub;
        this.topVideoTitle = topVideoTitle;
        this.videoContainer = videoContainer;
        // The aliases reuse arguments that were just stored, so they run after the real fields and
        // add no views.
        this.shimmerView = orpShimmerLayout;
        this.titleText = restaurantNameToolbar;
        this.subtitleText = subtitleToolbar;
        this.toolbar = toolbarRestaurant;
        this.contentContainer = rootLayout;
        // These lookups search the tree under root, so the views must already be inflated when the
        // subclass calls this constructor.
        this.contentView = root.findViewById(R.id.menu_fragment_container);
        this.separator = root.findViewById(R.id.toolbarRestaurantBottomSeparator);
        this.cartContainer = root.findViewById(R.id.cart_container);
        this.menuTabContainer = root.findViewById(R.id.menu_tab_container);
        this.expandIcon = root.findViewById(R.id.expand_icon);
        this.iconView = root.findViewById(R.id.res_header_icon);
        this.expandedTitleView = root.findViewById(R.id.expanded_title_view);
        this.bottomLayout = root.findViewById(R.id.res_bottom_layout);
        this.navContainer = new LayoutResNavContainerBinding(root.findViewById(R.id.res_nav_container));
    }

    /**
     * Implemented by the concrete binding, which decides how the model is kept and when the bound
     * views refresh.
     */
    public abstract void setResViewModel(RestaurantHeaderViewModel resViewModel);
}
