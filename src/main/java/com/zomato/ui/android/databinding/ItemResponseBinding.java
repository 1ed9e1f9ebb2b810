/*
 * Binds a question row to a ResponseItemVM, observed as field 0. Any change or full invalidation
 * sets a dirty bit. executeBindings then applies the row's visibility and dimming, the title and
 * its click, the answer labels, the comment box with its text watcher, and the divider. Two pieces
 * of state last between passes: the answer list last handed to the check group, compared by
 * identity to avoid rebuilding, and the comment watcher last attached, which is removed before a
 * new one is added.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import com.zomato.ui.android.nitro.responseitem.ResponseItemVM;

/**
 * Binds a question row (item_response): its title, the answers as check labels, a comment box
 * (while the row is expanded) and the divider below.
 */
public class ItemResponseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView title;
    @NonNull
    public final ZCheckboxGroup items;
    @NonNull
    public final EditText comment;
    @NonNull
    public final View divider;
    @Nullable
    public ResponseItemVM viewModel;
    /** 0x1 the view model or one of its fields changed, 0x2 full rebind. */
    private long mDirtyFlags = -1L;
    /** The answer list the labels were built from. */
    private Object boundItems;
    /**
     * The comment view the current watcher was added to, kept with commentWatcher so the next pass
     * can detach exactly that pair.
     */
    private EditText watchedComment;
    private android.text.TextWatcher commentWatcher;

    public ItemResponseBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemResponseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.items = (ZCheckboxGroup) bindings[2];
        this.items.setTag(null);
        this.comment = (EditText) bindings[3];
        this.comment.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Builds a binding without a binding component for a view already inflated from this layout.
     */
    public static ItemResponseBinding bind(@NonNull View view) {
        return new ItemResponseBinding(null, view);
    }

    public void setViewModel(@Nullable ResponseItemVM viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(653);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (653 == variableId) {
            setViewModel((ResponseItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        ResponseItemVM vm = this.viewModel;
        // A missing model leaves the row visible and fully opaque; a model with enabled false is
        // drawn at alpha 0.5.
        mboundView0.setVisibility(vm != null ? vm.visibility : View.VISIBLE);
        mboundView0.setAlpha(vm == null || vm.enabled ? 1f : 0.5f);
        title.setText(vm != null ? vm.title : null);
        // The title takes clicks only when the model marks it clickable; otherwise any earlier
        // listener is removed.
        title.setOnClickListener(vm != null && vm.clickable ? vm.clickListener : null);
        // Rebuilt only when the list itself changes, so a toggle does not redraw the labels.
        Object shownItems = vm != null ? vm.items : null;
        // A null list always goes through, so a row with no answers is reset on each pass. The
        // same list instance is skipped, while a new list object is rebuilt even if its content is
        // equal.
        if (shownItems == null || shownItems != boundItems) {
            boundItems = shownItems;
            items.setItems(vm != null ? vm.items : null,
                    vm != null ? vm.checkboxSelector : null, vm != null ? vm.checkboxGroup : null);
        }
        // Detaching first keeps watchers from piling up: without it every rebind would add one
        // more watcher, and each keystroke would reach all of them.
        if (watchedComment != null && commentWatcher != null) {
            watchedComment.removeTextChangedListener(commentWatcher);
        }
        commentWatcher = vm != null ? vm.commentWatcher : null;
        watchedComment = comment;
        if (commentWatcher != null) {
            comment.addTextChangedListener(commentWatcher);
        }
        // The box shows only when the model supplies a watcher and is expanded. A non-null watcher
        // implies a model, so vm is never null when vm.expanded is read here.
        comment.setVisibility(commentWatcher != null && vm.expanded ? View.VISIBLE : View.GONE);
        divider.setVisibility(vm != null && vm.showDivider ? View.VISIBLE : View.GONE);
    }
}
