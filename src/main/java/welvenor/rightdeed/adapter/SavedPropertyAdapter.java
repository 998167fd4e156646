/*
 * Binds a list of saved PropertyInfo rows to card views, choosing per row between a project block
 * and a regular property block, between a plot block and a full-details block, and whether to show
 * an agency logo or name and a YouTube thumbnail. Each card's favourite button checks the row
 * status and the login preferences, then posts a save request. A reply of "0" leads to an unsave
 * request, whose reply removes the row through the RecyclerViewRowRemoverInterface given to
 * setRecyclerViewRowRemover. The share button sends a text intent with the property link, and taps
 * on the whole card go to the ItemClickListener given to setClickListener. The view holder also
 * carries a detail path: setPropertyId posts the id and hands the reply to getPropertyDetail,
 * which copies the fields into TinyDB before opening PropertyDetailActivity.
 */
package welvenor.rightdeed.adapter;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import dmax.dialog.SpotsDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welvenor.rightdeed.EnglishNumberToWords;
import welvenor.rightdeed.PropertyDetailActivity;
import welvenor.rightdeed.PropertyInfo;
import welvenor.rightdeed.R;
import welvenor.rightdeed.RecyclerViewClickListner.ItemClickListener;
import welvenor.rightdeed.TinyDB;
import welvenor.rightdeed.interfaces.RecyclerViewRowRemoverInterface;

/**
 * The adapter-wide fields dialog, progressDialog, propertyTypeId and youtubeID are rewritten by
 * each bind or click, so at any moment they hold what the latest bind or click put there, not a
 * value tied to one row; per-row values are instead captured in the final locals and parameters of
 * onBindViewHolder.
 */
public class SavedPropertyAdapter extends RecyclerView.Adapter<SavedPropertyAdapter.MyViewHolder> {

    /**
     * Starts null; the holder's onClick checks it, so card taps do nothing until setClickListener
     * supplies a listener.
     */
    private ItemClickListener clickListener;
    /**
     * Starts null and is set only through setRecyclerViewRowRemover; the unsave reply handler
     * calls it without a null check, so it has to be set before a favourite click can finish an
     * unsave.
     */
    private RecyclerViewRowRemoverInterface rowRemover;
    /**
     * Used for image loading, dialogs, preferences, TinyDB, the font asset and starting
     * activities; the card views themselves are inflated from the parent's context instead.
     */
    Context mContext;
    /**
     * Replaced with a new SpotsDialog on every bind, so the dismiss calls in the detail and save
     * replies act on the dialog made by the latest bind.
     */
    AlertDialog dialog;
    private List<PropertyInfo> propertyInfoList;
    /**
     * Raw list of "saved" and "unsaved" markers; every bind appends one "saved", and a favourite
     * click reads and flips the entry at its row's position to pick the progress message.
     */
    List savedStates = new ArrayList();
    /**
     * Replaced on each favourite click; the reply and error handlers dismiss whichever dialog the
     * latest click created.
     */
    ProgressDialog progressDialog;
    /**
     * Set by the MyViewHolder constructor rather than here, so it is non-null once the first
     * holder exists, which RecyclerView ensures before any bind.
     */
    EnglishNumberToWords englishNumberToWords;
    /**
     * Loaded from the "login" preferences on each favourite click that gets past the status
     * checks.
     */
    SharedPreferences sp_for_login;
    /**
     * Holds the type id of the row bound last; onBindViewHolder parses it for the plot check right
     * after setting it.
     */
    private String propertyTypeId;
    /**
     * Written when a bound row's YouTube link yields an id; it holds the id of the latest such row
     * and is used only to build the thumbnail address.
     */
    private String youtubeID = "";
    /**
     * Type ids that checkForPlot treats as plots, 25 through 31 inclusive; any other id gets the
     * full-details block.
     */
    private int[] plotsIdRange = {25, 26, 27, 28, 29, 30, 31};

    /**
     * Looks up each view of one inflated card once, so later binds reuse the references, and
     * forwards taps on the whole card to clickListener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title, bed, bath, area, address, areaType, priceFull, status, agencyName_Tv, typeTextProject, headingTextProject, commercialAreaQuantity, residentialAreaQuantity;
        public ImageView image, share, fav, agencyLogo, bedImage, bathImage, youtube_img;
        RelativeLayout agencyLayout;
        private View secLine, frstLine;
        // Each row keeps its own blocks, so a bind toggles the row it is for.
        ConstraintLayout projectPropertyConstraint, constraintLayoutPlot, constraintLayoutAllOptions, recentPropertyRelativeLayout;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.propertyName);
            bed = view.findViewById(R.id.Beds);
            bath = view.findViewById(R.id.Baths);
            area = view.findViewById(R.id.areaSize);
            address = view.findViewById(R.id.address);
            areaType = view.findViewById(R.id.size);
            image = view.findViewById(R.id.imageView);
            share = view.findViewById(R.id.share);
            fav = view.findViewById(R.id.fav);
            priceFull = view.findViewById(R.id.textView26);
            status = view.findViewById(R.id.amount);
            agencyLogo = view.findViewById(R.id.imageView10);
            // Each new holder replaces the adapter-wide converter that onBindViewHolder uses for
            // every row's price text.
            englishNumberToWords = new EnglishNumberToWords();
            bedImage = view.findViewById(R.id.imageView7);
            bathImage = view.findViewById(R.id.imageView8);
            frstLine = view.findViewById(R.id.imageView18);
            secLine = view.findViewById(R.id.imageView20);
            youtube_img = view.findViewById(R.id.youtube_img);
            agencyName_Tv = view.findViewById(R.id.agencyName_Tv);
            agencyLayout = view.findViewById(R.id.agencyLayout);
            // The card itself is the click target here; the fav and share buttons get their own
            // listeners in onBindViewHolder.
            itemView.setOnClickListener(this);
            projectPropertyConstraint = view.findViewById(R.id.projectPropertyConstraint);
            recentPropertyRelativeLayout = view.findViewById(R.id.recentPropertyRelativeLayout);
            constraintLayoutAllOptions = view.findViewById(R.id.constraintLayoutAllOptions);
            constraintLayoutPlot = view.findViewById(R.id.constraintLayoutPlot);

            typeTextProject = view.findViewById(R.id.typeTextProject);
            headingTextProject = view.findViewById(R.id.headingTextProject);
            commercialAreaQuantity = view.findViewById(R.id.commercialAreaQuantity);
            residentialAreaQuantity = view.findViewById(R.id.residentialAreaQuantity);


        }

        /**
         * Parses a property-detail JSON reply, stores its fields as strings in TinyDB under fixed
         * keys, then starts PropertyDetailActivity with the id, status and page link as extras. A
         * missing key makes getString throw JSONException, which skips the remaining writes and
         * the activity start and shows the exception message in a toast; keys written before the
         * failure stay in TinyDB.
         */
        final void getPropertyDetail(String jsonResponseString, final String propertyId) {
            final TinyDB tinyDb = new TinyDB(mContext);
            // Runs before parsing, so values left by an earlier property are gone even when this
            // reply fails to parse.
            tinyDb.clear();
            try {
                final JSONObject jObject = new JSONObject(jsonResponseString);
                // org.json's getString turns a JSON null into the text "null", which is why later
                // steps compare against and replace that word.
                String content = jObject.getString("description");

                if (!jObject.getString("price").equals("null")) {
                    final String theString = jObject.getString("price");
                    String removeComma = theString.replace(",", "");
                    String removeNull = removeComma.replace("null", "0");
                    String removeSpace = removeNull.replace(" ", "");
                }


                // Only these exact tags and entities are stripped, and any other markup is kept.
                // "&amp;" is dropped completely rather than turned into "&".
                content = content.replace("<p>", "");
                content = content.replace("</p>", "");
                content = content.replace("<br>", "");
                content = content.replace("</br>", "");
                content = content.replace("&nbsp;", "");
                content = content.replace("&amp;", "");


                // Values go in as the raw strings from the reply, without any "NA" or Yes/No
                // mapping, except where a replace is chained on.
                tinyDb.putString("bed", jObject.getString("bed"));
                tinyDb.putString("bath", jObject.getString("bath").replace("null", "NA"));
                tinyDb.putString("area", jObject.getString("area"));
                tinyDb.putString("areaType", jObject.getString("area_type"));
                tinyDb.putString("description", content);
                tinyDb.putString("gallery", jObject.getString("gallery"));
                tinyDb.putString("address", jObject.getString("address"));
                tinyDb.putString("title", jObject.getString("title"));
                tinyDb.putString("purpose", jObject.getString("purpose"));
                tinyDb.putString("ownername", jObject.getString("username"));
                tinyDb.putString("telephone", jObject.getString("mobile"));
                tinyDb.putString("mobile", jObject.getString("telephone"));
                tinyDb.putString("double_glazed_window", jObject.getString("double_glazed_window"));
                tinyDb.putString("security", jObject.getString("security"));
                tinyDb.putString("central_heating", jObject.getString("central_heating"));
                tinyDb.putString("total_floor", jObject.getString("total_floor"));
                tinyDb.putString("waste_disposal", jObject.getString("waste_disposal"));
                tinyDb.putString("elevator", jObject.getString("elevator"));
                tinyDb.putString("maintenance", jObject.getString("maintenance"));
                tinyDb.putString("central_ac", jObject.getString("central_ac"));
                tinyDb.putString("electricity_backup", jObject.getString("electricity_backup"));
                tinyDb.putString("flooring", jObject.getString("flooring"));
                tinyDb.putString("parking_space", jObject.getString("parking_space"));
                tinyDb.putString("lounge", jObject.getString("lounge"));
                tinyDb.putString("no_of_kitchens", jObject.getString("no_of_kitchens"));
                tinyDb.putString("powder_room", jObject.getString("powder_room"));
                tinyDb.putString("study_room", jObject.getString("study_room"));
                tinyDb.putString("bath", jObject.getString("bath"));
                tinyDb.putString("servant_quarter", jObject.getString("servant_quarter"));
                tinyDb.putString("gym", jObject.getString("gym"));
                tinyDb.putString("laundry_room", jObject.getString("laundry_room"));
                tinyDb.putString("bed", jObject.getString("bed"));
                tinyDb.putString("no_of_store_room", jObject.getString("no_of_store_room"));
                tinyDb.putString("drawing_room", jObject.getString("drawing_room"));
                tinyDb.putString("prayer_room", jObject.getString("prayer_room"));


                /*--- General Information ---- */
                tinyDb.putString("beautiful_modern_planning", jObject.getString("beautiful_modern_planning").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("underground_sewerage_system", jObject.getString("underground_sewerage_system").replace("1", "Yes").replace("null", "No"));
                // Unlike its neighbours this key has no "null" mapping, so a JSON null is stored
                // as the text "null".
                tinyDb.putString("fitness_center", jObject.getString("fitness_center").replace("1", "Yes"));
                tinyDb.putString("parks", jObject.getString("parks").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("play_grounds", jObject.getString("play_grounds").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("commercial_center", jObject.getString("commercial_center").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("cc_tv_surveillance", jObject.getString("cc_tv_surveillance").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("high_class_finishing", jObject.getString("high_class_finishing").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("independent_drive_way", jObject.getString("independent_drive_way").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("underground_plumbing", jObject.getString("underground_plumbing").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("solid_wood_finishes", jObject.getString("solid_wood_finishes").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("boundary_wall", jObject.getString("boundary_wall").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("mosques", jObject.getString("mosques").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("housekeeping_laundry_facility", jObject.getString("housekeeping_laundry_facility").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("cabel_tv", jObject.getString("cabel_tv").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("cafe", jObject.getString("cafe").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("car_rental_service", jObject.getString("car_rental_service").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("wide_carpeted_roads", jObject.getString("wide_carpeted_roads").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("underground_electricity_supply", jObject.getString("underground_electricity_supply").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("dancing_fountain", jObject.getString("dancing_fountain").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("restaurant", jObject.getString("restaurant").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("zoo", jObject.getString("zoo").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("community_center", jObject.getString("community_center").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("underground_water_supply", jObject.getString("underground_water_supply").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("imported_kitchens", jObject.getString("imported_kitchens").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("wide_roads_with_green_belts", jObject.getString("wide_roads_with_green_belts").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("gas", jObject.getString("gas").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("room_service", jObject.getString("room_service").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("hot_cold_water_supply", jObject.getString("hot_cold_water_supply").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("roof_top_barbeque", jObject.getString("roof_top_barbeque").replace("1", "Yes").replace("null", "No"));
                tinyDb.putString("valet_car_parking", jObject.getString("valet_car_parking").replace("1", "Yes").replace("null", "No"));


                // The extras carry what TinyDB does not hold here: the id, the status and the full
                // page link.
                Intent propertyDetail = new Intent(mContext, PropertyDetailActivity.class);
                // Needed because mContext is only a Context; starting an activity from outside an
                // Activity requires the new-task flag.
                propertyDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                propertyDetail.putExtra("PropertyId", propertyId);
                propertyDetail.putExtra("status", jObject.getString("status"));
                // The reply's url field is trimmed and placed after the site base, followed by "/"
                // and the id; a url of "/property" and id "42" give the base followed by
                // "/property/42".
                propertyDetail.putExtra("URL", "https://www.property-portal.example" + jObject.getString("url").trim() + "/" + propertyId);
                // The slide animations take effect by passing this options bundle to
                // startActivity.
                ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext, R.anim.slide_in_up, R.anim.slide_in_down);
                mContext.startActivity(propertyDetail, options.toBundle());


            } catch (JSONException e) {
                e.printStackTrace();
                // The toast shows the org.json message, which names the failing key or position.
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }


        /**
         * Posts the id as a form field to the property-detail endpoint and, on a reply other than
         * "0", passes the body to getPropertyDetail. Volley delivers both listeners on the main
         * thread, so the dialog, toast and activity calls inside them are allowed.
         */
        private void setPropertyId(final String propertyId) {

            // A new queue is made on each call rather than shared between calls.
            RequestQueue requestQueue = Volley.newRequestQueue(mContext);
            String url = "https://www.property-portal.example/api/propertyDetail";
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {
                    // An "{}" reply is dismissed here and, not being "0", also reaches
                    // getPropertyDetail below, whose first getString fails with JSONException and
                    // shows its toast.
                    if (response.equals("{}")) {
                        dialog.dismiss();
                    }
                    if (response.equals("0")) {
                        dialog.dismiss();
                    } else if (!response.equals("0")) {
                        dialog.dismiss();
                        getPropertyDetail(response, propertyId);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();

                    // The error text is shown as it is; the loading dialog is left untouched.
                    Toast.makeText(mContext, error.toString(), Toast.LENGTH_LONG).show();

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("property_id", propertyId);


                    return params;
                }
            };


            // Turns off Volley's response cache so every call asks the server for current details.
            stringRequest.setShouldCache(false);

            requestQueue.add(stringRequest);

            if (requestQueue.equals(null)) {

            }


        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row was
                // removed and layout is still pending; that value is passed to the listener
                // unchanged.
                clickListener.onClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Linear search of plotsIdRange: 27 matches at index 2 and returns true after a debug log,
     * while 24 or 32 runs through all seven entries and returns false.
     */
    private boolean checkForPlot(int propertyId) {

        for (int plotId = 0; plotId < plotsIdRange.length; plotId++) {
            if (propertyId == plotsIdRange[plotId]) {
                Log.d("PropertyType ", "Plot");

                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the caller's list reference itself, with no copy, so getItemCount and each bind read
     * that list as it is at call time.
     */
    public SavedPropertyAdapter(Context mContext, List<PropertyInfo> propertyInfoList) {
        this.mContext = mContext;
        this.propertyInfoList = propertyInfoList;
    }

    /**
     * Returns the value of the last "v" parameter in the link's query, or null when there is none.
     * For a query "v=abc&t=5", splitting on "&" gives "v=abc" and "t=5", and splitting each on "="
     * yields "abc" for key "v". A text that is not a URL throws MalformedURLException.
     */
    public String extractYoutubeId(String youtubeUrl) throws MalformedURLException {
        String youtubeID = null;

        URL url = new URL(youtubeUrl);
        String query = url.getQuery();
        // getQuery returns null for a link without "?", and split then throws
        // NullPointerException; the try block in onBindViewHolder catches it.
        String[] param = query.split("&");

        for (String row : param) {
            String[] param1 = row.split("=");
            // A bare "v" with no "=" gives a one-element array, so param1[1] throws
            // ArrayIndexOutOfBoundsException.
            if (param1[0].equals("v")) {
                youtubeID = param1[1];
            }
        }

        return youtubeID;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so it tracks removals made in that list.
        return propertyInfoList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // One "saved" marker is added per bind, so rebinding a row appends another entry rather
        // than resetting its own; the fav listener indexes this list by position.
        savedStates.add("saved");
        final PropertyInfo obj = propertyInfoList.get(position);

        // A type id of "0" marks a project row; Integer.parseInt later throws
        // NumberFormatException if the id is not an integer.
        propertyTypeId = obj.getPropertyTypeId();


        // Project rows show title, address and the commercial and residential area counts in the
        // project block and hide the regular property block.
        if (propertyTypeId.equals("0")) {
            holder.projectPropertyConstraint.setVisibility(View.VISIBLE);
            holder.recentPropertyRelativeLayout.setVisibility(View.GONE);
            holder.headingTextProject.setText(obj.getTitle().trim());
            holder.typeTextProject.setText(obj.getAddress().trim());

            Log.d("Test ", " " + obj.getCommercialArea() + " " + obj.getResidentialArea());

            holder.commercialAreaQuantity.setText(obj.getCommercialArea());
            holder.residentialAreaQuantity.setText(obj.getResidentialArea());

        } else {


            holder.projectPropertyConstraint.setVisibility(View.GONE);
            holder.recentPropertyRelativeLayout.setVisibility(View.VISIBLE);
        }

        // Title and address are set for both row kinds; the project block shows them again in its
        // own text views.
        holder.title.setText(obj.getTitle().trim());
        holder.address.setText(obj.getAddress().trim());

        // A recycled row drops the agency of the row it showed before; rows without an agency
        // website id show none.
        holder.agencyLogo.setVisibility(View.GONE);
        holder.agencyName_Tv.setVisibility(View.GONE);
        holder.agencyLayout.setVisibility(View.GONE);
        // An empty or "null" website id leaves all three agency views hidden by the reset above.
        if (
                obj.getAgency_websites_id().equalsIgnoreCase("null")
                        || obj.getAgency_websites_id().equalsIgnoreCase("")
        ) {


        } else {

            // With a website id but no agency name, all three stay hidden; these calls repeat the
            // reset.
            if (

                    obj.getAgencyName().equalsIgnoreCase("null")
                            || obj.getAgencyName().equalsIgnoreCase("")
            ) {

                holder.agencyLogo.setVisibility(View.GONE);
                holder.agencyName_Tv.setVisibility(View.GONE);
                holder.agencyLayout.setVisibility(View.GONE);
            } else {

                // With no logo file name nothing is shown, even though a name exists.
                if (

                        obj.getAgency_websites_logo().equalsIgnoreCase("null")
                                || obj.getAgency_websites_logo().equalsIgnoreCase("")) {

                } else {

                    Boolean visbility = true;
                    Log.d("Logo Name", " " + obj.getAgency_websites_logo());
                    // split takes a regex, so the dot is escaped; "anything-logo.png" gives
                    // ["anything-logo", "png"].
                    String[] stringLogoArray = obj.getAgency_websites_logo().split("\\.");
                    Log.d("LogoArray Length  ", " " + stringLogoArray.length);

                    if (stringLogoArray.length > 0) {

                        for (int arrayPosition = 0; arrayPosition < stringLogoArray.length; arrayPosition++) {
                            Log.d("LogoArray ", " " + stringLogoArray[arrayPosition]);

                            // A file whose name part equals "anything-logo" is treated as having
                            // no real logo: the agency name text is shown instead and the logo
                            // load below is skipped.
                            if (stringLogoArray[arrayPosition].equals("anything-logo")) {
                                holder.agencyLogo.setVisibility(View.GONE);
                                holder.agencyName_Tv.setText(obj.getAgencyName());
                                holder.agencyName_Tv.setVisibility(View.VISIBLE);
                                visbility = false;
                                holder.agencyLayout.setVisibility(View.VISIBLE);

                            }
                        }
                    }

                    // Any other logo name, such as "acme.png", keeps the flag true, shows the logo
                    // views and loads that file from the site's logo folder.
                    if (visbility == true) {
                        holder.agencyLogo.setVisibility(View.VISIBLE);
                        holder.agencyLayout.setVisibility(View.VISIBLE);
                        // The RESOURCE strategy keeps the decoded image on disk, so scrolling back
                        // to the row avoids another download.
                        Glide.with(mContext).load("http://www.property-portal.example/images/logo/" + obj.getAgency_websites_logo())
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.agencyLogo);
                        holder.agencyName_Tv.setVisibility(View.GONE);
                    }


                }
            }
        }


        // Each bind replaces the shared loading dialog used by the detail and save replies.
        dialog = new SpotsDialog(mContext,"Loading Details");
        holder.bath.setText(obj.getBath().trim());
        holder.area.setText(obj.getArea().trim());
        holder.bed.setText(obj.getBed().trim());
        holder.areaType.setText(obj.getArea_type().trim());
        holder.fav.setImageResource(R.drawable.arrow);
        // Long.parseLong throws NumberFormatException for a price that is not a plain integer,
        // such as "null" or a value with commas, and nothing here catches it.
        holder.priceFull.setText(englishNumberToWords.convert(Long.parseLong(obj.getPrice())));

        // These checks compare the untrimmed value and overwrite the trimmed text just set; "
        // null" with a space would not match.
        if (obj.getBath().equals("null")) {
            holder.bath.setText("NA");
        }
        if (obj.getBed().equals("null")) {
            holder.bed.setText("NA");
        }

        if (obj.getArea().equals("null")) {
            holder.area.setText("NA");
        }

        // The address uses the bundled font; createFromAsset builds a new Typeface on each bind.
        Typeface geometricFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/open-sans.ttf");
        holder.address.setTypeface(geometricFont);



        /*---Checking --- PLot Condition */

        int getPropertyTypeIdFromPropertyDetailIntent = Integer.parseInt(propertyTypeId);


        // A gallery path ending in "original_null" means no uploaded image, so a placeholder loads
        // instead; both branches then pick the plot or full-details block the same way.
        if
                (
                obj.getGallery().endsWith("/images/property/user_property/original_null")
                ) {
            Glide.with(mContext).load("https://www.property-portal.example/assets/images/dummy.jpg").into(holder.image);


            // Type 27, for example, is a plot and shows the plot block, while type 12 shows the
            // full-details block.
            if (!checkForPlot(getPropertyTypeIdFromPropertyDetailIntent)) {
                holder.constraintLayoutPlot.setVisibility(View.GONE);
                holder.constraintLayoutAllOptions.setVisibility(View.VISIBLE);
            } else {


                holder.constraintLayoutPlot.setVisibility(View.VISIBLE);
                holder.constraintLayoutAllOptions.setVisibility(View.GONE);
            }
        } else {
            // Glide loads the gallery address as given; a later thumbnail load into the same view
            // takes its place.
            Glide.with(mContext).load(obj.getGallery()).into(holder.image);
            if (!checkForPlot(getPropertyTypeIdFromPropertyDetailIntent)) {
                holder.constraintLayoutPlot.setVisibility(View.GONE);
                holder.constraintLayoutAllOptions.setVisibility(View.VISIBLE);
            } else {


                holder.constraintLayoutPlot.setVisibility(View.VISIBLE);
                holder.constraintLayoutAllOptions.setVisibility(View.GONE);
            }
        }


        String youtube_link = obj.getYoutubeLink();

        // An empty or "null" link hides the play badge and leaves the gallery image in place.
        if (
                youtube_link.equalsIgnoreCase("null")
                        || youtube_link.equalsIgnoreCase("")
        ) {

            holder.youtube_img.setVisibility(View.GONE);

        } else {

            // Splitting on "/" decides the link shape: a link with host and path "watch?v=abc"
            // gives four parts ("https:", empty, host, "watch?v=abc"), and one with path
            // "embed/abc" gives five, with the id last.
            String[] stringArray = youtube_link.split("/");
            for (int i = 0; i < stringArray.length; i++) {
                Log.d("StringArray", " " + i + " " + stringArray[i]);
            }
            try {
                // With four parts the id comes from the "v" query parameter through
                // extractYoutubeId; the thumbnail then replaces the gallery image and the play
                // badge is shown.
                if (stringArray.length == 4) {
                    youtubeID = extractYoutubeId(youtube_link);
                    Log.d("youtube_link ", "" + youtubeID);
                    String getVideoThumbnailUrl = "http://img.youtube.com/vi/" + youtubeID + "/0.jpg";
                    Glide.with(mContext).load(getVideoThumbnailUrl).into(holder.image);
                    holder.youtube_img.setVisibility(View.VISIBLE);
                }

                // With five parts the fifth part is used as the id as it stands, so any query text
                // after it stays in the id.
                if (stringArray.length == 5) {
                    youtubeID = stringArray[4];
                    Log.d("youtube_link ", "" + youtubeID);
                    String getVideoThumbnailUrl = "http://img.youtube.com/vi/" + youtubeID + "/0.jpg";
                    Glide.with(mContext).load(getVideoThumbnailUrl).into(holder.image);
                    holder.youtube_img.setVisibility(View.VISIBLE);
                }

                Log.d("array ", "" + stringArray);
            } catch (Exception ex) {
                // A failure while extracting the id, such as a missing query or a bad URL, is only
                // logged, leaving the gallery image and badge as they were.
                ex.printStackTrace();
            }
        }


        // Checks the row status before any network call: "0" and "2" only show a warning, and
        // other statuses go on to the login check and the save request.
        holder.fav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A new dialog is made per click and shown before the status checks; each branch
                // below dismisses it.
                progressDialog = new ProgressDialog(mContext, R.style.AppTheme);

                Log.d("Status ", savedStates.get(position).toString());
                // The marker only picks the progress message and is flipped for the next click;
                // whether a save or an unsave happens comes from the server reply instead.
                if (savedStates.get(position).toString().equals("saved"))

                {

                    progressDialog.setMessage("Removing Property");
                    savedStates.set(position, "unsaved");
                } else {


                    progressDialog.setMessage("saving Property");
                    savedStates.set(position, "saved");
                }
                progressDialog.setCancelable(false);
                progressDialog.show();
                if (obj.getStatus().trim().equals("0")) {
                    progressDialog.dismiss();
                    new AwesomeWarningDialog(mContext)
                            .setTitle(R.string.app_name)
                            .setMessage("Your property is not approved yet!")
                            .setColoredCircle(R.color.dialogWarningBackgroundColor)
                            .setDialogIconAndColor(R.drawable.ic_danger, R.color.white)
                            .setCancelable(false)
                            .setButtonText(mContext.getString(R.string.dialog_ok_button))
                            .setButtonBackgroundColor(R.color.dialogWarningBackgroundColor)
                            .setButtonText(mContext.getString(R.string.dialog_ok_button))
                            .setWarningButtonClick(new Closure() {
                                @Override
                                public void exec() {

                                }
                            })
                            .show();
                } else if (obj.getStatus().trim().equals("2")) {
                    progressDialog.dismiss();
                    new AwesomeWarningDialog(mContext)
                            .setTitle(R.string.app_name)
                            .setMessage("Your property is inactive!")
                            .setColoredCircle(R.color.dialogWarningBackgroundColor)
                            .setDialogIconAndColor(R.drawable.ic_danger, R.color.white)
                            .setCancelable(false)
                            .setButtonText(mContext.getString(R.string.dialog_ok_button))
                            .setButtonBackgroundColor(R.color.dialogWarningBackgroundColor)
                            .setButtonText(mContext.getString(R.string.dialog_ok_button))
                            .setWarningButtonClick(new Closure() {
                                @Override
                                public void exec() {

                                }
                            })
                            .show();
                } else {
                    holder.fav.setImageResource(R.drawable.arrow);
                    // The "login" preferences are read at click time, so a login made after
                    // binding counts.
                    sp_for_login = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);

                    // Any one of the three keys counts as logged in; the user id sent comes from
                    // "userId", or "" when that key is absent.
                    if (sp_for_login.contains("userEmail") || sp_for_login.contains("email") || sp_for_login.contains("userIdFb")) {
                        // The save reply is read as text: "1" shows a saved message, "0" leads to
                        // the unsave request, and anything else shows an error.
                        AndroidNetworking.post("https://www.property-portal.example/api/savePropertyMobileAPI")
                                .addBodyParameter("user_id", sp_for_login.getString("userId", ""))
                                .addBodyParameter("property_id", obj.getPropertyId())
                                .addBodyParameter("identifier", "lol")
                                .setTag("save property")
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(final String response) {
                                        progressDialog.dismiss();
                                        // The shared loading dialog is dismissed too before the
                                        // unsave request is posted with the same user and property
                                        // ids.
                                        if (response.trim().equals("0")) {
                                            dialog.dismiss();
                                            AndroidNetworking.post("https://www.property-portal.example/api/unsaveProperty")
                                                    .addBodyParameter("user_id", sp_for_login.getString("userId", ""))
                                                    .addBodyParameter("property_id", obj.getPropertyId())
                                                    .addBodyParameter("identifier", "lol")
                                                    .setTag("UnSaved Property")
                                                    .build()
                                                    .getAsString(new StringRequestListener() {
                                                        @Override
                                                        public void onResponse(final String response) {
                                                            // On the unsave reply the icon changes, rowRemover
                                                            // removes the row at the position captured when this
                                                            // card was bound, and the reply text itself becomes
                                                            // the dialog message.
                                                            holder.fav.setImageResource(R.drawable.favourite);
                                                            rowRemover.removeRecyclerViewItem(position);

                                                            new AwesomeWarningDialog(mContext)
                                                                    .setTitle(R.string.app_name)
                                                                    .setMessage(response)
                                                                    .setColoredCircle(R.color.app_secondary)
                                                                    .setDialogIconAndColor(R.drawable.ic_delete, R.color.white)
                                                                    .setCancelable(false)
                                                                    .setButtonText(mContext.getString(R.string.dialog_ok_button))
                                                                    .setButtonBackgroundColor(R.color.app_secondary)
                                                                    .setButtonTextColor(R.color.app_font_color)
                                                                    .setButtonText(mContext.getString(R.string.dialog_ok_button))
                                                                    .setWarningButtonClick(new Closure() {
                                                                        @Override
                                                                        public void exec() {

                                                                        }
                                                                    })
                                                                    .show();
                                                        }

                                                        @Override
                                                        public void onError(ANError error) {

                                                        }
                                                    });

                                        } else if (response.trim().equals("1")) {

                                            // A "1" reply only confirms with a dialog; the row
                                            // stays in the list.
                                            new AwesomeWarningDialog(mContext)
                                                    .setTitle(R.string.app_name)
                                                    .setMessage("Property Saved")
                                                    .setColoredCircle(R.color.app_secondary)
                                                    .setDialogIconAndColor(R.drawable.ic_danger, R.color.white)
                                                    .setCancelable(false)
                                                    .setButtonText(mContext.getString(R.string.dialog_ok_button))
                                                    .setButtonBackgroundColor(R.color.app_secondary)
                                                    .setButtonText(mContext.getString(R.string.dialog_ok_button))
                                                    .setWarningButtonClick(new Closure() {
                                                        @Override
                                                        public void exec() {

                                                        }
                                                    })
                                                    .show();
                                        } else {
                                            // Any other reply text shows a generic retry message.
                                            new AwesomeWarningDialog(mContext)
                                                    .setTitle(R.string.app_name)
                                                    .setMessage("Something Went Wrong Try Again!")
                                                    .setColoredCircle(R.color.dialogWarningBackgroundColor1)
                                                    .setDialogIconAndColor(R.drawable.ic_danger, R.color.white)
                                                    .setCancelable(false)
                                                    .setButtonText(mContext.getString(R.string.dialog_ok_button))
                                                    .setButtonBackgroundColor(R.color.dialogWarningBackgroundColor1)
                                                    .setButtonText(mContext.getString(R.string.dialog_ok_button))
                                                    .setWarningButtonClick(new Closure() {
                                                        @Override
                                                        public void exec() {

                                                        }
                                                    })
                                                    .show();
                                        }
                                    }

                                    @Override
                                    public void onError(ANError error) {
                                        // Network or server failures dismiss the progress dialog,
                                        // show the same retry message and log the error.
                                        progressDialog.dismiss();
                                        new AwesomeWarningDialog(mContext)
                                                .setTitle(R.string.app_name)
                                                .setMessage("Something Went Wrong Try Again!")
                                                .setColoredCircle(R.color.dialogWarningBackgroundColor1)
                                                .setDialogIconAndColor(R.drawable.ic_danger, R.color.white)
                                                .setCancelable(false)
                                                .setButtonText(mContext.getString(R.string.dialog_ok_button))
                                                .setButtonBackgroundColor(R.color.dialogWarningBackgroundColor1)
                                                .setButtonText(mContext.getString(R.string.dialog_ok_button))
                                                .setWarningButtonClick(new Closure() {
                                                    @Override
                                                    public void exec() {

                                                    }
                                                })
                                                .show();
                                        Log.d("error", "" + error.getMessage());

                                    }
                                });


                    } else {
                        // Without any of the login keys no request is made.
                        progressDialog.dismiss();
                        new AwesomeWarningDialog(mContext)
                                .setTitle(R.string.app_name)
                                .setMessage("Please Login to Save Properties!")
                                .setColoredCircle(R.color.dialogWarningBackgroundColor1)
                                .setDialogIconAndColor(R.drawable.ic_danger, R.color.white)
                                .setCancelable(false)
                                .setButtonText(mContext.getString(R.string.dialog_ok_button))
                                .setButtonBackgroundColor(R.color.dialogWarningBackgroundColor1)
                                .setButtonText(mContext.getString(R.string.dialog_ok_button))
                                .setWarningButtonClick(new Closure() {
                                    @Override
                                    public void exec() {

                                    }
                                })
                                .show();
                    }
                }
            }
        });

        // Shares only rows whose status is neither "0" nor "2"; those two show the same warnings
        // as the favourite button.
        holder.share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (obj.getStatus().trim().equals("0")) {

                    new AwesomeWarningDialog(mContext)
                            .setTitle(R.string.app_name)
                            .setMessage("Your property is not approved yet!")
                            .setColoredCircle(R.color.dialogWarningBackgroundColor)
                            .setDialogIconAndColor(R.drawable.ic_danger, R.color.white)
                            .setCancelable(false)
                            .setButtonText(mContext.getString(R.string.dialog_ok_button))
                            .setButtonBackgroundColor(R.color.dialogWarningBackgroundColor)
                            .setButtonText(mContext.getString(R.string.dialog_ok_button))
                            .setWarningButtonClick(new Closure() {
                                @Override
                                public void exec() {

                                }
                            })
                            .show();
                } else if (obj.getStatus().trim().equals("2")) {
                    new AwesomeWarningDialog(mContext)
                            .setTitle(R.string.app_name)
                            .setMessage("Your property is inactive!")
                            .setColoredCircle(R.color.dialogWarningBackgroundColor)
                            .setDialogIconAndColor(R.drawable.ic_danger, R.color.white)
                            .setCancelable(false)
                            .setButtonText(mContext.getString(R.string.dialog_ok_button))
                            .setButtonBackgroundColor(R.color.dialogWarningBackgroundColor)
                            .setButtonText(mContext.getString(R.string.dialog_ok_button))
                            .setWarningButtonClick(new Closure() {
                                @Override
                                public void exec() {

                                }
                            })
                            .show();
                } else {
                    // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                    // message.
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // The shared link is the row's trimmed url, which PropertyInfo made absolute, "/"
                    // and the property id, e.g. "https://www.listings.example/property/42".
                    share.putExtra(Intent.EXTRA_TEXT, "Hey Check this property!" + "\n" + obj.getUrl().trim() + "/" + obj.getPropertyId());
                    // createChooser shows the app picker titled "Share" each time, even if the
                    // user has set a default.
                    mContext.startActivity(Intent.createChooser(share, "Share"));


                }

            }
        });




    }

    @Override
    public SavedPropertyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_card, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Accepts null, which turns card taps off again.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Must be called before a favourite click can complete an unsave, since that path calls the
     * remover directly.
     */
    public void setRecyclerViewRowRemover(RecyclerViewRowRemoverInterface r) {

        this.rowRemover = r;
    }

    /**
     * Shortens a count with a metric suffix: below 1000 it returns the number as it is, and larger
     * values are divided by the matching power of 1000 and shown with one decimal.
     */
    public String withSuffix(long count) {
        if (count < 1000) {
            return "" + count;
        }
        // exp is the floor of log base 1000 of count: 1500 gives about 1.06, so exp 1, and
        // 2,500,000 gives about 2.13, so exp 2.
        int exp = (int) (Math.log(count) / Math.log(1000));

        // exp 1 selects "k" and exp 6 selects "E"; 1500 gives "1.5 k" and 2,500,000 gives "2.5 M".
        // Formatting uses the default locale, so the decimal mark may be a comma.
        return String.format("%.1f %c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }
}
