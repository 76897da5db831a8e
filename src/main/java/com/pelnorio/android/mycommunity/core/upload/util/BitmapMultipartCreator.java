/*
 * Turns an image file into a JPEG multipart form part. The file's dimensions are read first, then
 * the image is decoded downsampled by a power of two. The result is recompressed and wrapped with
 * the given form field name and the file's own name.
 */
package com.pelnorio.android.mycommunity.core.upload.util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.MultipartBody.Part;
import okhttp3.RequestBody;

import static java.lang.Math.ceil;
import static java.lang.Math.log;
import static java.lang.Math.max;
import static java.lang.Math.pow;

/**
 * Utility to create a {@link MultipartBody.Part} from File.
 */
public class BitmapMultipartCreator {

    public Part createPart(File file, String dataTitle) {
        Bitmap bitmap = decodeScaledBitmap(file);
        return compressToPart(file, bitmap, dataTitle);
    }

    private static Bitmap decodeScaledBitmap(File file) {
        Options options = readImageBounds(file);

        return decodeSampled(file, calculateSampleSize(options.outWidth, options.outHeight));
    }

    private static Options readImageBounds(File file) {
        Options options = new Options();
        // Reads only width and height without allocating pixels, so the sample size can be chosen
        // before the full decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options;
    }

    private static Bitmap decodeSampled(File file, int sampleSize) {
        Options options = new Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    private static int calculateSampleSize(int width, int height) {
        final int maxWidthOrHeight = max(height, width);
        final int targetDimension = 1024;

        if (maxWidthOrHeight <= targetDimension) {
            return 1;
        }

        int normalizer = 1;
        double reduction = 0.5d;
        // Counts how many halvings bring the larger side to 1024 or below. Example: 4000 px gives
        // log(1024/4000)/log(0.5) ≈ 1.97, rounded up to 2, so the sample size is 4 and the decoded
        // side is 1000 px; exactly 2048 px needs 1 halving, giving size 2.
        int neededReductions = (int) ceil((log(targetDimension / (double) maxWidthOrHeight) / log(reduction)));
        return normalizer * (int) pow(2, neededReductions);
    }

    private static Part compressToPart(File file, Bitmap bitmap, String dataTitle) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            int quality = 85;
            // Re-encodes as JPEG at quality 85 whatever the source format, matching the image/jpeg
            // media type below.
            bitmap.compress(CompressFormat.JPEG, quality, byteArrayOutputStream);

            MediaType mediaType = MediaType.parse("image/jpeg");
            RequestBody requestBody = RequestBody.create(mediaType, byteArrayOutputStream.toByteArray());
            return Part.createFormData(dataTitle, file.getName(), requestBody);
        } finally {
            // Recycling in finally frees the bitmap's pixels once the bytes are copied, whether or
            // not compression succeeded.
            bitmap.recycle();
        }
    }

}
