// Stands in for rebound's SimpleSpringListener in the shrunk form its callers override: c when the spring moves, a when it rests.
package com.facebook.rebound;

public class SimpleSpringListener {

    public void c(c_2 spring) {
    }

    public void a() {
    }
}
