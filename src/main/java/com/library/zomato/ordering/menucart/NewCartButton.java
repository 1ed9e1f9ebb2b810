package com.library.zomato.ordering.menucart;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.application.zomato.R;
import android.widget.FrameLayout;

/** The cart's checkout button at the bottom of a cart page. */
public class NewCartButton extends FrameLayout {

    /** The glow around the button, shown while it pulses to draw the eye to checkout. */
    public static class Views {
        public View container;
    }

    /** What the button says: the message logged with its glow. */
    public static class ButtonData {
        public String messageText;
    }

    public final Views views = new Views();
    public ButtonData buttonData;
    /** Whether the button may glow when it shows; at most once a cooldown, from lastAnimatedAt. */
    public boolean animationEnabled = true;
    public long lastAnimatedAt;
    public Animator animator;

    public NewCartButton(Context context) {
        super(context);
    }

    public NewCartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        views.container = findViewById(R.id.cart_button_glow);
    }

    /** Enables or disables the button and what it holds, so a disabled cart takes no tap. */
    public void updateState(boolean enabled) {
        setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    /** What a tap on the button does, for the page that shows it. */
    public interface NewCartButtonClickListener {
        void onNewCartButtonClicked();

        /** A tap on the button, with what it showed then: its type, its data and the cart's metadata. */
        default void onCartButtonClicked(int buttonType, CartButtonData cartButtonData, Object metadata) {
            onNewCartButtonClicked();
        }
    }

    /** The button's views as its layout binds them: the loader, shown while the cart works. */
    public static class Binding {
        public View loaderView;
    }

    /** What the button shows to check out (the place-order text), and a loader while the cart is being priced. */
    public static class CartButtonData {
        public CartButtonCheckoutData cartButtonCheckoutData;
        public boolean loader;
    }

    public static class CartButtonCheckoutData {
        public String placeOrderText;
    }

    public final Binding binding = new Binding();
    /** When the current glow started, 0 while none shows. */
    public long glowStartTime;
    public int buttonType;
    public CartButtonData cartButtonData;
    /** The cart's metadata handed on with a tap. */
    public Object metadata;

    {
        binding.loaderView = new android.widget.ProgressBar(getContext());
        binding.loaderView.setVisibility(GONE);
        addView(binding.loaderView);
    }

    /** The glow's animator, under the name the tap handler uses. */
    public Animator getGlowAnimator() {
        return animator;
    }

    /** While the order is being processed the loader shows and the button takes no tap. */
    public void handleProcessingLoader(boolean show) {
        binding.loaderView.setVisibility(show ? VISIBLE : GONE);
        updateState(!show && (cartButtonData == null || !cartButtonData.loader));
    }

    /** Keeps the cart's button data and shows it. */
    public void setCartButtonData(CartButtonData data) {
        cartButtonData = data;
        bindCartData(data);
    }

    /** The button takes taps only once the cart is priced. */
    public void bindCartData(CartButtonData data) {
        updateState(!data.loader);
    }
}
