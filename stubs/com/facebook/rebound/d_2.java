// Stands in for rebound's spring config under its shrunk name: a(tension, friction) in Origami units.
package com.facebook.rebound;

public final class d_2 {

    public final SpringConfig config;

    private d_2(SpringConfig config) {
        this.config = config;
    }

    public static d_2 a(double tension, double friction) {
        return new d_2(SpringConfig.fromOrigamiTensionAndFriction(tension, friction));
    }
}
