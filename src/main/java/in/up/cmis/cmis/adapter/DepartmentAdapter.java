/*
 * Backs a dropdown or list of DepartmentModel entries, showing each entry's value text, and
 * filters them by a query. performFiltering matches the query against the full list on a worker
 * thread. publishResults then replaces mFilterList and notifies the view. All row counts and row
 * views come from mFilterList, so they change only after a result is published. An empty query
 * restores the full list.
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
import in.up.cmis.cmis.model.DepartmentModel;

import java.util.ArrayList;

public class DepartmentAdapter extends BaseAdapter implements Filterable {
    Context context;
    /**
     * The unfiltered source; it stays fixed for the adapter's life.
     */
    private final ArrayList<DepartmentModel> mOriginalList;
    /**
     * The list currently shown. It is public, so the chosen DepartmentModel can be read from it by
     * position.
     */
    public ArrayList<DepartmentModel> mFilterList;
    LayoutInflater inflter;

    public DepartmentAdapter(Context applicationContext, ArrayList<DepartmentModel> listItems) {
        this.context = applicationContext;
        this.mOriginalList = listItems;
        // The same list object goes into both fields, so at first the shown list is the original
        // list.
        this.mFilterList = listItems;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return mFilterList.size();
    }

    @Override
    public Filter getFilter() {
        // A fresh Filter is built on each call, and every one of them writes back into this
        // adapter.
        Filter filter = new Filter() {

            //Automatic on background thread
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                Log.e("charString ==== ", charString);
                ArrayList<DepartmentModel> shownList;
                if (charString.isEmpty()) {

                    // Only a local is set on this background thread; publishResults swaps the
                    // field on the UI thread.
                    shownList = mOriginalList;
                    Log.e("filter null", "coming..............");
                } else {
                    //Keep the items whose text contains the query, ignoring case
                    ArrayList<DepartmentModel> filteredList = new ArrayList<DepartmentModel>();
                    for (DepartmentModel androidVersion : mOriginalList) {
                        // The query "sales" keeps "Sales Office", because "sales office" contains
                        // "sales"; it drops "Accounts".
                        if(androidVersion.getValueText().toLowerCase().contains(charString.toLowerCase()) ||
                                androidVersion.getValueText().contains(charSequence)){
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
                mFilterList = (ArrayList<DepartmentModel>) filterResults.values;

                //Notify new Element to Adapter Class
                notifyDataSetChanged();
            }
        };

        return filter;
    }

    @Override
    public Object getItem(int i) {
        // Gives back the position as an Integer, not the DepartmentModel.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The row passed in is not reused; a new spinner_item view is inflated and filled from
        // mFilterList at position i.
        view = inflter.inflate(R.layout.spinner_item, viewGroup, false);
        TextView names = view.findViewById(R.id.name);
        names.setText(mFilterList.get(i).getValueText());
        return view;
    }
}
