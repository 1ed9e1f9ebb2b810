package com.zomato.ui.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.zomato.ui.android.databinding.ItemQaBinaryBinding;
import com.zomato.ui.android.nitro.qabinary.QaBinaryVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QaBinaryRowTest {

    @Test
    public void answersReachTheirListeners() {
        Context context = RuntimeEnvironment.getApplication();
        View view = LayoutInflater.from(context).inflate(R.layout.item_qa_binary, new FrameLayout(context), false);
        ItemQaBinaryBinding binding = new ItemQaBinaryBinding(null, view);
        List<String> clicks = new ArrayList<>();
        binding.setViewModel(new QaBinaryVM("Did you visit?", v -> clicks.add("yes"), v -> clicks.add("no")));
        binding.executePendingBindings();

        assertEquals("Did you visit?", binding.label.getText().toString());
        binding.secondaryButton.performClick();
        binding.primaryButton.performClick();
        assertEquals(List.of("no", "yes"), clicks);
    }
}
