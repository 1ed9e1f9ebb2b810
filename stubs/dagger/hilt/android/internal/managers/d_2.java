// Stand-in for Hilt's shrunk ApplicationComponentManager: makes the component once and hands it out.
package dagger.hilt.android.internal.managers;

public final class d_2 implements dagger.hilt.internal.b_2 {
    private final e_2 supplier;
    private final Object lock = new Object();
    private volatile Object component;

    public d_2(e_2 supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object bb() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = supplier.a();
                }
            }
        }
        return component;
    }
}
