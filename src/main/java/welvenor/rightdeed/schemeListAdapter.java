/*
 * Binds five parallel string lists into rows of the property_list_container layout, one row per
 * index. getItemCount uses only titleList, so the other four lists must be at least as long;
 * otherwise binding a row throws IndexOutOfBoundsException.
 */
package welvenor.rightdeed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class schemeListAdapter extends RecyclerView.Adapter<schemeListAdapter.MyViewHolder> {

    private List<String> titleList, areaList, priceRangeList, bedList, bathList;

    /**
     * The caller's lists are kept by reference, so later changes to them appear once the caller
     * notifies the adapter.
     */
    public schemeListAdapter(List<String> titleList, List<String> areaList, List<String> priceRangeList, List<String> bedList, List<String> bathList) {
        this.titleList = titleList;
        this.areaList = areaList;
        this.priceRangeList = priceRangeList;
        this.bedList = bedList;
        this.bathList = bathList;

    }

    @Override
    public int getItemCount() {
        return titleList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // Row i takes element i of each list.
        myViewHolder.title.setText(titleList.get(i));
        myViewHolder.area.setText(areaList.get(i));
        myViewHolder.priceRange.setText(priceRangeList.get(i));
        myViewHolder.bed.setText(bedList.get(i));
        myViewHolder.bath.setText(bathList.get(i));

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.property_list_container,viewGroup,false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, area, priceRange, bed, bath;
        public ImageView image, image2;

        /**
         * The five text views are looked up once for each inflated row, so binding only has to set
         * their text.
         */
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_prpertyTitle);
            area = view.findViewById(R.id.item_propertyArea);
            priceRange = view.findViewById(R.id.item_propertyPrice);
            bed = view.findViewById(R.id.item_Bed);
            bath = view.findViewById(R.id.item_Bath);
        }


    }

}
