/*
 * Passes its argument, cast to String, to AppsFlyer as the customer user id and returns Unit; a
 * non-String throws ClassCastException.
 */
package com.application.zomato.app;

import com.appsflyer.AppsFlyerLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomerIdSetter implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object o) {
        String customerId = (String) o;
        AppsFlyerLib.getInstance().setCustomerUserId(customerId);
        return Unit.INSTANCE;
    }
}
