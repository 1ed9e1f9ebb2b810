/*
 * Hosts the dining preference screen and returns the chosen option ids to the activity that
 * started it. It inflates the layout, creates a DiningPrefViewModel from the intent extras, and
 * binds it to the layout. When that view model reports a choice, the activity sets an OK result
 * carrying the ids and closes.
 */
package com.zomato.android.book.checkavailability.diningpref;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.android.book.databinding.DiningPrefBinding;
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;

public class DiningPrefActivity extends ViewModelActivity {

  public static final int NO_RESULT_CODE = 0;

  public DiningPrefBinding binding;
  public DiningPrefViewModel viewModel;

  @NonNull
  @Override
  public final ViewDataBinding createBinding() {
    binding = (DiningPrefBinding) DataBindingUtil.setContentView(this, R.layout.dining_pref_layout);
    return binding;
  }

  @NonNull
  @Override
  public final ViewModel createViewModel(Bundle bundle) {
    // Params are null when there is no intent or no extras, and that null goes straight to the
    // view model and its repository.
    Bundle params = getIntent() != null ? getIntent().getExtras() : null;
    viewModel = new DiningPrefViewModel(params, new DiningPrefViewModel.DiningPrefCallback() {
      @Override
      public void onOptionsChosen(ArrayList<String> chosenOptions) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the ids back under this key from the result intent's extras.
        bundle.putStringArrayList("chosen_dining_option", chosenOptions);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
      }
    });
    return viewModel;
  }

  @NonNull
  @Override
  public final void bindViewModel() {
    // Needs binding and viewModel already set by createBinding and createViewModel, or this throws
    // a NullPointerException.
    binding.setViewModel(viewModel);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupToolbar("");
  }
}
