// Stand-in for Hilt's shrunk ViewModelComponentBuilder interface.
package dagger.hilt.android.internal.builders;

import androidx.lifecycle.SavedStateHandle;

public interface a_2 {
    a_2 a(SavedStateHandle savedStateHandle);

    Object build();
}
