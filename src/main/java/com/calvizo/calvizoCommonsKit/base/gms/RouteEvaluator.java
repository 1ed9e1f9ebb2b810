/*
 * Animator evaluator for ZLatLng values. Each output coordinate comes from e0.j, given the end
 * coordinate, the start coordinate, the fraction and the start coordinate again.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.TypeEvaluator;

import androidx.appcompat.app.e0;

import com.zomato.commons.ZLatLng;

public class RouteEvaluator implements TypeEvaluator {
    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object obj, Object obj2) {
        // Start and end values must be ZLatLng, or the casts throw ClassCastException.
        ZLatLng zLatLng = (ZLatLng) obj;
        ZLatLng zLatLng2 = (ZLatLng) obj2;
        double d = zLatLng.latitude;
        return new ZLatLng(e0.j(zLatLng2.latitude, d, (double) f, d), e0.j(zLatLng2.longitude, zLatLng.longitude, (double) f, zLatLng.longitude));
    }
}
