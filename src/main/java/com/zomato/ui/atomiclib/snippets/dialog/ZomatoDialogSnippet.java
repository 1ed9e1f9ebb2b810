/*
 * Builds a confirmation dialog in code: a vertical layout with a title, a message and a row of
 * negative and positive buttons, filled from a builder whose texts come from string resources. The
 * builder's show() creates and shows the dialog. The constructor reads the builder once, so later
 * changes to the builder do not reach a dialog already made. Each button tap goes to one handler
 * only, picked at construction, and the listener interfaces' defaults end in dismissing the
 * dialog.
 */
package com.zomato.ui.atomiclib.snippets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * A confirmation dialog: a title, a message and up to two buttons. Built with
 * {@link ZomatoDialogSnippetBuilder}; a tap on a button goes to the builder's listeners, and with
 * none the dialog just closes.
 */
public class ZomatoDialogSnippet extends Dialog {

    /** Told of a confirmation (positive) or a refusal (negative). */
    public interface DialogListener {
        /**
         * The defaults chain so that overriding any one step is enough: a positive tap goes to
         * onPositiveClick, then onConfirm, then dismiss. Overriding onPositiveClick skips
         * onConfirm.
         */
        default void onConfirm(ZomatoDialogSnippet dialog) {
            dialog.dismiss();
        }

        default void onPositiveClick(ZomatoDialogSnippet dialog) {
            onConfirm(dialog);
        }

        /**
         * Negative taps follow the same chain: onNegativeClick, then onCancel, then dismiss.
         */
        default void onNegativeClick(ZomatoDialogSnippet dialog) {
            onCancel(dialog);
        }

        /** The user declined: the negative button. */
        default void onCancel(ZomatoDialogSnippet dialog) {
            dialog.dismiss();
        }
    }

    /** Told of a tap on either button. */
    public interface ButtonClickListener {
        /**
         * The button callbacks forward to onPositiveClick and onNegativeClick, so an implementer
         * may override either name; both end in dismiss by default.
         */
        default void onPositiveButtonClicked(ZomatoDialogSnippet dialog) {
            onPositiveClick(dialog);
        }

        default void onNegativeButtonClicked(ZomatoDialogSnippet dialog) {
            onNegativeClick(dialog);
        }

        /** The names some listeners write their handlers under; the taps reach them through the above. */
        default void onPositiveClick(ZomatoDialogSnippet dialog) {
            dialog.dismiss();
        }

        default void onNegativeClick(ZomatoDialogSnippet dialog) {
            dialog.dismiss();
        }
    }

    public final ZTextView titleView;
    public final ZTextView messageView;
    public final ZButton positiveButton;
    public final ZButton negativeButton;

    ZomatoDialogSnippet(@NonNull Context context, ZomatoDialogSnippetBuilder builder) {
        super(context);
        // 16dp in pixels, used for the outer padding and the gap above the buttons; at a density
        // of 2.75 this is round(44.0) = 44px.
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new ZTextView(context);
        titleView.setTextViewType(44);
        messageView = new ZTextView(context);
        messageView.setTextViewType(23);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad, 0, 0);
        negativeButton = new ZButton(context);
        negativeButton.setButtonType(ZButton.TYPE_TEXT);
        positiveButton = new ZButton(context);
        // Both buttons have width 0 and weight 1, so they split the row evenly with the negative
        // one first; when one is GONE, the other takes the whole row.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);

        // message, which setMessage writes, wins over strMessage, which only a direct field write
        // sets.
        String message = builder.message != null ? builder.message : builder.strMessage;
        show(titleView, builder.title);
        show(messageView, message);
        show(positiveButton, builder.positiveButtonText);
        show(negativeButton, builder.negativeButtonText);
        // buttonClickListener wins over dialogClickListener, and dialogListener over listener. The
        // handlers below try the ButtonClickListener first, then the DialogListener, and dismiss
        // only when neither is set.
        final ButtonClickListener click = builder.buttonClickListener != null ? builder.buttonClickListener : builder.dialogClickListener;
        final DialogListener listener = builder.dialogListener != null ? builder.dialogListener : builder.listener;
        positiveButton.setOnClickListener(v -> {
            if (click != null) click.onPositiveButtonClicked(this);
            else if (listener != null) listener.onPositiveClick(this);
            else dismiss();
        });
        negativeButton.setOnClickListener(v -> {
            if (click != null) click.onNegativeButtonClicked(this);
            else if (listener != null) listener.onNegativeClick(this);
            else dismiss();
        });
    }

    /**
     * Hides the view when the text is null or empty, so unset builder texts leave no blank space.
     */
    private static void show(android.widget.TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Collects the dialog's texts and listeners; {@link #show()} builds and shows it. */
    public static class ZomatoDialogSnippetBuilder {

        /**
         * Every setter resolves its resource at once with getString, which throws for an id that
         * is not a string resource. The aliases below all delegate to the four setters that write
         * the fields.
         */
        private final Context context;
        public String title;
        public String message;
        public String strMessage;
        public String positiveButtonText;
        public String negativeButtonText;
        public DialogListener dialogListener;
        public DialogListener listener;
        public ButtonClickListener dialogClickListener;
        public ButtonClickListener buttonClickListener;

        public ZomatoDialogSnippetBuilder(@NonNull Context context) {
            this.context = context;
        }

        public ZomatoDialogSnippetBuilder setTitle(int res) {
            title = context.getString(res);
            return this;
        }

        public ZomatoDialogSnippetBuilder setTitleRes(int res) {
            return setTitle(res);
        }

        public ZomatoDialogSnippetBuilder setMessage(int res) {
            message = context.getString(res);
            return this;
        }

        public ZomatoDialogSnippetBuilder setMessageRes(int res) {
            return setMessage(res);
        }

        public ZomatoDialogSnippetBuilder setPositiveButtonText(int res) {
            positiveButtonText = context.getString(res);
            return this;
        }

        public ZomatoDialogSnippetBuilder setPositiveText(int res) {
            return setPositiveButtonText(res);
        }

        public ZomatoDialogSnippetBuilder setPositiveButtonRes(int res) {
            return setPositiveButtonText(res);
        }

        public ZomatoDialogSnippetBuilder setNegativeButtonText(int res) {
            negativeButtonText = context.getString(res);
            return this;
        }

        public ZomatoDialogSnippetBuilder setNegativeText(int res) {
            return setNegativeButtonText(res);
        }

        public ZomatoDialogSnippetBuilder setNegativeButtonRes(int res) {
            return setNegativeButtonText(res);
        }

        /**
         * Each call builds and shows a new dialog from the builder's current fields.
         */
        public ZomatoDialogSnippet show() {
            ZomatoDialogSnippet dialog = new ZomatoDialogSnippet(context, this);
            dialog.show();
            return dialog;
        }
    }

    /** The same builder under its short name. */
    public static class Builder extends ZomatoDialogSnippetBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
