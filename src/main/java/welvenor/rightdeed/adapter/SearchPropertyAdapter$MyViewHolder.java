package welvenor.rightdeed.adapter;

import android.app.ActivityOptions;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import welvenor.rightdeed.EnglishNumberToWords;
import welvenor.rightdeed.PropertyDetailActivity;
import welvenor.rightdeed.R;
import welvenor.rightdeed.TinyDB;

/**
 * Holds one row's views. Several lookups write into adapter fields instead of holder fields, so
 * those always point at the newest holder's views.
 */
public class SearchPropertyAdapter$MyViewHolder
extends RecyclerView.ViewHolder
implements View.OnClickListener {
    public TextView area;
    public TextView areaType;
    public TextView bath;
    public TextView bed;
    public ImageView fav;
    public TextView priceFull;
    public ImageView image;
    public TextView status;
    public TextView headingTextProject;
    public TextView typeTextProject;
    public TextView commercialAreaQuantity;
    public TextView residentialAreaQuantity;
    public ImageView agencyLogo;
    public TextView address;
    public RelativeLayout viewBackground;
    public RelativeLayout viewForeground;
    public ImageView share;
    final SearchPropertyAdapter adapter;
    public ImageView youtube_img;
    public TextView title;
    // The project and listing blocks of this row, toggled when it binds.
    ConstraintLayout projectPropertyConstraint;
    ConstraintLayout recentPropertyRelativeLayout;

    public SearchPropertyAdapter$MyViewHolder(SearchPropertyAdapter searchPropertyAdapter, View view) {
        super(view);
        this.adapter = searchPropertyAdapter;
        this.title = (TextView)view.findViewById(R.id.old_price);
        // These four go onto the adapter, so each new holder overwrites the previous holder's
        // references.
        searchPropertyAdapter.editText = (TextView)view.findViewById(R.id.property_edit_text);
        searchPropertyAdapter.deleteText = (TextView)view.findViewById(R.id.property_delete_text);
        searchPropertyAdapter.delete = (ImageView)view.findViewById(R.id.property_delete);
        searchPropertyAdapter.edit = (ImageView)view.findViewById(R.id.property_edit);
        this.bed = (TextView)view.findViewById(R.id.bed);
        this.bath = (TextView)view.findViewById(R.id.bath);
        this.area = (TextView)view.findViewById(R.id.area);
        this.address = (TextView)view.findViewById(R.id.address);
        this.areaType = (TextView)view.findViewById(R.id.area_type);
        this.image = (ImageView)view.findViewById(R.id.hot_offer_image_view);
        this.share = (ImageView)view.findViewById(R.id.share_property);
        this.fav = (ImageView)view.findViewById(R.id.imgFav);
        this.priceFull = (TextView)view.findViewById(R.id.price_full);
        this.status = (TextView)view.findViewById(R.id.property_status);
        this.agencyLogo = (ImageView)view.findViewById(R.id.agency_websites_property_image2);
        this.viewBackground = (RelativeLayout)view.findViewById(R.id.view_background);
        this.viewForeground = (RelativeLayout)view.findViewById(R.id.view_foreground);
        // The project and listing blocks are this row's own; the options and plot blocks still
        // go onto the adapter.
        this.projectPropertyConstraint = (ConstraintLayout)view.findViewById(R.id.project_property_layout);
        this.recentPropertyRelativeLayout = (ConstraintLayout)view.findViewById(R.id.recent_property_relative_layout);
        searchPropertyAdapter.constraintLayoutAllOptions = (ConstraintLayout)view.findViewById(R.id.linearLayout41);
        searchPropertyAdapter.constraintLayoutPlot = (ConstraintLayout)view.findViewById(R.id.constraint_layout_plot);
        this.typeTextProject = (TextView)view.findViewById(R.id.type_text_project);
        this.headingTextProject = (TextView)view.findViewById(R.id.heading_text_project);
        this.commercialAreaQuantity = (TextView)view.findViewById(R.id.commercial_area_text);
        this.residentialAreaQuantity = (TextView)view.findViewById(R.id.residential_area_quantity);
        this.youtube_img = (ImageView)view.findViewById(R.id.youtube_img);
        // Every holder creation replaces the adapter's converter instance.
        searchPropertyAdapter.numberToWords = new EnglishNumberToWords();
        // The whole row forwards taps to the adapter's listener, if one is set.
        this.itemView.setOnClickListener(this);
    }

    /**
     * Copies the detail JSON into TinyDB and opens the detail screen. Every getString throws when
     * a key is missing. The catch then shows a toast, no screen opens, and TinyDB is left cleared
     * and partly filled.
     */
    final void getPropertyDetail(String response, String propertyId) {
        TinyDB tinyDB = new TinyDB(this.adapter.context);
        // Cleared first so that no key from a previously viewed property survives into this one.
        tinyDB.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String description = jsonObject.getString("description");
            // A price of exactly "null" becomes "NA". Otherwise commas and spaces are dropped and
            // "null" becomes "0", so "1,250,000" becomes "1250000".
            String price = jsonObject.getString("price").equals("null") ? "NA" : jsonObject.getString("price").replace(",", "").replace("null", "0").replace(" ", "");
            // These are plain substring removals. "<p>A&nbsp;B</p>" becomes "AB", and "&amp;" is
            // deleted rather than turned into "&".
            description = description.replace("<p>", "").replace("</p>", "").replace("<br>", "").replace("</br>", "").replace("&nbsp;", "").replace("&amp;", "");
            tinyDB.putString("bed", jsonObject.getString("bed"));
            tinyDB.putString("bath", jsonObject.getString("bath").replace("null", "NA"));
            tinyDB.putString("area", jsonObject.getString("area"));
            tinyDB.putString("areaType", jsonObject.getString("area_type"));
            tinyDB.putString("description", description);
            tinyDB.putString("gallery", jsonObject.getString("gallery"));
            tinyDB.putString("address", jsonObject.getString("address"));
            tinyDB.putString("title", jsonObject.getString("title"));
            tinyDB.putString("purpose", jsonObject.getString("purpose"));
            tinyDB.putString("ownername", jsonObject.getString("username"));
            tinyDB.putString("telephone", jsonObject.getString("mobile"));
            tinyDB.putString("mobile", jsonObject.getString("telephone"));
            tinyDB.putString("double_glazed_window", jsonObject.getString("double_glazed_window"));
            tinyDB.putString("security", jsonObject.getString("security"));
            tinyDB.putString("central_heating", jsonObject.getString("central_heating"));
            tinyDB.putString("total_floor", jsonObject.getString("total_floor"));
            tinyDB.putString("waste_disposal", jsonObject.getString("waste_disposal"));
            tinyDB.putString("elevator", jsonObject.getString("elevator"));
            tinyDB.putString("maintenance", jsonObject.getString("maintenance"));
            tinyDB.putString("central_ac", jsonObject.getString("central_ac"));
            tinyDB.putString("electricity_backup", jsonObject.getString("electricity_backup"));
            tinyDB.putString("flooring", jsonObject.getString("flooring"));
            tinyDB.putString("parking_space", jsonObject.getString("parking_space"));
            tinyDB.putString("lounge", jsonObject.getString("lounge"));
            tinyDB.putString("no_of_kitchens", jsonObject.getString("no_of_kitchens"));
            tinyDB.putString("powder_room", jsonObject.getString("powder_room"));
            tinyDB.putString("study_room", jsonObject.getString("study_room"));
            tinyDB.putString("bath", jsonObject.getString("bath").replace("null", "NA"));
            tinyDB.putString("servant_quarter", jsonObject.getString("servant_quarter"));
            tinyDB.putString("gym", jsonObject.getString("gym"));
            tinyDB.putString("laundry_room", jsonObject.getString("laundry_room"));
            tinyDB.putString("bed", jsonObject.getString("bed"));
            tinyDB.putString("no_of_store_room", jsonObject.getString("no_of_store_room"));
            tinyDB.putString("drawing_room", jsonObject.getString("drawing_room"));
            tinyDB.putString("prayer_room", jsonObject.getString("prayer_room"));
            // replace works on substrings: "1" becomes "Yes", "null" becomes "No", and "10" would
            // become "Yes0". Other text is kept as is.
            tinyDB.putString("beautiful_modern_planning", jsonObject.getString("beautiful_modern_planning").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("underground_sewerage_system", jsonObject.getString("underground_sewerage_system").replace("1", "Yes").replace("null", "No"));
            // Only "1" is mapped here, so a "null" value is stored as the text "null".
            tinyDB.putString("fitness_center", jsonObject.getString("fitness_center").replace("1", "Yes"));
            tinyDB.putString("parks", jsonObject.getString("parks").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("play_grounds", jsonObject.getString("play_grounds").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("commercial_center", jsonObject.getString("commercial_center").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("cc_tv_surveillance", jsonObject.getString("cc_tv_surveillance").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("high_class_finishing", jsonObject.getString("high_class_finishing").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("independent_drive_way", jsonObject.getString("independent_drive_way").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("underground_plumbing", jsonObject.getString("underground_plumbing").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("solid_wood_finishes", jsonObject.getString("solid_wood_finishes").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("boundary_wall", jsonObject.getString("boundary_wall").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("mosques", jsonObject.getString("mosques").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("housekeeping_laundry_facility", jsonObject.getString("housekeeping_laundry_facility").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("cabel_tv", jsonObject.getString("cabel_tv").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("cafe", jsonObject.getString("cafe").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("car_rental_service", jsonObject.getString("car_rental_service").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("wide_carpeted_roads", jsonObject.getString("wide_carpeted_roads").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("underground_electricity_supply", jsonObject.getString("underground_electricity_supply").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("dancing_fountain", jsonObject.getString("dancing_fountain").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("restaurant", jsonObject.getString("restaurant").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("zoo", jsonObject.getString("zoo").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("community_center", jsonObject.getString("community_center").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("underground_water_supply", jsonObject.getString("underground_water_supply").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("imported_kitchens", jsonObject.getString("imported_kitchens").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("wide_roads_with_green_belts", jsonObject.getString("wide_roads_with_green_belts").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("gas", jsonObject.getString("gas").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("room_service", jsonObject.getString("room_service").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("hot_cold_water_supply", jsonObject.getString("hot_cold_water_supply").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("roof_top_barbeque", jsonObject.getString("roof_top_barbeque").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("valet_car_parking", jsonObject.getString("valet_car_parking").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("price", price);
            Intent intent = new Intent(this.adapter.context, PropertyDetailActivity.class);
            intent.setFlags(268435456);
            intent.putExtra("PropertyId", propertyId);
            intent.putExtra("status", jsonObject.getString("status"));
            // The link is the fixed host, then the trimmed "url" field, then "/" and the id. For
            // example, url "/p/x" and id "7" end in "/p/x/7".
            intent.putExtra("URL", "https://www.estatelist.example" + jsonObject.getString("url").trim() + "/" + propertyId);
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this.adapter.context, 2130771990, 2130771993);
            this.adapter.context.startActivity(intent, options.toBundle());
            return;
        }
        catch (JSONException jsonException) {
            jsonException.printStackTrace();
            // The exception message is shown to the user as a toast.
            Toast.makeText(this.adapter.context, jsonException.getMessage(), 1).show();
            return;
        }
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.clickListener != null) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION while the row is being removed,
            // and it is passed to the listener unchanged.
            this.adapter.clickListener.onClick(view, this.getAdapterPosition());
        }
    }

    private void setPropertyId(String propertyId) {
        // A new request queue is built on every call.
        RequestQueue requestQueue = Volley.newRequestQueue(this.adapter.context);
        StringRequest request = new SearchPropertyAdapter$MyViewHolder$3(this, 1,
                "https://www.estatelist.example/api/propertyDetail",
                new SearchPropertyAdapter$MyViewHolder$1(this, propertyId),
                new SearchPropertyAdapter$MyViewHolder$2(this), propertyId);
        // Caching is off, so every call fetches fresh details from the server.
        request.setShouldCache(false);
        requestQueue.add(request);
        if (requestQueue.equals(null)) {
        }
    }
}
