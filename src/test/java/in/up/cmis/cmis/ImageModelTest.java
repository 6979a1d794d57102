/*
 * Checks that an ImageModel list survives a round trip: written into a Bundle, flattened into a
 * Parcel and read back. The test builds the model with a bitmap but checks only the name and path
 * afterwards.
 */
package in.up.cmis.cmis;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;

import in.up.cmis.cmis.model.ImageModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The photo list both entry screens hand to the photo viewer in its arguments. */
@RunWith(RobolectricTestRunner.class)
public class ImageModelTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theViewersPhotoListCanBeParcelledAsWhenTheScreenIsLeft() {
        ArrayList<ImageModel> list = new ArrayList<>();
        list.add(new ImageModel("फोटो 1", "01-04-2024", "26.85", "80.95", "/photo1.jpg", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        // Rewinds the parcel so readBundle starts at the data just written.
        parcel.setDataPosition(0);
        ImageModel back = ((ArrayList<ImageModel>) parcel.readBundle(getClass().getClassLoader()).getSerializable("list")).get(0);
        assertEquals("फोटो 1", back.getPhotoName());
        assertEquals("/photo1.jpg", back.getPhotoUrl());
    }
}
