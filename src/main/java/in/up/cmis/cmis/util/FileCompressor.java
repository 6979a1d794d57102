/*
 * Writes a downscaled JPEG copy of an image file in two decoding passes. The first pass reads only
 * the width and height, a power-of-two sample size is chosen from them, and the second pass
 * decodes the pixels at that reduced size. The bitmap then goes into the app's external pictures
 * folder, or into its cache folder when that folder is unavailable.
 */
package in.up.cmis.cmis.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a smaller JPEG copy of a camera photo: its longer side at most MAX_SIDE pixels, at QUALITY.
 */
public class FileCompressor {

    private static final int MAX_SIDE = 1024;
    private static final int QUALITY = 75;

    private final Context context;

    public FileCompressor(Context context) {
        this.context = context;
    }

    public File compressToFile(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(imageFile)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // The sample size doubles until the longer side fits. For a 4000x3000 photo: 4000/1 and
        // 4000/2 are over 1024, and 4000/4 = 1000 is not, so the decode uses inSampleSize 4.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (FileInputStream in = new FileInputStream(imageFile)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // decodeStream returns null when the file does not hold a decodable image, and this turns
        // that case into an IOException.
        if (bitmap == null) {
            throw new IOException("Cannot decode " + imageFile);
        }

        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The name is the input's name with a prefix, so compressing the same file again
        // overwrites the earlier copy.
        File compressed = new File(dir != null ? dir : context.getCacheDir(), "compressed_" + imageFile.getName());
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            // Recycled in finally so the pixel memory is released whether or not the write
            // succeeded.
            bitmap.recycle();
        }
        return compressed;
    }
}
