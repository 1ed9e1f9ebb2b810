// Stands in for the Amazon Pay SDK's charge manager under its shrunk name (a_2), which no registry serves:
// a(context) gives the manager, c(request, payUrl) starts a charge. Amazon Pay can't be reached here, so no
// charge starts: c raises an APayError and the payment stays unpaid.
package com.amazon.apay.hardened.manager;

import android.content.Context;
import com.amazon.apay.hardened.external.model.APayError;
import com.amazon.apay.hardened.external.model.APayRequestContext;

public final class a_2 {
    private static a_2 instance;

    private a_2() {
    }

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void c(APayRequestContext requestContext, String payUrl) throws APayError {
        throw new APayError(APayError.ErrorType.BROWSING_EXPERIENCE, "Amazon Pay is not available: no charge started for " + payUrl);
    }
}
