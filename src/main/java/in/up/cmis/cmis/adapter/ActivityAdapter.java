/*
 * Shows ActivityResult items as rows of their heading text and narrows them by a typed query. The
 * Filter from getFilter builds the shown list off the UI thread and then swaps it into mFilterList
 * on the UI thread. getCount and getView both read mFilterList, so the adapter's size and rows
 * follow the last published query. An empty query brings back the full list given to the
 * constructor.
 */
package in.up.cmis.cmis.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import in.up.cmis.cmis.R;
import in.up.cmis.cmis.model.ActivityResult;

import java.util.ArrayList;

public class ActivityAdapter extends BaseAdapter implements Filterable {
    Context context;
    /**
     * The full list, never replaced; every query is matched against it.
     */
    private final ArrayList<ActivityResult> mOriginalList;
    /**
     * The list being shown. It is public, so other code can read the model at a position from it.
     */
    public ArrayList<ActivityResult> mFilterList;
    LayoutInflater inflter;

    public ActivityAdapter(Context applicationContext, ArrayList<ActivityResult> listItems) {
        this.context = applicationContext;
        // Both fields take the caller's list object itself, not a copy, so until a non-empty query
        // is published the adapter reads that same list.
        this.mOriginalList = listItems;
        this.mFilterList = listItems;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return mFilterList.size();
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new Filter; all of them read mOriginalList and write mFilterList of
        // this adapter.
        Filter filter = new Filter() {

            //Automatic on background thread
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                Log.e("charString ==== ", charString);
                ArrayList<ActivityResult> shownList;
                if (charString.isEmpty()) {

                    // Only a local is set on this background thread; publishResults swaps the
                    // field on the UI thread.
                    shownList = mOriginalList;
                    Log.e("filter null", "coming..............");
                } else {
                    //Keep the items whose heading contains the query, ignoring case
                    ArrayList<ActivityResult> filteredList = new ArrayList<ActivityResult>();
                    for (ActivityResult androidVersion : mOriginalList) {
                        // For example, the query "Road" keeps the heading "Rural road works",
                        // because "rural road works" contains "road".
                        if(androidVersion.getactivityheading_v().toLowerCase().contains(charString.toLowerCase()) ||
                                androidVersion.getactivityheading_v().contains(charSequence)){
                            filteredList.add(androidVersion);
                        }
                    }

                    shownList = filteredList;
                }

                //Hand the filtered list over to publishResults
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = shownList;

                return filterResults;
            }

            //Automatic on UI Thread
            @Override
            public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                //The values already hold the filtered list
                mFilterList = (ArrayList<ActivityResult>) filterResults.values;

                //Notify new Element to Adapter Class
                notifyDataSetChanged();
            }
        };

        return filter;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, rather than the ActivityResult at that
        // position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new spinner_item row and sets its name text from the filtered list
        // at position i.
        view = inflter.inflate(R.layout.spinner_item, viewGroup, false);
        TextView names = view.findViewById(R.id.name);
        names.setText(mFilterList.get(i).getactivityheading_v());
        return view;
    }
}
