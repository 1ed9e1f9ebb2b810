// Stands in for the card SDK's selfie (KYC) screen, which no registry serves: no validation service is reached, so every selfie is refused and the screen closes with that response.
package com.pinelabs.pineperks.screens.activities;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import androidx.camera.core.ImageCapture;
import com.pinelabs.pineperks.model.PLKYCResponse;
import com.pinelabs.pineperks.utils.ResponseCodes;
import com.pinelabs.pineperks.utils.ResponseMessage;
import java.io.IOException;

public class SelfieValidationView extends Activity {

    private Uri capturedSelfie;
    private int secondPagerHeight;

    public static class PageChangeCallback {
        public final SelfieValidationView outer;

        public PageChangeCallback(SelfieValidationView outer) {
            this.outer = outer;
        }
    }

    public static class ClickListener {
        public final SelfieValidationView activity;

        public ClickListener(SelfieValidationView activity) {
            this.activity = activity;
        }
    }

    public static class ImageSavedCallback {
        public final SelfieValidationView selfieView;

        public ImageSavedCallback(SelfieValidationView selfieView) {
            this.selfieView = selfieView;
        }
    }

    /** Half the window's height, the room the second pager takes. */
    public static int computeSecondPagerHeight(SelfieValidationView view) {
        return view.getWindow() == null ? 0 : view.getWindow().getDecorView().getHeight() / 2;
    }

    public static void setSecondPagerHeight(SelfieValidationView view, int height) {
        view.secondPagerHeight = height;
    }

    public static Uri getCapturedSelfie(SelfieValidationView view) {
        return view.capturedSelfie;
    }

    /** Takes the picture that the capture has (none here: no camera runs) as the selfie. */
    public static void de(SelfieValidationView view, ImageCapture imageCapture, View clicked) {
        view.capturedSelfie = null;
    }

    /** No validation service: a missing selfie is an I/O failure, any other is refused. */
    public static void validateSelfie(SelfieValidationView view, Uri selfie) throws IOException {
        if (selfie == null) {
            throw new IOException("no selfie captured");
        }
        PLKYCResponse refused = new PLKYCResponse();
        refused.setResponseCode(ResponseCodes.SELFIE_VALIDATION_ERROR.getValue());
        refused.setResponseMessage(ResponseMessage.SELFIE_VALIDATION_ERROR.toString());
        sendResponse(view, refused);
    }

    /** The camera permission's answer: refused, the screen closes unvalidated; granted, nothing runs (no camera here). */
    public static void onPermissionResult(SelfieValidationView view, Boolean granted) {
        if (!Boolean.TRUE.equals(granted)) {
            view.setResult(RESULT_CANCELED);
            view.finish();
        }
    }

    public static void sendResponse(SelfieValidationView view, PLKYCResponse response) {
        view.setResult(RESULT_CANCELED);
        view.finish();
    }
}
