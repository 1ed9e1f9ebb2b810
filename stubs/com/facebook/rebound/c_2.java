// Stands in for rebound's spring under its shrunk name: e sets the end value, d the config, b the overshoot
// clamping, a adds a listener; d.a is the current value. Rebound's Spring does the physics.
package com.facebook.rebound;

public final class c_2 {

    /** The spring's current state; a is its value. */
    public static final class State {
        public double a;
    }

    public final Spring spring;
    public boolean b;
    public final State d = new State();

    c_2(Spring spring) {
        this.spring = spring;
        d.a = spring.getCurrentValue();
    }

    public c_2 e(double endValue) {
        spring.setEndValue(endValue);
        return this;
    }

    /** The current value. */
    public double c() {
        return spring.getCurrentValue();
    }

    public c_2 d(d_2 config) {
        spring.setSpringConfig(config.config);
        return this;
    }

    /** Adds the listener: c on each step of the spring, a when it comes to rest. */
    public c_2 a(final SimpleSpringListener listener) {
        spring.setOvershootClampingEnabled(b);
        spring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(Spring s) {
                d.a = s.getCurrentValue();
                listener.c(c_2.this);
            }

            @Override
            public void onSpringAtRest(Spring s) {
                listener.a();
            }

            @Override
            public void onSpringActivate(Spring s) {
            }

            @Override
            public void onSpringEndStateChange(Spring s) {
            }
        });
        return this;
    }
}
