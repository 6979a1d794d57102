/*
 * Pages through ImageModel entries one per page, showing each bitmap in a zoomable PhotoView with
 * its photo name. instantiateItem inflates and attaches a page and returns that page view as its
 * key. destroyItem and isViewFromObject cast the key back to LinearLayout, so the root view of
 * image_item must be a LinearLayout or those casts fail.
 */
package in.up.cmis.cmis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import in.up.cmis.cmis.R;
import in.up.cmis.cmis.model.ImageModel;

import java.util.ArrayList;

public class ImageViewPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;
    /**
     * The pages in order; getCount and instantiateItem read it by position.
     */
    ArrayList<ImageModel> bitmaps;

    public ImageViewPagerAdapter(Context context, ArrayList<ImageModel> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = layoutInflater.inflate(R.layout.image_item, container, false);

        PhotoView imageView = itemView.findViewById(R.id.imageView);
        TextView namePhoto = itemView.findViewById(R.id.txtPhotoName);

        ImageModel imageModel = bitmaps.get(position);

        imageView.setImageBitmap(imageModel.getBitmap());
        namePhoto.setText(imageModel.getPhotoName());
        // Under the PagerAdapter contract, the adapter adds the page to the container itself here.
        container.addView(itemView);

        //listening to image click
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is shown counting from one, so tapping the first page reads "you
                // clicked image 1".
                Toast.makeText(context, "you clicked image " + (position + 1), Toast.LENGTH_LONG).show();
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This is an identity check, since the key from instantiateItem is the page view itself.
        return view == ((LinearLayout) object);
    }
}
