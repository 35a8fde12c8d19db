/*
 * Lets the user pick an image from a gallery app or take one with a camera app, then decodes it
 * downsampled to a requested size and turns it upright. getPickImageIntent builds a chooser whose
 * capture intents write to a fixed file in the external cache. getImageFromResult treats a result
 * with no data URI, or one equal to that file's URI, as a camera shot, and treats any other URI as
 * a gallery pick. Decoding reads the bounds first, picks a power-of-two sample size, then decodes
 * with the configured pixel format. Rotation comes from EXIF for camera shots and from the
 * MediaStore orientation column for gallery picks, and loadImageFromResultAsync runs the same path
 * off the calling thread.
 */
package com.melnonix.sttm.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class BitmapPicker {

    public static final String TAG = "BitmapPicker";

    private static final String TEMP_IMAGE_NAME = "tempImage";

    static BitmapPicker bitmapPicker;

    private Context mContext;
    /**
     * Bitmap decode format. For resolution map set {@link Bitmap.Config#ALPHA_8}, it will decrease required memory
     * for example:
     * 480x800 and {@link Bitmap.Config#ARGB_8888} required 1_5Mb
     * same resolution and {@link Bitmap.Config#ALPHA_8} required only 366Kb
     */
    private Bitmap.Config mConfig;

    /**
     * Returns the bitmapPicker field when it is set; otherwise it builds a new picker for the
     * given context, and this method does not store that picker in the field.
     */
    public static BitmapPicker getInstance(Context context) {
        return bitmapPicker == null ? new BitmapPicker(context) : bitmapPicker;
    }

    public BitmapPicker(final Context context) {
        mContext = context;
        mConfig = Bitmap.Config.ARGB_8888;
    }

    /**
     * Set desired color format
     */
    public void setFormat(Bitmap.Config format) {
        // Takes effect on the next decode, since decodeSampledBitmap copies mConfig into
        // inPreferredConfig on every call.
        mConfig = format;
    }

    public void loadImageFromResultAsync(final Intent data, final int reqWidth, final int reqHeight, final ImageView imageView) {
        // Decoding runs on a new thread, and the result is posted to the view so that
        // setImageBitmap runs on the thread that owns the view; the posted bitmap is null when
        // decoding fails.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getImageFromResult(data, reqWidth, reqHeight);
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }


    public Bitmap getImageFromResult(Intent data, final int reqWidth, final int reqHeight) {
        File imageFile = getTempFile(mContext);
        Uri selectedImage;
        // Starts as camera so that a result with no Intent, or with no data URI, falls back to the
        // temp file that the capture intent wrote to.
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            Uri filePath = data.getData();
            // A data URI equal to the temp file's URI also counts as a camera shot; any other URI
            // is read as a gallery item.
            isCamera = filePath.equals(Uri.fromFile(imageFile));
        }

        if (isCamera) {     /** CAMERA **/
            selectedImage = Uri.fromFile(imageFile);
        } else {            /** ALBUM **/
            selectedImage = data.getData();
        }
        // Rotation is looked up on the same URI after decoding, and rotate passes a null bitmap
        // through unchanged, so a failed decode returns null.
        return rotate(decodeSampledBitmap(selectedImage, reqWidth, reqHeight), getRotation(mContext, selectedImage, isCamera));
    }

    public Bitmap decodeSampledBitmap(Uri selectedImage, int reqWidth, int reqHeight) {
        Log.d(TAG, "Uri:" + selectedImage.toString() + " reqWidth:" + reqWidth + " reqHeight" + reqHeight);

        AssetFileDescriptor fileDescriptor = null;
        try {
            // Returns null below when the URI cannot be opened for reading.
            fileDescriptor = mContext.getContentResolver().openAssetFileDescriptor(selectedImage, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = mConfig;
        // The second pass decodes each side at 1/inSampleSize in the configured format; null here
        // means the stream could not be decoded as an image.
        Bitmap bitmapResult = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
        if (bitmapResult == null) {
            return null;
        }

        Log.d(TAG, "options.inSampleSize:" + options.inSampleSize +
                " bitmapResult.getWidth() = " + bitmapResult.getWidth() +
                " bitmapResult.getHeight() = " + bitmapResult.getHeight() +
                " bitmapResult.getByteCount() = " + bitmapResult.getByteCount() / 1024);
        return bitmapResult;
    }

    /**
     * Returns the largest power of two that still leaves both half-sides above the request. For
     * example, a 4000x3000 image asked for 800x600 has halves 2000 and 1500. The loop passes at 1,
     * and at 2 (1000 > 800 and 750 > 600), then stops at 4 because 375 is not above 600, giving a
     * decode of about 1000x750.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image no larger than the request on both sides keeps sample size 1, and the loop
        // stops as soon as either half-side would fall to the request or below.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }


        return inSampleSize;
    }

    public static void logMemory() {
        // totalMemory is divided by 1024, so the log shows kilobytes.
        String message = String.format("Total memory = %s", (int) (Runtime.getRuntime().totalMemory() / 1024L));
        Log.d(TAG, message);
    }

    /**
     * Returns null when no installed activity handles either the pick or the capture intent.
     */
    public static Intent getPickImageIntent(Context context) {
        Intent chooserIntent = null;

        List<Intent> intentList = new ArrayList<>();

        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra("return-data", true);
        // EXTRA_OUTPUT points the camera app at the same temp file that getImageFromResult later
        // compares the result URI against.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getTempFile(context)));

        intentList = addIntentsToList(context, intentList, pickIntent);
        intentList = addIntentsToList(context, intentList, takePhotoIntent);

        if (intentList.size() > 0) {
            // The last collected intent becomes the chooser's main entry, and it is a capture
            // target whenever any camera app resolved. The remaining intents are offered as
            // initial intents, so each handler appears once.
            chooserIntent = Intent.createChooser(intentList.remove(intentList.size() - 1), "Select Photo");
            Intent[] arrayExtra = intentList.toArray(new Intent[]{});
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayExtra);
        }

        return chooserIntent;
    }

    /**
     * Adds one copy of the intent per resolving activity, each pinned to that activity's package,
     * and returns the same list it was given.
     */
    private static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent targetedIntent = new Intent(intent);
            targetedIntent.setPackage(packageName);
            list.add(targetedIntent);
            Log.d(TAG, "Intent: " + intent.getAction() + " package: " + packageName);
        }
        return list;
    }

    private static File getTempFile(Context context) {
        // Every call yields the same path, which is what lets a camera result be recognized by its
        // URI; mkdirs ensures the cache directory exists before a camera app writes into it.
        File file = new File(context.getExternalCacheDir(), TEMP_IMAGE_NAME);
        file.getParentFile().mkdirs();
        return file;
    }

    private static int getRotation(Context context, Uri imageUri, boolean isCamera) {
        int rotation;
        if (isCamera) {
            rotation = getRotationFromCamera(context, imageUri);
        } else {
            rotation = getRotationFromGallery(context, imageUri);
        }
        Log.d(TAG, "Image rotation: " + rotation);
        return rotation;
    }

    private static int getRotationFromCamera(Context context, Uri imageFile) {
        int rotate = 0;
        try {
            context.getContentResolver().notifyChange(imageFile, null);
            // EXIF is read from the URI's path, so this works only for file URIs such as the temp
            // file; any failure lands in the catch and leaves 0.
            ExifInterface exif = new android.media.ExifInterface(imageFile.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

            // Only the three rotate orientations map to degrees; normal, flipped, transposed or
            // missing orientation all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;

    }

    /**
     * The MediaStore ORIENTATION column already holds degrees. Returns 0 when the query returns
     * null, no row or no orientation column.
     */
    public static int getRotationFromGallery(Context context, Uri imageUri) {
        String[] imageColumns = {MediaStore.Images.Media.ORIENTATION};
        String imageOrderBy = null;
        Cursor cursor = context.getContentResolver().query(imageUri, imageColumns, null, null, imageOrderBy);
        if (cursor == null) {
            return 0;
        }
        boolean hasRow = cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(imageColumns[0]);
        int rotation = (hasRow && columnIndex != -1) ? cursor.getInt(columnIndex) : 0;
        cursor.close();
        return rotation;
    }

    /**
     * Rotation 0, or no bitmap, returns the same bitmap. Any other value returns a new filtered
     * copy whose width and height swap for 90 and 270.
     */
    private static Bitmap rotate(Bitmap bitmap, int rotation) {
        if (rotation != 0 && bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }


}
