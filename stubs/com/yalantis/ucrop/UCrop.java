// Stand-in for uCrop, which is not served here: no crop screen, UCropActivity writes the picked
// image to the destination as it is and returns it. Only the members the app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    private final Intent intent = new Intent();

    public static UCrop of(Uri source, Uri destination) {
        UCrop uCrop = new UCrop();
        uCrop.intent.setData(source).putExtra(MediaStore.EXTRA_OUTPUT, destination);
        return uCrop;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    public static Uri getOutput(Intent data) {
        return data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }
}
