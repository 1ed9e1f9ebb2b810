/*
 * A BaseViewModelActivity with no binding, whose CountingVM appends a name to calls for each of
 * start, resume, stop and destroy, in the order it hears them. createBinding returns null, so the
 * activity has no layout. setupViews records whether viewModel was already set when it ran.
 */
package com.zomato.ui.atomiclib.utils.viewmodel;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/** A view-model activity with no layout whose view model records the lifecycle it hears. */
public class CountingActivity extends BaseViewModelActivity<ViewDataBinding, CountingActivity.CountingVM> {

    public static class CountingVM extends ViewModel {
        public final List<String> calls = new ArrayList<>();

        @Override public void onStart() { calls.add("start"); }
        @Override public void onResume() { calls.add("resume"); }
        @Override public void onStop() { calls.add("stop"); }
        @Override public void onDestroy() { calls.add("destroy"); }
    }

    public boolean viewsSetUp;

    @Override
    public ViewDataBinding createBinding() {
        return null;
    }

    @Override
    public CountingVM createViewModel(Bundle savedInstanceState) {
        return new CountingVM();
    }

    @Override
    public void setupViews() {
        viewsSetUp = viewModel != null;
    }
}
