// Stands in for rebound's spring system under its shrunk name (d() makes one, b() a spring in it); rebound's SpringSystem runs it.
package com.facebook.rebound;

public final class f_2 {

    private final SpringSystem system;

    private f_2(SpringSystem system) {
        this.system = system;
    }

    public static f_2 d() {
        return new f_2(SpringSystem.create());
    }

    public c_2 b() {
        return new c_2(system.createSpring());
    }
}
