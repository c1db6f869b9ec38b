/*
 * Builds the intents a file chooser needs. It can make an ACTION_CHOOSER intent that wraps a main
 * intent together with extra initial intents. It also makes explicit pick intents for each
 * installed picker, a camera capture intent that writes to a new file under the public Pictures
 * directory, and an openable GET_CONTENT intent. The picker and GET_CONTENT intents both take
 * their MIME type from getMimeType, so set mimeTypes before calling them. The camera intent stores
 * the new photo path through MainActivity's companion, so that state is shared with the activity.
 */
package app.chooser;

import android.support.v4.content.ContextCompat;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.eldario.allsocialmedia.R;
import com.eldario.allsocialmedia.app.ApplicationSelectorReceiver;
import com.eldario.allsocialmedia.view.main.MainActivity;

import kotlin.text.StringsKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ChooserIntentFactory {

    /**
     * Used for the package manager, the chooser title string and the pending broadcast.
     */
    public final Context context;

    public String[] mimeTypes = new String[0];

    public ChooserIntentFactory(Context context) {
        this.context = context;
    }

    /**
     * The chosen target is reported back as a broadcast to ApplicationSelectorReceiver through the
     * IntentSender extra; arrListIntents are shown beside the apps that resolve mainIntent.
     */
    public final Intent createChooserIntent(Intent mainIntent, ArrayList<Intent> arrListIntents) {
        Intent intent = new Intent(context, ApplicationSelectorReceiver.class);
        // Request code 0 and the same explicit intent mean every call gets the same pending
        // broadcast, updated in place by FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The array is sized to the list so toArray fills this exact array; an empty list yields
        // an empty initial-intents array.
        Intent[] extraIntents = new Intent[arrListIntents.size()];
        arrListIntents.toArray(extraIntents);
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        String title = context.getString(R.string.title_file_chooser);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, title);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, mainIntent);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        chooserIntent.putExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER,
                pendingIntent.getIntentSender());
        return chooserIntent;
    }

    /**
     * Returns one explicit copy of a generic ACTION_PICK intent per resolved activity, so each
     * picker shows as its own entry; the list is empty when nothing resolves.
     */
    public final ArrayList<Intent> queryPickerIntents() {
        ArrayList<Intent> arrListPickIntents = new ArrayList<>();
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType(getMimeType());
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activityList = packageManager.queryIntentActivities(pickIntent, 0);
        if (activityList != null) {
            for (ResolveInfo res : activityList) {
                // Contacts, music, agenda and memo pickers are left out
                boolean isNotUnwantedIntent =
                        !StringsKt.contains(res.activityInfo.name, ".contacts.", false) &&
                                !StringsKt.contains(res.activityInfo.name, ".music.", false) &&
                                !StringsKt.contains(res.activityInfo.name, ".agenda.", false) &&
                                !StringsKt.contains(res.activityInfo.name, ".memo.", false);

                // Matching is case-sensitive, so an activity named with ".Contacts." instead of
                // ".contacts." is still kept.
                if (isNotUnwantedIntent) {
                    // Copying pickIntent keeps its action and MIME type; component and package
                    // then pin the copy to this one activity.
                    Intent intent = new Intent(pickIntent);
                    intent.setComponent(new ComponentName(res.activityInfo.packageName,
                            res.activityInfo.name));
                    intent.setPackage(res.activityInfo.packageName);
                    arrListPickIntents.add(intent);
                }
            }
        }
        return arrListPickIntents;
    }

    // Returns null when a camera app exists but the image file couldn't be created
    public final Intent createCameraIntent() {
        // If no camera app resolves, the bare capture intent is returned without an output file.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (camera.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = createImageFile();
            camera.putExtra("PhotoPath", MainActivity.Companion.getPhotoPath());

            if (photoFile != null) {
                // Stored with a "file:" prefix, for example "file:" followed by the absolute path
                // of the new .jpg.
                MainActivity.Companion.setPhotoPath("file:" + photoFile.getAbsolutePath());
                camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                camera = null;
            }
        }
        return camera;
    }

    public final Intent createGetContentIntent() {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        getContentIntent.setType(getMimeType());
        return getContentIntent;
    }

    // Returns null when the file can't be created
    public final File createImageFile() {
        // Creates a uniquely named .jpg in the Pictures/AllSocialNetworks directory; any
        // exception, including a failed mkdirs that makes createTempFile throw, leaves the result
        // null.
        File file = null;
        try {
            // Pattern gives 8 date digits, an underscore and 6 time digits; createTempFile then
            // adds random digits after the trailing "_" of the prefix.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                    .format(new Date());
            String imageFileName = "IMG_" + timeStamp + "_";
            File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "AllSocialNetworks");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            file = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (Exception e) {
        }

        return file;
    }

    public final String getMimeType() {
        String mimeType = mimeTypes.length > 0
                ? mimeTypes[0] == null || StringsKt.isBlank(mimeTypes[0]) ? "*/*"
                : mimeTypes[0]
                : "*/*";

        if (StringsKt.contains(mimeType, "image", true)) {
            mimeType = "image/*";
        }

        return mimeType;
    }
}
