/*
 * Describes one photo through five strings, photoName, photoTime, photoLat, photoLng and photoUrl,
 * plus an optional in-memory Bitmap. The six-argument constructor fills every field at once, while
 * the no-argument constructor leaves all of them null for setters to fill.
 */
package in.up.cmis.cmis.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * The class is Serializable, but Bitmap does not implement Serializable, so bitmap is transient: a
 * serialized copy keeps every other field and has a null bitmap.
 */
public class ImageModel implements Serializable {

    transient Bitmap bitmap;
    public ImageModel() {
    }

    /**
     * The first five parameters are all Strings, so swapping photoLat and photoLng, or any other
     * two of them, still compiles and stores the values in the wrong fields.
     */
    public ImageModel(String photoName, String photoTime, String photoLat, String photoLng,String photoUrl,Bitmap bitmap) {
        this.photoName = photoName;
        this.photoTime = photoTime;
        this.photoLat = photoLat;
        this.photoLng = photoLng;
        this.photoUrl =photoUrl;
        this.bitmap =bitmap;
    }

    String photoName;
    String photoTime;
    String photoLat;
    String photoLng;
    String photoUrl;

    /**
     * Returns null when no bitmap was passed or set, as well as after deserialization, so callers
     * must be ready for that.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPhotoLat() {
        return photoLat;
    }

    public String getPhotoLng() {
        return photoLng;
    }

    public String getPhotoName() {
        return photoName;
    }

    public String getPhotoTime() {
        return photoTime;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPhotoLat(String photoLat) {
        this.photoLat = photoLat;
    }

    public void setPhotoLng(String photoLng) {
        this.photoLng = photoLng;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public void setPhotoTime(String photoTime) {
        this.photoTime = photoTime;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
