/*
 * Shows a list of photos as swipeable pages: onCreateView inflates the dialog layout and gives its
 * ViewPager an adapter built from the list stored in the arguments.
 */
package in.up.cmis.cmis.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import in.up.cmis.cmis.R;
import in.up.cmis.cmis.adapter.ImageViewPagerAdapter;
import in.up.cmis.cmis.model.ImageModel;

import java.util.ArrayList;

/**
 * Dialog that pages through the photos passed in the "list" argument (an ArrayList of ImageModel).
 */
public class ImageViewFragment extends DialogFragment {

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_view, container, false);
        // requireArguments throws IllegalStateException if no arguments were set, so the caller
        // must store the list under the key "list" before showing the dialog.
        ArrayList<ImageModel> list = (ArrayList<ImageModel>) requireArguments().getSerializable("list");
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new ImageViewPagerAdapter(requireContext(), list));
        return view;
    }
}
