// Stands in for the shrunk holder (c_2) of DataBindingUtil's mapper: a is the app's merged DataBinderMapperImpl.
package androidx.databinding;

public final class c_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private c_2() {
    }
}
