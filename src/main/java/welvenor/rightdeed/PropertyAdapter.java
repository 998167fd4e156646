/*
 * Binds a list of PropertyInfo records into the rows of a RecyclerView and wires each row's taps
 * to network calls. onBindViewHolder chooses between the project and plot blocks and between the
 * plot and non-plot info blocks, shows either the agency logo or the agency name, picks a gallery
 * image, placeholder or video thumbnail, and fills the text fields with "null" values replaced.
 * When the row three from the end binds, it asks the OnBottomReachedListener for more rows. The
 * agency logo and name call getVentures, which opens showProfile, while setPropertyId fetches a
 * property and getPropertyDetail stores its fields in a cleared TinyDB before starting
 * PropertyDetailActivity. One SpotsDialog is created on the first bind, so getVentures and
 * setPropertyId depend on a row having been bound first.
 */
package welvenor.rightdeed;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welvenor.rightdeed.RecyclerViewClickListner.ItemClickListener;
import welvenor.rightdeed.config.Config;
import welvenor.rightdeed.interfaces.OnBottomReachedListener;
import welvenor.rightdeed.ventures.showProfile;

public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.MyViewHolder> {

    /**
     * Used for Glide loads, dialogs, preferences, assets and starting activities; row views are
     * inflated from the parent's context instead.
     */
    Context mContext;

    /**
     * The caller's own list, kept by reference and not copied, so getItemCount and every bind see
     * whatever the caller has put in it by then.
     */
    private List<PropertyInfo> propertyInfoList;
    private OnBottomReachedListener onBottomReachedListener;
    /**
     * List size at which the bottom callback last fired. Starting at -1, it differs from every
     * real size, so the first list to reach its third-last row always fires.
     */
    private int bottomReachedAtSize = -1;
    /**
     * Overwritten by each bind and read again later in the same bind by Integer.parseInt, so it
     * only ever holds the type of the row bound most recently.
     */
    private String propertyTypeId;
    /**
     * Assigned when the heart is tapped, then read for the login check and the user id in the same
     * tap.
     */
    SharedPreferences sp_for_login;
    /**
     * Stays null until setClickListener is called; MyViewHolder.onClick checks for null before
     * using it.
     */
    ItemClickListener clickListener;
    /**
     * Shared by all rows; each bind that finds a video link overwrites it before using it.
     */
    private String youtubeID = "";
    /**
     * Type ids that checkForPlot treats as plots; any id outside this set gets the non-plot info
     * block.
     */
    private int[] plotsIdRange = {25,26,27,28,29,30,31};
    private Config UrlPrefix = new Config();
    /**
     * The SpotsDialog that every row shares; onBindViewHolder creates it the first time a row
     * binds, and both network calls show or dismiss this same instance.
     */
    AlertDialog dialog;
    /**
     * Holds the spinner from the most recent heart tap; every branch of that tap's flow dismisses
     * it.
     */
    ProgressDialog progressDialog;

    /**
     * No listeners are set here; setClickListener and setOnBottomReachedListener supply them
     * later.
     */
    public PropertyAdapter(Context mContext, List<PropertyInfo> list) {
        this.mContext = mContext;
        this.propertyInfoList = list;
    }


    /**
     * Linear search over plotsIdRange: 27 returns true after logging, and 24 or 32 returns false.
     */
    private boolean checkForPlot(int id)
    {
        for (int i = 0; i < plotsIdRange.length; i++)
        {
            if(id == plotsIdRange[i])
            {
                Log.d("PropertyType ","Plot");
                return true;
            }
        }
        return false;
    }

    // Formats a count with a metric suffix, e.g. 1500 -> "1.5 k"
    private String withSuffix(long count) {
        // Any count below 1000, negatives included, is returned as plain digits; for example 999
        // gives "999".
        if (count < 1000L) {
            return "" + count;
        }
        double value = count;
        // exp is the whole number of thousands groups: 1500 gives log(1500)/log(1000) ≈ 1.06, so
        // 1, and 2,500,000 gives ≈ 2.12, so 2. The largest long gives 6, which is the last suffix
        // letter.
        int exp = (int) (Math.log(value) / Math.log(1000.0));
        // Divides by 1000^exp and picks suffix exp-1: 2,500,000 / 1000² = 2.5, which gives "2.5
        // M". The format uses the default locale, so the decimal mark can be a comma.
        return String.format("%.1f %c", value / Math.pow(1000.0, exp), "kMGTPE".charAt(exp - 1));
    }

    /*
     * item layout to recyclerview item
     * */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        /**
         * Every view is looked up once in the constructor, so each bind only sets values on views
         * it already holds.
         */
        TextView title, bed, bath, area, address;
        TextView areaType, priceFull;
        TextView headingTextProject, typeTextProject, residentialAreaQuantity, commercialAreaQuantity;
        ImageView image, share, fav;
        /**
         * Each holder has its own converter, used in the bind to show the price in words.
         */
        EnglishNumberToWords numberToWords;
        ImageView youtube_img, agencyLogo;
        ImageView bedImage, bathImage, areaImage, locationImg;
        View frstLine, secLine;
        RelativeLayout agencyLayout;
        TextView agencyName_Tv;
        ConstraintLayout projectLayout, plotLayout;
        ConstraintLayout nonPlotInfoLayout;
        ConstraintLayout plotInfoLayout;

        /**
         * Registers the holder as the click listener for the whole card; the logo, name, heart and
         * share views get their own listeners in onBindViewHolder.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            typeTextProject = itemView.findViewById(R.id.typeTextProject);
            headingTextProject = itemView.findViewById(R.id.headingTextProject);
            commercialAreaQuantity = itemView.findViewById(R.id.commercialAreaQuantity);
            residentialAreaQuantity = itemView.findViewById(R.id.residentialAreaQuantity);
            title = itemView.findViewById(R.id.title);
            bed = itemView.findViewById(R.id.bed);
            bath = itemView.findViewById(R.id.bath);
            area = itemView.findViewById(R.id.area);
            address = itemView.findViewById(R.id.address);
            nonPlotInfoLayout = itemView.findViewById(R.id.layoutInfoRegularProperties);
            areaType = itemView.findViewById(R.id.area_type);
            image = itemView.findViewById(R.id.property_image);
            share = itemView.findViewById(R.id.share);
            fav = itemView.findViewById(R.id.fav);
            priceFull = itemView.findViewById(R.id.full_price);
            plotInfoLayout = itemView.findViewById(R.id.layoutInfoPlots);
            agencyLogo = itemView.findViewById(R.id.imgAgencyLogo);
            projectLayout = itemView.findViewById(R.id.projectConstraintLayout);
            plotLayout = itemView.findViewById(R.id.plotsConstraintLayout);
            numberToWords = new EnglishNumberToWords();
            bedImage = itemView.findViewById(R.id.bedImage);
            bathImage = itemView.findViewById(R.id.bathImage);
            areaImage = itemView.findViewById(R.id.areaImage);
            frstLine = itemView.findViewById(R.id.frstLine);
            secLine = itemView.findViewById(R.id.secondLine);
            youtube_img = itemView.findViewById(R.id.youtube);
            agencyName_Tv = itemView.findViewById(R.id.agencyName);
            agencyLayout = itemView.findViewById(R.id.layoutRl);
            itemView.setOnClickListener(this);

        }


        /**
         * Clears the whole TinyDB first, so no key from a property opened earlier is left behind,
         * and then copies this reply's fields into it. getString throws JSONException on any
         * missing key; the catch only prints it, so the store keeps whatever was written up to
         * that point and no screen opens.
         */
        final void getPropertyDetail(String response12, String propertyId) {
            TinyDB db = new TinyDB(mContext);
            db.clear();

            try {
                JSONObject object = new JSONObject(response12);
                String description1;
                String price;
                description1 = object.getString("description");
                // On Android, getString returns a JSON null as the text "null", which is why it is
                // compared as a string here and shown as "NA".
                if (object.getString("price").equals("null")) {
                    price = "NA";
                } else {
                    // Removes thousands separators and spaces, so "12,500 " is stored as "12500";
                    // any "null" inside the text becomes "0".
                    price = object.getString("price").replace(",", "").replace("null", "0").replace(" ", "");
                }

                db.putString("bed", object.getString("bed"));
                db.putString("bath", object.getString("bath").replace("null", "NA"));
                db.putString("area",  object.getString("area"));
                db.putString("areaType", object.getString("area_type"));
                // Removes the listed tags and entities without putting a space in their place, so
                // "A&nbsp;B" becomes "AB" and "A &amp; B" becomes "A  B".
                db.putString("description", description1.replace("<p>", "").replace("</p>", "").replace("<br>", "").replace("</br>", "").replace("&nbsp;", "").replace( "&amp;" , ""));
                db.putString("gallery", object.getString("gallery"));
                db.putString("address", object.getString("address"));
                db.putString("title", object.getString("title"));
                db.putString("purpose", object.getString("purpose"));
                db.putString("ownername", object.getString("username"));
                db.putString("telephone", object.getString("mobile"));
                db.putString("mobile", object.getString("telephone"));

                // Property Specifications
                db.putString("double_glazed_window", object.getString("double_glazed_window"));
                db.putString("security", object.getString("security"));
                db.putString("central_heating", object.getString("central_heating"));
                db.putString("total_floor", object.getString("total_floor"));
                db.putString("waste_disposal", object.getString("waste_disposal"));
                db.putString("elevator", object.getString("elevator"));
                db.putString("maintenance", object.getString("maintenance"));
                db.putString("central_ac", object.getString("central_ac"));
                db.putString("electricity_backup", object.getString("electricity_backup"));
                db.putString("flooring", object.getString("flooring"));
                db.putString("parking_space", object.getString("parking_space"));
                db.putString("lounge", object.getString("lounge"));
                db.putString("no_of_kitchens", object.getString("no_of_kitchens"));
                db.putString("powder_room", object.getString("powder_room"));
                db.putString("study_room", object.getString("study_room"));
                db.putString("bath", object.getString("bath"));
                db.putString("servant_quarter", object.getString("servant_quarter"));
                db.putString("gym", object.getString("gym"));
                db.putString("laundry_room", object.getString("laundry_room"));
                db.putString("bed", object.getString("bed"));
                db.putString("no_of_store_room", object.getString("no_of_store_room"));
                db.putString("drawing_room", object.getString("drawing_room"));
                db.putString("prayer_room", object.getString("prayer_room"));

                // Amenity flags are turned into words by replacing text: "1" becomes "Yes", "null"
                // becomes "No", and any other text is left as it is.
                db.putString("beautiful_modern_planning", object.getString("beautiful_modern_planning").replace("1",  "Yes").replace("null",  "No"));
                db.putString("underground_sewerage_system", object.getString("underground_sewerage_system").replace("1",  "Yes").replace("null",  "No"));
                db.putString("fitness_center", object.getString("fitness_center").replace("1",  "Yes"));
                db.putString("parks", object.getString("parks").replace("1",  "Yes").replace("null",  "No"));
                db.putString("play_grounds", object.getString("play_grounds").replace("1",  "Yes").replace("null",  "No"));
                db.putString("commercial_center", object.getString("commercial_center").replace("1",  "Yes").replace("null",  "No"));
                db.putString("cc_tv_surveillance", object.getString("cc_tv_surveillance").replace("1",  "Yes").replace("null",  "No"));
                db.putString("high_class_finishing", object.getString("high_class_finishing").replace("1",  "Yes").replace("null",  "No"));
                db.putString("independent_drive_way", object.getString("independent_drive_way").replace("1",  "Yes").replace("null",  "No"));
                db.putString("underground_plumbing", object.getString("underground_plumbing").replace("1",  "Yes").replace("null",  "No"));
                db.putString("solid_wood_finishes", object.getString("solid_wood_finishes").replace("1",  "Yes").replace("null",  "No"));
                db.putString("boundary_wall", object.getString("boundary_wall").replace("1",  "Yes").replace("null",  "No"));
                db.putString("mosques", object.getString("mosques").replace("1",  "Yes").replace("null",  "No"));
                db.putString("housekeeping_laundry_facility", object.getString("housekeeping_laundry_facility").replace("1",  "Yes").replace("null",  "No"));
                db.putString("cabel_tv", object.getString("cabel_tv").replace("1",  "Yes").replace("null",  "No"));
                db.putString("cafe", object.getString("cafe").replace("1",  "Yes").replace("null",  "No"));
                db.putString("car_rental_service", object.getString("car_rental_service").replace("1",  "Yes").replace("null",  "No"));
                db.putString("wide_carpeted_roads", object.getString("wide_carpeted_roads").replace("1",  "Yes").replace("null",  "No"));
                db.putString("underground_electricity_supply", object.getString("underground_electricity_supply").replace("1",  "Yes").replace("null",  "No"));
                db.putString("dancing_fountain", object.getString("dancing_fountain").replace("1",  "Yes").replace("null",  "No"));
                db.putString("restaurant", object.getString("restaurant").replace("1",  "Yes").replace("null",  "No"));
                db.putString("zoo", object.getString("zoo").replace("1",  "Yes").replace("null",  "No"));
                db.putString("community_center", object.getString("community_center").replace("1",  "Yes").replace("null",  "No"));
                db.putString("underground_water_supply", object.getString("underground_water_supply").replace("1",  "Yes").replace("null",  "No"));
                db.putString("imported_kitchens", object.getString("imported_kitchens").replace("1",  "Yes").replace("null",  "No"));
                db.putString("wide_roads_with_green_belts", object.getString("wide_roads_with_green_belts").replace("1",  "Yes").replace("null",  "No"));
                db.putString("gas", object.getString("gas").replace("1",  "Yes").replace("null",  "No"));
                db.putString("room_service", object.getString("room_service").replace("1",  "Yes").replace("null",  "No"));
                db.putString("hot_cold_water_supply", object.getString("hot_cold_water_supply").replace("1",  "Yes").replace("null",  "No"));
                db.putString("roof_top_barbeque", object.getString("roof_top_barbeque").replace("1",  "Yes").replace("null",  "No"));
                db.putString("valet_car_parking", object.getString("valet_car_parking").replace("1",  "Yes").replace("null",  "No"));

                // Price is written last, using the value normalised at the top of the method.
                db.putString("price", price);


                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
                Intent intent = new Intent(mContext, PropertyDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("PropertyId", propertyId);
                // Page link is the site root, then the trimmed "url" field, then "/" and the id;
                // for example a url of " /homes " with id 42 ends in "/homes/42".
                intent.putExtra("URL", "https://www.rightdeed.com" + object.getString("url").trim() + "/" + propertyId);
                //Start the new activity with smooth animation
                ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext, R.anim.enter, R.anim.exit);
                // The options bundle carries the enter and exit animations for the switch between
                // screens.
                mContext.startActivity(intent, options.toBundle());

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Posts property_id to the detail endpoint and, on a usable reply, opens the detail
         * screen. Each call builds its own RequestQueue, stopped once it answers.
         */
        public void setPropertyId(final String propertyId) {

            // Each call makes its own queue and stops it in both the success and the error
            // listener, so no queue outlives its one request.
            final RequestQueue queue = Volley.newRequestQueue(mContext);
            Config prefix = new Config();
            // POSTs the property_id form field to the property detail endpoint and receives the
            // body as a plain string.
            StringRequest sr = new StringRequest(Request.Method.POST, "https://www.rightdeed.com/api/propertyDetail", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response12) {
                    // Stopping the queue ends the worker threads that newRequestQueue started for
                    // this single request.
                    queue.stop();

                    if (response12.equals("{}")) {
                        // dialog is the adapter-wide field, the one SpotsDialog that every row
                        // shares.
                        dialog.dismiss();
                    }
                    // A "{}" reply is also not "0", so it reaches the else branch as well, where
                    // getPropertyDetail's first getString throws on the empty object and the catch
                    // leaves the store cleared with no screen opened.
                    if (response12.equals("0")) {
                        dialog.dismiss();
                    } else {
                        if (!response12.equals("0")) {
                            dialog.dismiss();
                            // Every reply other than "0" is parsed as JSON; text that is not JSON
                            // ends in the same catch inside getPropertyDetail.
                            getPropertyDetail(response12, propertyId);

                        }
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors stop the queue and print the trace, and nothing else
                    // happens on this path.
                    queue.stop();
                    error.printStackTrace();
                }
            }) {


                @Override
                protected final Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("property_id", propertyId);

                    return params;
                }

            };


            // With caching off, every tap goes to the network and never gets a stored earlier
            // reply.
            sr.setShouldCache(false);
            queue.add(sr);
            if (queue.equals(null)) {

            }


        }



        /**
         * Shows the shared dialog and posts the agency id with identifier "latest". On a non-empty
         * reply it copies twelve fields from "data" into extras for showProfile; an empty reply
         * shows a warning and a failed request shows a toast.
         */
        final void getVentures(final String ventureId) {
            Log.d("ventureslD ", " " + ventureId);
            Intent intent = new Intent(mContext, showProfile.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dialog.show();
            dialog.setMessage("Loading Data");
            AndroidNetworking.post("https://www.rightdeed.com/api/ApiGetSingleAgents")
                    .setTag("ProjectPropertyData")
                    .addBodyParameter("identifier", "latest")
                    .addBodyParameter("id", ventureId)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Dismissed before anything is parsed, so every reply closes the
                            // spinner, including an empty one or one that fails to parse.
                            dialog.dismiss();
                            try {

                                Log.d("Response :=>", " " + response);

                                // Compares the whole serialised object, so only an object with no
                                // keys at all counts as no data.
                                if (!response.toString().equals("{}")) {


                                    // getJSONObject throws if "data" is missing or is not an
                                    // object; the catch only prints it, so the user then sees
                                    // neither a screen nor a warning.
                                    JSONObject jsonObject = response.getJSONObject("data");


                    /*Get latitude, longitude,contactnumber and discription using key
                      And pass those value to showProfile class to show deteal of that ventures
                    */
                                    String url;

                                    String contact_number;
                                    String latitude;
                                    String longitude;
                                    String logo;
                                    String description;
                                    String agency_fb;
                                    String agency_google;
                                    String plot_count;
                                    String property_count;
                                    String project_count;
                                    String ceo_message;


                                    // Every field is read with getString, so one missing key sends
                                    // control to the catch and no profile opens.
                                    url = jsonObject.getString("url");
                                    contact_number = jsonObject.getString("contact_number");
                                    latitude = jsonObject.getString("latitude");
                                    longitude = jsonObject.getString("longitude");
                                    logo = jsonObject.getString("logo");
                                    description = jsonObject.getString("description");
                                    agency_fb = jsonObject.getString("agency_fb");
                                    agency_google = jsonObject.getString("agency_google");
                                    ceo_message = jsonObject.getString("ceo_message");
                                    plot_count = jsonObject.getString("plot_count");
                                    property_count = jsonObject.getString("property_count");
                                    project_count = jsonObject.getString("project_count");

                                    // The counts go under the extras "plots", "properties" and
                                    // "projects" rather than their JSON names, and the venture id
                                    // is passed on as well.
                                    Intent intent = new Intent(mContext, showProfile.class);
                                    intent.putExtra("ventures_profile_url", url);
                                    intent.putExtra("number", contact_number);
                                    intent.putExtra("latitude", latitude);
                                    intent.putExtra("longitude", longitude);
                                    intent.putExtra("logo", logo);
                                    intent.putExtra("description", description);
                                    intent.putExtra("agency_fb", agency_fb);
                                    intent.putExtra("agency_google", agency_google);
                                    intent.putExtra("ceo_message", ceo_message);
                                    intent.putExtra("plots", plot_count);
                                    intent.putExtra("properties", property_count);
                                    intent.putExtra("projects", project_count);
                                    intent.putExtra("ventureId", ventureId);
                                    //Start the new activity with smooth animation
                                    ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext, R.anim.enter, R.anim.exit);
                                    mContext.startActivity(intent, options.toBundle());
                                    dialog.dismiss();

                                } else {
                                    // Warning for an empty reply. It can be cancelled by tapping
                                    // outside, and the button closure adds no action of its own.
                                    AwesomeWarningDialog warningDialog=   new AwesomeWarningDialog(mContext)
                                            .setTitle(R.string.app_name)
                                            .setMessage("No Data Found!")
                                            .setColoredCircle(R.color.dialogWarningBackgroundColorcyan)
                                            .setDialogIconAndColor(R.drawable.ic_info_black_24dp, R.color.white)
                                            .setCancelable(true);

                                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));
                                    warningDialog.setButtonTextColor(R.color.cyan);
                                    warningDialog.setButtonBackgroundColor(R.color.dialogWarningBackgroundColorcyan);
                                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));
                                    warningDialog.setWarningButtonClick(new Closure() {
                                        @Override
                                        public void exec() {
                                        }
                                    });
                                    warningDialog.show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Dismisses the spinner, logs the error body if there is one and shows
                            // a short toast.
                            dialog.dismiss();
                            Log.d("Error ", "" + anError.getResponse());
                            Toast.makeText(mContext, "Some thing went wrong!", Toast.LENGTH_SHORT).show();

                        }

                    });

        }
        @Override
        public void onClick(View v) {
            // The listener is optional. getAdapterPosition can return RecyclerView.NO_POSITION,
            // which is -1, while the row is being removed, and that value is passed on as it is.
            if (clickListener != null) {
                clickListener.onClick(v, getAdapterPosition());
            }
        }


    }


    /**
     * Reads the "v" value from the URL's query string. For "…/watch?v=abc&t=10" the query
     * "v=abc&t=10" splits into "v=abc" and "t=10", which returns "abc". If "v" appears more than
     * once the last one wins, and if it is absent the result is null.
     */
    public String extractYoutubeId(String url) throws MalformedURLException {

        // An invalid URL throws MalformedURLException. A URL with no query makes getQuery return
        // null, so the split throws NullPointerException; both end in the caller's catch.
        String query = new URL(url).getQuery();
        String[] param = query.split("&");
        String id = null;
        for (String row : param) {
            String[] param1 = row.split("=");
            if (param1[0].equals("v")) {
                // A "v" with no "=" value gives a one-element array, so this index throws
                // ArrayIndexOutOfBoundsException.
                id = param1[1];
            }
        }
        return id;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the caller's list, so rows that the caller adds appear once the
        // adapter is notified.
        return propertyInfoList.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Holders are recycled, so every view this bind touches must be set here again for the
        // row; values left unset keep what the holder showed before.
        final PropertyInfo info = propertyInfoList.get(position);

//checking For Property Type
        propertyTypeId = info.getPropertyTypeId();
        // A type id of "0" shows the project block with its title, address and the two area
        // counts; any other id shows the plot block instead.
        if (propertyTypeId.equals("0"))
        {
            holder.projectLayout.setVisibility(View.VISIBLE);
            holder.plotLayout.setVisibility(View.GONE);
            holder.headingTextProject.setText(info.getTitle().trim());
            holder.typeTextProject.setText(info.getAddress().trim());
            holder.commercialAreaQuantity.setText(info.getCommercialArea());
            holder.residentialAreaQuantity.setText(info.getResidentialArea());
        }
        else
            {
            holder.projectLayout.setVisibility(View.GONE);
            holder.plotLayout.setVisibility(View.VISIBLE);
        }


        // Fires when the row three from the end is bound, e.g. position 17 of 20, once for each
        // list size: rebinding that row while the next page loads, or after the last page added
        // nothing, asks for no page again. A listener must be set before any list of three or more
        // rows is bound, or this throws NullPointerException.
        if (position == propertyInfoList.size() - 3 && propertyInfoList.size() != bottomReachedAtSize) {
            bottomReachedAtSize = propertyInfoList.size();
            onBottomReachedListener.onBottomReached(position);
        }


        // A recycled row drops the agency of the row it showed before; the branches below show
        // this row's agency, if it has one.
        holder.agencyLogo.setVisibility(View.GONE);
        holder.agencyName_Tv.setVisibility(View.GONE);
        holder.agencyLayout.setVisibility(View.GONE);
        // The agency shows only when the id, name and logo are each neither "null" nor empty. Any
        // other combination leaves the hidden state set just above.
        if (!info.getAgency_websites_id().equalsIgnoreCase("null") && !info.getAgency_websites_id().equalsIgnoreCase("")) {

            if (!info.getAgencyName().equalsIgnoreCase("null") && !info.getAgencyName().equalsIgnoreCase("")) {

                if (!info.getAgency_websites_logo().equalsIgnoreCase("null") && !info.getAgency_websites_logo().equalsIgnoreCase("")) {

                    Boolean flag = true;

                    Log.d("Logo Name", " " + info.getAgency_websites_logo());
                    // Splits the logo file name on literal dots, since the dot is escaped for the
                    // regex; for example "shop-logo.png" gives "shop-logo" and "png".
                    String[] array = info.getAgency_websites_logo().split("\\.");
                    Log.d("LogoArray Length  ", " " + array.length);
                    if (array.length > 0) {
                        for (int i = 0; i < array.length; i++) {
                            Log.d("LogoArray ", " " + array[i]);
                            // If any part equals "anything-logo", the agency name is shown as text
                            // in place of the image; for example "anything-logo.png" matches.
                            if (array[i].equals("anything-logo")) {
                                holder.agencyLogo.setVisibility(View.GONE);
                                holder.agencyName_Tv.setText(info.getAgencyName());
                                holder.agencyName_Tv.setVisibility(View.VISIBLE);
                                flag = false;
                                holder.agencyLayout.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                    // flag is still true only when no part matched; then the logo is loaded from
                    // the site's logo folder, and Glide keeps the decoded image in its disk cache.
                    if (flag) {
                        holder.agencyLogo.setVisibility(View.VISIBLE);
                        holder.agencyLayout.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load("http://www.rightdeed.com/images/logo/" + info.getAgency_websites_logo())
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                .into(holder.agencyLogo);

                        holder.agencyName_Tv.setVisibility(View.GONE);
                    }

                }

            } else {

                holder.agencyLogo.setVisibility(View.GONE);
                holder.agencyName_Tv.setVisibility(View.GONE);
                holder.agencyLayout.setVisibility(View.GONE);
            }
        }

        holder.title.setText(info.getTitle().trim());
        holder.address.setText(info.getAddress().trim());
        // A saved row's filled heart does not carry over to the row a recycled holder shows next.
        holder.fav.setImageResource(R.drawable.arrow);


        // One SpotsDialog serves every row, so the dialog a tap shows is the one its reply closes,
        // whatever rows bind in between.
        if (dialog == null) {
            // Creating the dialog only when it is null keeps the first instance for the life of
            // the adapter.
            dialog = new SpotsDialog(mContext, "Loading Details");
        }
        // A failure stops the rest of the block. For example, a price of "12,000" makes
        // Long.parseLong throw after bath, area, bed and areaType are already set, so priceFull
        // keeps its earlier text.
        try {

            holder.bath.setText(info.getBath().trim());
            holder.area.setText(info.getArea().trim());
            holder.bed.setText(info.getBed().trim());
            holder.areaType.setText(" " + info.getArea_type().trim());
            // Trims the price, parses it as a long and shows the text that the holder's converter
            // returns for that number.
            holder.priceFull.setText(holder.numberToWords.convert(Long.parseLong(info.getPrice().trim())));

        } catch (Exception ex) {
            Log.d("Exception :", "" + ex.getMessage());
        }

        // These checks run after the try, so they win over it; the comparison is exact, and a
        // value such as " null" with spaces is left as it is.
        if (info.getBath().equals("null")) {
            holder.bath.setText("N/A");
        }

        if (info.getBed().equals("null")) {
            holder.bed.setText("N/A");
        }


        // A null area clears the number and puts "N/A" in the area-type slot, whose leading spaces
        // keep it apart from the icon.
        if (info.getArea().equals("null")) {
            holder.areaType.setText("   N/A");
            holder.area.setText(" ");
        }


        // Loads the font from assets on every bind and applies it to the address text only.
        Typeface custom_font = Typeface.createFromAsset(mContext.getAssets(), "fonts/open-sans.ttf");
        holder.address.setTypeface(custom_font);


        // Uses the type id saved at the top of this bind; text that is not numeric throws
        // NumberFormatException here, outside any catch.
        int type = Integer.parseInt(propertyTypeId);
        // A gallery URL ending in "original_null" means the property has no uploaded image, so the
        // placeholder is loaded, whichever host the list built the URL on. Both branches choose the
        // plot or non-plot info block the same way.
        if (info.getGallery().endsWith("/images/property/user_property/original_null")) {
            Glide.with(mContext).load("https://www.rightdeed.com/assets/images/dummy.jpg").into(holder.image);
            if (!checkForPlot(type))
            {
                holder.plotInfoLayout.setVisibility(View.GONE);
                holder.nonPlotInfoLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.plotInfoLayout.setVisibility(View.VISIBLE);
                holder.nonPlotInfoLayout.setVisibility(View.GONE);
            }
        } else {
            Glide.with(mContext).load(info.getGallery()).into(holder.image);
            if (!checkForPlot(type))
            {
                holder.plotInfoLayout.setVisibility(View.GONE);
                holder.nonPlotInfoLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.plotInfoLayout.setVisibility(View.VISIBLE);
                holder.nonPlotInfoLayout.setVisibility(View.GONE);
            }
        }
        // Only a link that is neither "null" nor empty can replace the image with a thumbnail; any
        // other link hides the play icon.
        String youtubeLink = info.getYoutubeLink();
        if (!youtubeLink.equalsIgnoreCase("null") && !youtubeLink.equalsIgnoreCase("")) {

            String[] StringArray = youtubeLink.split("/");
            try {
                for (int i = 0; i < StringArray.length; i++) {
                    Log.d("StringArray", " " + i + " " + StringArray[i]);
                    Log.d("length ", " " + StringArray.length);
                }
                if (StringArray.length == 4) {

                    youtubeID = extractYoutubeId(youtubeLink);
                    Log.d("youtube_link ", "" + youtubeID);
                    String img_url = "http://img.youtube.com/vi/" + youtubeID + "/0.jpg"; // this is the youtube img
                    // A new Glide load into the same ImageView takes the place of the gallery load
                    // started above, so the thumbnail is what the row shows.
                    Glide.with(mContext).load(img_url).into(holder.image);
                    holder.youtube_img.setVisibility(View.VISIBLE);
                }
                if (StringArray.length == 5) {

                    youtubeID = StringArray[4];
                    Log.d("youtube_link ", "" + youtubeID);
                    String img_url = "http://img.youtube.com/vi/" + youtubeID + "/0.jpg"; // this is the youtube img
                    Glide.with(mContext).load(img_url).into(holder.image);
                    holder.youtube_img.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.youtube_img.setVisibility(View.GONE);
        }

        // The dialog is shown here and then again inside getVentures; both calls act on the single
        // shared instance.
        holder.agencyLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                holder.getVentures(info.getAgency_websites_id());
            }
        });

        holder.agencyName_Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                holder.getVentures(info.getAgency_websites_id());
            }
        });


        // Shows the saving spinner first, then checks in order the status, then login, then the
        // reply. Each early exit dismisses the spinner before its warning, and an unapproved or
        // inactive property never reaches the network.
        holder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(mContext, R.style.ProgressDialog);
                progressDialog.setMessage("Saving Property");
                progressDialog.setCancelable(false);
                progressDialog.show();
                if (info.getStatus().trim().equals("0")) {
                    progressDialog.dismiss();

                    AwesomeWarningDialog warningDialog = new AwesomeWarningDialog(mContext)
                            .setTitle(R.string.app_name)
                            .setMessage("Your property is not approved yet!")
                            .setColoredCircle(R.color.dialogWarningBackgroundColor)
                            .setDialogIconAndColor(R.drawable.ic_info_black_24dp, R.color.white)
                            .setCancelable(false);
                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));

                    warningDialog.setButtonBackgroundColor(R.color.dialogWarningBackgroundColor);
                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));
                    warningDialog.setWarningButtonClick(new Closure() {
                        @Override
                        public void exec() {
                            // click
                        }
                    });
                    warningDialog.show();
                    return;
                }
                if (info.getStatus().trim().equals("2")) {
                    progressDialog.dismiss();

                    AwesomeWarningDialog warningDialog = new AwesomeWarningDialog(mContext)
                            .setTitle(R.string.app_name)
                            .setMessage("Your property is inactive!")
                            .setColoredCircle(R.color.dialogWarningBackgroundColor)
                            .setDialogIconAndColor(R.drawable.ic_info_black_24dp, R.color.white)
                            .setCancelable(false);
                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));

                    warningDialog.setButtonBackgroundColor(R.color.dialogWarningBackgroundColor);
                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));
                    warningDialog.setWarningButtonClick(new Closure() {
                        @Override
                        public void exec() {
                            // click
                        }
                    });
                    warningDialog.show();
                    return;
                }

                // The "login" preferences file, private to the app, holds the keys that count as a
                // session.
                sp_for_login = mContext.getSharedPreferences("login",
                        Context.MODE_PRIVATE);
                // Having any one of the three keys counts as logged in; only when all three are
                // missing is the user asked to log in.
                if (!sp_for_login.contains("userEmail") && !sp_for_login.contains("email") && !sp_for_login.contains("userIdFb")) {
                    progressDialog.dismiss();

                    AwesomeWarningDialog warningDialog = new AwesomeWarningDialog(mContext)
                            .setTitle(R.string.app_name)
                            .setMessage("Please Login to Save Properties!")
                            .setColoredCircle(R.color.dialogErrorBackgroundColor)
                            .setDialogIconAndColor(R.drawable.ic_info_black_24dp, R.color.white)
                            .setCancelable(false);
                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));

                    warningDialog.setButtonBackgroundColor(R.color.dialogErrorBackgroundColor);
                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));
                    warningDialog.setWarningButtonClick(new Closure() {
                        @Override
                        public void exec() {
                            // click
                        }
                    });
                    warningDialog.show();
                    return;
                }


                final Config prefix = new Config();
                // Sends the user id from "userId", or "" if that key is absent, together with the
                // property id and a fixed identifier.
                AndroidNetworking.post("https://www.rightdeed.com/api/savePropertyMobileAPI")
                        .addBodyParameter("user_id", sp_for_login.getString("userId", ""))
                        .addBodyParameter("property_id", info.getPropertyId())
                        .addBodyParameter("identifier", "lol")
                        .setTag("save property")
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response123) {
                                // The reply is trimmed, so "0\n" still means already saved and
                                // "1\n" still means saved; any other text is treated as a failure.
                                if (response123.trim().equals("0")) {
                                    progressDialog.dismiss();
                                    AwesomeWarningDialog warningDialog = new AwesomeWarningDialog(mContext)
                                            .setTitle(R.string.app_name)
                                            .setMessage("Property Already Saved")
                                            .setColoredCircle(R.color.dialogWarningBackgroundColor)
                                            .setDialogIconAndColor(R.drawable.ic_info_black_24dp, R.color.white)
                                            .setCancelable(false);
                                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));

                                    warningDialog.setButtonBackgroundColor(R.color.dialogWarningBackgroundColor);
                                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));
                                    warningDialog.setWarningButtonClick(new Closure() {
                                        @Override
                                        public void exec() {
                                            // click
                                        }
                                    });
                                    warningDialog.show();

                                    return;

                                } else if (response123.trim().equals("1")) {
                                    progressDialog.dismiss();
                                    AwesomeWarningDialog warningDialog = new AwesomeWarningDialog(mContext)
                                            .setTitle(R.string.app_name)
                                            .setMessage("Property Saved")
                                            .setColoredCircle(R.color.success_stroke_color)
                                            .setDialogIconAndColor(R.drawable.ic_info_black_24dp, R.color.white)
                                            .setCancelable(false);
                                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));

                                    warningDialog.setButtonBackgroundColor(R.color.success_stroke_color);
                                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));
                                    warningDialog.setWarningButtonClick(new Closure() {
                                        @Override
                                        public void exec() {
                                            // click
                                        }
                                    });
                                    warningDialog.show();

                                    // Glide scales the filled heart to fit inside 70 by 70 pixels
                                    // before placing it in this holder's heart view.
                                    Glide.with(mContext).load(R.drawable.favorite_filled_9).apply(new RequestOptions().override(70, 70).centerInside()).into(holder.fav);

                                } else {
                                    progressDialog.dismiss();
                                    AwesomeWarningDialog warningDialog = new AwesomeWarningDialog(mContext)
                                            .setTitle(R.string.app_name)
                                            .setMessage("Something Went Wrong Try Again!")
                                            .setColoredCircle(R.color.dialogErrorBackgroundColor)
                                            .setDialogIconAndColor(R.drawable.ic_info_black_24dp, R.color.white)
                                            .setCancelable(false);
                                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));

                                    warningDialog.setButtonBackgroundColor(R.color.dialogErrorBackgroundColor);
                                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));
                                    warningDialog.setWarningButtonClick(new Closure() {
                                        @Override
                                        public void exec() {
                                            // click
                                        }
                                    });
                                    warningDialog.show();
                                    return;
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // A failed request shows the same message as an unknown reply, and
                                // the error message is logged afterwards.
                                progressDialog.dismiss();
                                AwesomeWarningDialog warningDialog = new AwesomeWarningDialog(mContext)
                                        .setTitle(R.string.app_name)
                                        .setMessage("Something Went Wrong Try Again!")
                                        .setColoredCircle(R.color.dialogErrorBackgroundColor)
                                        .setDialogIconAndColor(R.drawable.ic_info_black_24dp, R.color.white)
                                        .setCancelable(false);
                                warningDialog.setButtonText(mContext.getString(R.string.ok_string));

                                warningDialog.setButtonBackgroundColor(R.color.dialogErrorBackgroundColor);
                                warningDialog.setButtonText(mContext.getString(R.string.ok_string));
                                warningDialog.setWarningButtonClick(new Closure() {
                                    @Override
                                    public void exec() {
                                        // click
                                    }
                                });
                                warningDialog.show();
                                Log.d("error", "" + anError.getMessage());

                            }
                        });
            }
        });

        // The same two status gates apply as for saving, but there is no spinner and no login
        // check before sharing.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info.getStatus().trim().equals("0")) {
                    AwesomeWarningDialog warningDialog = new AwesomeWarningDialog(mContext)
                            .setTitle(R.string.app_name)
                            .setMessage("Your property is not approved yet!")
                            .setColoredCircle(R.color.dialogWarningBackgroundColor)
                            .setDialogIconAndColor(R.drawable.ic_info_black_24dp, R.color.white)
                            .setCancelable(false);
                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));

                    warningDialog.setButtonBackgroundColor(R.color.dialogWarningBackgroundColor);
                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));
                    warningDialog.setWarningButtonClick(new Closure() {
                        @Override
                        public void exec() {
                            // click
                        }
                    });
                    warningDialog.show();
                    return;
                }
                if (info.getStatus().trim().equals("2")) {
                    AwesomeWarningDialog warningDialog = new AwesomeWarningDialog(mContext)
                            .setTitle(R.string.app_name)
                            .setMessage("Your property is inactive!")
                            .setColoredCircle(R.color.dialogWarningBackgroundColor)
                            .setDialogIconAndColor(R.drawable.ic_info_black_24dp, R.color.white)
                            .setCancelable(false);
                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));

                    warningDialog.setButtonBackgroundColor(R.color.dialogWarningBackgroundColor);
                    warningDialog.setButtonText(mContext.getString(R.string.ok_string));
                    warningDialog.setWarningButtonClick(new Closure() {
                        @Override
                        public void exec() {
                            // click
                        }
                    });
                    warningDialog.show();
                    return;
                }
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The shared text is a fixed line, then the trimmed page URL, then "/" and the
                // property id.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey Check this property!\n" + info.getUrl().trim() + "/" + info.getPropertyId());
                // The chooser asks the user to pick a target app on every share.
                mContext.startActivity(Intent.createChooser(sendIntent, "Share"));
            }
        });


    }


    @Override
    public PropertyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the row gets its layout parameters, but with attachToRoot
        // false, since RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview, parent, false);
        return new PropertyAdapter.MyViewHolder(v);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        // MyViewHolder.onClick reads this field at the moment of the tap, so a listener set after
        // binding still receives the taps.
        this.clickListener = itemClickListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        // Must be set before the third-last row of any list with three or more rows is bound.
        this.onBottomReachedListener = onBottomReachedListener;
    }
}
