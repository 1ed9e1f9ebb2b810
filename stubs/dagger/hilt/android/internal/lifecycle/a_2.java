// Stand-in for Hilt's shrunk DefaultViewModelFactories: a_3 is the activity entry point, c_2 the
// factory source (the injectable view-model class names and the view-model component builder).
package dagger.hilt.android.internal.lifecycle;

import java.util.Set;

public final class a_2 {
    private a_2() {
    }

    public interface a_3 {
        c_2 a();
    }

    public static final class c_2 {
        public final Set<String> a;
        public final dagger.hilt.android.internal.builders.a_2 b;

        public c_2(Set<String> viewModelKeys, dagger.hilt.android.internal.builders.a_2 builder) {
            this.a = viewModelKeys;
            this.b = builder;
        }
    }
}
