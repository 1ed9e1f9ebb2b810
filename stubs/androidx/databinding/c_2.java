// Stand-in for a shrunk holder of the data-binding mapper that DataBindingUtil looks bindings up in.
package androidx.databinding;

public final class c_2 {

    private c_2() {
    }

    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();
}
