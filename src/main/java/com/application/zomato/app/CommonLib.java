package com.application.zomato.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.application.zomato.login.ZomatoActivity;
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager;
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadRecord;
import com.zomato.zdatakit.userModals.UploadObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public final class CommonLib {

    private CommonLib() {
    }

    /**
     * True when the running application is built debuggable.
     */
    public static boolean isDebugBuild() {
        return (ZomatoApp.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * True once a login stored the user's id.
     */
    public static boolean isLoggedIn() {
        return com.zomato.ui.android.utils.CommonLib.isUserLoggedIn();
    }

    public static boolean isUserLoggedIn() {
        return isLoggedIn();
    }

    /**
     * Opens the login screen from [activity]; [source] tells it who asked, and [extras] come back
     * in its result. The flag is taken as callers pass it and not read.
     */
    public static void openLogin(boolean flag, Activity activity, String source, Bundle extras) {
        if (activity == null) {
            return;
        }
        Intent intent = ZomatoActivity.getLoginIntent(activity, source);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /**
     * Queues [uploadObject] (a review and its photos) for upload: it is serialized into [record],
     * which joins the upload manager's queue.
     */
    public static void saveUploadObject(UploadObject uploadObject, UploadRecord record) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(uploadObject);
        }
        record.setData(bytes.toByteArray());
        UploadManager.getInstance().queueUpload(record, uploadObject);
    }
}
