/*
 * Binds row layouts from the booking and nitro UI to their view models and checks text, visibility
 * and click routing under Robolectric. Most tests inflate a layout through the shared inflate
 * helper and attach a view model through its data binding or view holder. They then run pending
 * bindings, click views, and read back text, visibility or listener calls. The last test uses no
 * layout: it drives SeatedFlowViewModel through a ReasonListItemVM and checks the selected ids,
 * the confirmation item filled from the parsed reason, and how that item is dismissed.
 */
package com.zomato.ui.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.zomato.android.book.viewmodels.CheckItemVM;
import com.zomato.ui.android.buttonSet.ButtonSetItemListener;
import com.zomato.ui.android.databinding.ItemCurrentLocationBinding;
import com.zomato.ui.android.databinding.ItemQaBinaryBinding;
import com.zomato.ui.android.databinding.ItemResponseBinding;
import com.google.gson.Gson;
import com.zomato.android.book.models.UserSeated;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowReasonHost;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowViewModel;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationItem;
import com.zomato.ui.android.nitro.itemzlistitem.ReasonListItemVM;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationItemVM;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder;
import com.zomato.ui.android.nitro.qabinary.QaBinaryVM;
import com.zomato.ui.android.nitro.responseitem.ResponseItemVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RowBindingsTest {

    /**
     * Inflates against a throwaway FrameLayout without attaching to it, so the root's layout
     * params are resolved from a parent while the view stays free for the binding to wrap.
     */
    private static View inflate(int layout) {
        Context context = RuntimeEnvironment.getApplication();
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    /**
     * Builds an unchecked answer with only a title, which is what the response row shows and what
     * the listener events name.
     */
    private static CheckItemVM answer(String title) {
        CheckItemVM item = new CheckItemVM();
        item.title = title;
        return item;
    }

    @Test
    public void yesNoAnswersReachTheirListeners() {
        ItemQaBinaryBinding binding = new ItemQaBinaryBinding(null, inflate(R.layout.item_qa_binary));
        List<String> clicks = new ArrayList<>();
        binding.setViewModel(new QaBinaryVM("Did you visit?", v -> clicks.add("yes"), v -> clicks.add("no")));
        // executePendingBindings applies the view model at once; without it, the label would still
        // be unset when read.
        binding.executePendingBindings();

        assertEquals("Did you visit?", binding.label.getText().toString());
        // The secondary button is clicked before the primary, so the recorded order "no", "yes"
        // shows that each button reaches its own listener.
        binding.secondaryButton.performClick();
        binding.primaryButton.performClick();
        assertEquals(List.of("no", "yes"), clicks);
    }

    @Test
    public void pickingAnAnswerDropsThePreviousOne() {
        ItemResponseBinding binding = ItemResponseBinding.bind(inflate(R.layout.item_response));
        ArrayList<CheckItemVM> answers = new ArrayList<>(List.of(answer("Window"), answer("Outdoor")));
        List<String> events = new ArrayList<>();
        ResponseItemVM<CheckItemVM> vm = new ResponseItemVM<>("Seating", answers, true, null, false, null);
        vm.checkboxSelector = new ButtonSetItemListener<CheckItemVM>() {
            @Override
            public void onItemSelected(CheckItemVM item) {
                events.add("+" + item.getTitle());
            }

            @Override
            public void onItemDeselected(CheckItemVM item) {
                events.add("-" + item.getTitle());
            }
        };
        binding.setViewModel(vm);
        binding.executePendingBindings();

        assertEquals("Seating", binding.title.getText().toString());
        // Picking Outdoor after Window is expected to deselect Window before selecting Outdoor.
        // That gives three events in this order and leaves only the second answer checked.
        binding.items.getChildAt(0).performClick();
        binding.items.getChildAt(1).performClick();
        assertEquals(List.of("+Window", "-Window", "+Outdoor"), events);
        assertFalse(answers.get(0).isChecked());
        assertTrue(answers.get(1).isChecked());
    }

    @Test
    public void currentLocationRowShowsItsLabelAndTakesClicks() {
        ItemCurrentLocationBinding binding = new ItemCurrentLocationBinding(null, inflate(R.layout.item_current_location));
        List<View> clicks = new ArrayList<>();
        // The method reference records each clicked view, so the count shows that a click on the
        // row root reaches the listener exactly once.
        CurrentLocationItemVM vm = new CurrentLocationItemVM(clicks::add);
        vm.setItem(new CurrentLocationItem("Use my current location"));
        binding.setViewModel(vm);
        binding.executePendingBindings();

        assertEquals("Use my current location", binding.title.getText().toString());
        binding.getRoot().performClick();
        assertEquals(1, clicks.size());
    }

    @Test
    public void pageHeaderHidesWhatItHasNot() {
        View view = inflate(R.layout.page_header_layout);
        PageHeaderViewHolder holder = new PageHeaderViewHolder(view);
        // The item has only a title, so the subtitle and image are expected to be GONE rather than
        // shown empty.
        holder.bind(new PageHeaderItem("Table for 2"));

        assertEquals("Table for 2", holder.titleView.getText().toString());
        assertEquals(View.VISIBLE, holder.titleView.getVisibility());
        assertEquals(View.GONE, holder.subtitleView.getVisibility());
        assertEquals(View.GONE, holder.imageView.getVisibility());
    }

    @Test
    public void pickedReasonIsKeptOnceAndItsResponseIsShownUntilItsButton() {
        SeatedFlowViewModel flow = new SeatedFlowViewModel();
        // Two reasons are parsed; only the one with id 9 has button text, and neither has a sub
        // description.
        flow.seatedFlowData.userSeated = new Gson().fromJson("{\"reason_popup\":{\"reasons\":["
                + "{\"reason_id\":7,\"response\":{\"copy\":\"Sorry\"}},"
                + "{\"reason_id\":9,\"response\":{\"copy\":\"We will call you\",\"button_text\":\"OK\"}}]}}", UserSeated.class);
        ReasonListItemVM row = new ReasonListItemVM(new SeatedFlowReasonHost(flow));
        // Index 1 points at the reason with id 9, and the row is clicked twice to show that the id
        // is kept once rather than appended again.
        row.reasonIndex = 1;
        row.clickListener.onClick(null);
        row.clickListener.onClick(null);

        assertEquals(List.of(9), flow.seatedFlowData.selectedReasonIds);
        assertEquals("We will call you", flow.confirmationItemVM.copy);
        assertEquals("OK", flow.confirmationItemVM.buttonText);
        // With no sub description in the response, the confirmation holds an empty string rather
        // than null.
        assertEquals("", flow.confirmationItemVM.subDescription);
        assertEquals(2, flow.viewState);
        assertTrue(flow.confirmationItemVM.isVisible);
        // The confirmation stays visible until its own button is clicked, which hides it.
        flow.confirmationItemVM.buttonAction.onClick(null);
        assertFalse(flow.confirmationItemVM.isVisible);
    }
}
