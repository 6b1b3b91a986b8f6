/*
 * Lets an activity obtain an image from the camera or the gallery and turn it into Base64 text.
 * showGallery starts one of two for-result flows. In onActivityResult the caller tells them apart
 * by request code and passes the MediaStore Uri to getPath: the static fileUri after the camera,
 * or the intent data after the gallery. The caller can then encode a Bitmap with convert. fileUri
 * is overwritten on every camera launch, so it must be read before another photo is requested.
 */
package galrevio.haretna.store.Utilities.camera;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import galrevio.haretna.store.R;

/**
 * Picks an image from the camera or the gallery. The result comes back to the activity's
 * onActivityResult: request 1888 with the photo written to fileUri, or request 100 with the
 * picked image's Uri in the intent data.
 */
public class Camera {

    /**
     * The two codes must differ from each other and from any other request code the same activity
     * uses.
     */
    public static final int CAMERA_REQUEST_CODE = 1888;
    public static final int GALLERY_REQUEST_CODE = 100;

    /**
     * Where the camera writes the last photo asked for.
     */
    public static Uri fileUri;

    /**
     * Asks the user for camera or gallery and starts the chosen one for a result.
     */
    public static void showGallery(final Activity activity) {
        CharSequence[] items = {activity.getString(R.string.camera), activity.getString(R.string.gallery)};
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the camera entry, as ordered in items; any other index opens
                        // the gallery.
                        if (which == 0)
                            openCamera(activity);
                        else
                            openGallery(activity);
                    }
                })
                .show();
    }

    private static void openCamera(Activity activity) {
        // English digits keep the file name the same whatever the app language.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        // The photo gets a MediaStore entry: the camera app may be handed its content Uri (a file
        // Uri may not leave the app), and getPath reads the file path back from it.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + timeStamp + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the store makes the file itself, in this folder of the storage.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + Config.IMAGE_DIRECTORY_NAME);
        } else {
            // Config.IMAGE_DIRECTORY_NAME holds a slash, so mkdirs makes both folder levels.
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    Config.IMAGE_DIRECTORY_NAME);
            // mkdirs returns false when the folders already exist; the result is not needed, since
            // an existing folder serves.
            directory.mkdirs();
            values.put(MediaStore.Images.Media.DATA, new File(directory, "IMG_" + timeStamp + ".jpg").getAbsolutePath());
        }
        // The Uri of a new, still empty MediaStore row, into which the camera app writes the JPEG.
        fileUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full photo there and returns no image in the
        // result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private static void openGallery(Activity activity) {
        // A MediaStore Uri, so the callers can read the file path from its DATA column.
        Intent intent = new Intent(Intent.ACTION_PICK);
        // ACTION_PICK on the images collection returns the chosen row's content Uri.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    /**
     * The file path of a MediaStore image Uri, from its DATA column.
     */
    public static String getPath(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        // Assumes the Uri names one existing row, as both flows here give.
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(projection[0]));
        cursor.close();
        return path;
    }

    /**
     * The image as JPEG in Base64 (one line), or "" when it can't be converted (e.g. a null
     * bitmap from a file that did not decode).
     */
    public static String convert(Bitmap bitmap) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality is 90 of 100. NO_WRAP below leaves out the line breaks that Base64.DEFAULT
            // adds every 76 characters.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
