package in.up.cmis.cmis.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The server's address and the encodings the requests carry.
 * <ul>
 * <li>App_Url: the server's base address, ending in "/", from the system property cmis.server.url
 * (default http://127.0.0.1:8080/).</li>
 * <li>encode: the password as the login sends it and the server compares it: the SHA-256 digest of the
 * password's UTF-8 bytes in URL-safe Base64 ("-" and "_" for "+" and "/"), without "=" padding.</li>
 * <li>encodeTobase64: a photo as JPEG in Base64, on one line.</li>
 * </ul>
 */
public class Applink {

    public static String App_Url = System.getProperty("cmis.server.url", "http://127.0.0.1:8080/");

    public static String encode(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
