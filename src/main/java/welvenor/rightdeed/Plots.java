/*
 * Shows plot listings in a paged list and opens a detail screen for the row the user taps.
 * prepareData posts a page request, turns each item of the reply's "data" array into a
 * PropertyInfo, appends it to propertyInfoList and refreshes the adapter. The adapter's
 * bottom-reached callback raises pageNumber and loads the next page. A tap goes through onClick to
 * setPropertyId, which posts a detail request. getPropertyDetail then writes the reply's fields
 * into TinyDB under fixed keys and starts PropertyDetailActivity. onClick must store the tapped
 * row's status and URL in fields first, because getPropertyDetail reads them later from inside the
 * network callback.
 */
package welvenor.rightdeed;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.aviran.cookiebar2.CookieBar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welvenor.rightdeed.RecyclerViewClickListner.ItemClickListener;
import welvenor.rightdeed.config.Config;
import welvenor.rightdeed.interfaces.OnBottomReachedListener;

/**
 * onClick below is the row-tap callback; onCreateView registers this fragment with the adapter
 * through setClickListener.
 */
public class Plots extends Fragment implements ItemClickListener {

    private  RecyclerView recyclerView;
    /**
     * Spinner for list loading: prepareData shows it, and both of its response callbacks dismiss
     * it.
     */
    ProgressDialog progressDialog;
    PropertyAdapter propertyAdapter;
    private TinyDB tdb;
    private int[] plotsIdRange = new int[]{25, 26, 27, 28, 29, 30, 31};
    private int[] residential = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12};
    private int[] commercial = new int[]{13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};

    /**
     * Spinner for detail loading: onClick shows it, and each callback in setPropertyId dismisses
     * it.
     */
    AlertDialog dialog;
    /**
     * Set by onClick from the tapped row and read by getPropertyDetail when it fills the intent,
     * so it always holds the most recently tapped row.
     */
    private String propertyStatus;
    private String propertyURL;
    private View view;
    ConstraintLayout errorLayout;

    /**
     * Grows page by page and is never cleared, so a tap position from the adapter indexes straight
     * into it.
     */
    List<PropertyInfo> propertyInfoList= new ArrayList<>();
    /**
     * Starts at 1 and goes up before each bottom-reached load. It does not go back down if that
     * load fails, so a retry from errorLayout asks for the same page again rather than the one
     * before it.
     */
    int pageNumber = 1;

    /**
     * Joined with the first file name in an item's semicolon-separated gallery to build the row
     * image address.
     */
    String imagePath = "http://www.listings.example/images/property/user_property/original_";



    /**
     * Parses a detail reply whose property sits under the key "0", stores its fields in TinyDB and
     * opens the detail screen. Any missing key makes getString throw JSONException. The catch then
     * only prints it and dismisses progressDialog, so nothing is stored past that point and no
     * screen opens.
     */
    final void getPropertyDetail(String response, String propertyId) {

        // This local TinyDB shadows the field of the same name; all writes below go through this
        // instance.
        TinyDB tdb = new TinyDB(getActivity());
        String mainurls = null;
        try {
            String PropertyURL = "https://www.listings.example";
            JSONObject jSONObject = new JSONObject(response).getJSONObject("0");
            Log.d("jsonObject ", jSONObject + "");
            String description = jSONObject.getString("description");

            // org.json returns a JSON null as the text "null", so this checks for that text. When
            // it matches, mainurls stays null and the price is stored as "NA" further down.
            if (!jSONObject.getString("price").equals("null")) {
                String price = jSONObject.getString("price");
                // Only spaces are removed, so "1 500 000" becomes "1500000"; commas are kept here.
                mainurls = price.replace(" ", "");
            }
            String bed = jSONObject.getString("bed");
            String bath = jSONObject.getString("bath");
            String area = jSONObject.getString("area");
            String areaType = jSONObject.getString("area_type");
            // These six replacements strip p and br tags and two entities in order. For example,
            // "<p>Corner plot &amp; park</p>" becomes "Corner plot  park", with two spaces,
            // because the whole "&amp;" entity is dropped. Other tags pass through unchanged.
            String mainurl = description.replace("<p>", "");
            String des = mainurl.replace("</p>", "");
            String description3 = des.replace("<br>", "");
            String description4 = description3.replace("</br>", "");
            String description5 = description4.replace("&nbsp;", "");
            String description2 = description5.replace("&amp;", "");
            String PropertyGallery = jSONObject.getString("gallery");

            String PropertyAddress = jSONObject.getString("address");
            String PropertyName = jSONObject.getString("title");
            String Purpose = jSONObject.getString("purpose");
            String Agent = jSONObject.getString("username");
            String Telephone = jSONObject.getString("mobile");
            String Title = jSONObject.getString("telephone");

            String double_glazed_window = jSONObject.getString("double_glazed_window");
            String security = jSONObject.getString("security");
            String central_heating = jSONObject.getString("central_heating");
            String total_floor = jSONObject.getString("total_floor");
            String waste_disposal = jSONObject.getString("waste_disposal");
            String elevator = jSONObject.getString("elevator");
            String maintenance = jSONObject.getString("maintenance");
            String central_ac = jSONObject.getString("central_ac");
            String electricity_backup = jSONObject.getString("electricity_backup");
            String flooring = jSONObject.getString("flooring");
            String parking_space = jSONObject.getString("parking_space");
            String lounge = jSONObject.getString("lounge");
            String no_of_kitchens = jSONObject.getString("no_of_kitchens");
            String powder_room = jSONObject.getString("powder_room");
            String study_room = jSONObject.getString("study_room");
            // bath and bed are read a second time from the same keys. Their second writes below
            // therefore store the same values as the first ones.
            String bath1 = jSONObject.getString("bath");
            String servant_quarter = jSONObject.getString("servant_quarter");
            String gym = jSONObject.getString("gym");
            String laundry_room = jSONObject.getString("laundry_room");
            String bed1 = jSONObject.getString("bed");
            String no_of_store_room = jSONObject.getString("no_of_store_room");
            String drawing_room = jSONObject.getString("drawing_room");
            String prayer_room = jSONObject.getString("prayer_room");
            // Amenity flags come as "1" or "null"; shown as Yes / No
            String beautiful_modern_planning = jSONObject.getString("beautiful_modern_planning").replace("1", "Yes").replace("null", "No");
            String underground_sewerage_system = jSONObject.getString("underground_sewerage_system").replace("1", "Yes").replace("null", "No");
            String fitness_center = jSONObject.getString("fitness_center").replace("1", "Yes").replace("null", "No");
            String parks = jSONObject.getString("parks").replace("1", "Yes").replace("null", "No");
            String play_grounds = jSONObject.getString("play_grounds").replace("1", "Yes").replace("null", "No");
            String commercial_center = jSONObject.getString("commercial_center").replace("1", "Yes").replace("null", "No");
            String cc_tv_surveillance = jSONObject.getString("cc_tv_surveillance").replace("1", "Yes").replace("null", "No");
            String high_class_finishing = jSONObject.getString("high_class_finishing").replace("1", "Yes").replace("null", "No");
            String independent_drive_way = jSONObject.getString("independent_drive_way").replace("1", "Yes").replace("null", "No");
            String underground_plumbing = jSONObject.getString("underground_plumbing").replace("1", "Yes").replace("null", "No");
            String solid_wood_finishes = jSONObject.getString("solid_wood_finishes").replace("1", "Yes").replace("null", "No");
            String boundary_wall = jSONObject.getString("boundary_wall").replace("1", "Yes").replace("null", "No");
            String mosques = jSONObject.getString("mosques").replace("1", "Yes").replace("null", "No");
            String housekeeping_laundry_facility = jSONObject.getString("housekeeping_laundry_facility").replace("1", "Yes").replace("null", "No");
            String cabel_tv = jSONObject.getString("cabel_tv").replace("1", "Yes").replace("null", "No");
            String cafe = jSONObject.getString("cafe").replace("1", "Yes").replace("null", "No");
            String car_rental_service = jSONObject.getString("car_rental_service").replace("1", "Yes").replace("null", "No");
            String wide_carpeted_roads = jSONObject.getString("wide_carpeted_roads").replace("1", "Yes").replace("null", "No");
            String underground_electricity_supply = jSONObject.getString("underground_electricity_supply").replace("1", "Yes").replace("null", "No");
            String dancing_fountain = jSONObject.getString("dancing_fountain").replace("1", "Yes").replace("null", "No");
            String restaurant = jSONObject.getString("restaurant").replace("1", "Yes").replace("null", "No");
            String zoo = jSONObject.getString("zoo").replace("1", "Yes").replace("null", "No");
            String community_center = jSONObject.getString("community_center").replace("1", "Yes").replace("null", "No");
            String underground_water_supply = jSONObject.getString("underground_water_supply").replace("1", "Yes").replace("null", "No");
            String imported_kitchens = jSONObject.getString("imported_kitchens").replace("1", "Yes").replace("null", "No");
            String wide_roads_with_green_belts = jSONObject.getString("wide_roads_with_green_belts").replace("1", "Yes").replace("null", "No");
            String gas = jSONObject.getString("gas").replace("1", "Yes").replace("null", "No");
            String room_service = jSONObject.getString("room_service").replace("1", "Yes").replace("null", "No");
            String hot_cold_water_supply = jSONObject.getString("hot_cold_water_supply").replace("1", "Yes").replace("null", "No");
            String roof_top_barbeque = jSONObject.getString("roof_top_barbeque").replace("1", "Yes").replace("null", "No");
            String valet_car_parking = jSONObject.getString("valet_car_parking").replace("1", "Yes").replace("null", "No");

            // Every value is written under a fixed key, so the reader of these keys must use
            // exactly the same spellings. A later write to the same key replaces the earlier one.
            tdb.putString("bed", bed);
            tdb.putString("bath", bath);
            tdb.putString("area", area);
            tdb.putString("areaType", areaType);
            tdb.putString("description", description2);
            tdb.putString("gallery", PropertyGallery);
            tdb.putString("address", PropertyAddress);
            tdb.putString("title", PropertyName);
            tdb.putString("purpose", Purpose);
            tdb.putString("ownername", Agent);
            tdb.putString("telephone", Telephone);
            tdb.putString("mobile", Title);
            tdb.putString("double_glazed_window", double_glazed_window);
            tdb.putString("security", security);
            tdb.putString("central_heating", central_heating);
            tdb.putString("total_floor", total_floor);
            tdb.putString("waste_disposal", waste_disposal);
            tdb.putString("elevator", elevator);
            tdb.putString("maintenance", maintenance);
            tdb.putString("central_ac", central_ac);
            tdb.putString("electricity_backup", electricity_backup);
            tdb.putString("flooring", flooring);
            tdb.putString("parking_space", parking_space);
            tdb.putString("lounge", lounge);
            tdb.putString("no_of_kitchens", no_of_kitchens);
            tdb.putString("powder_room", powder_room);
            tdb.putString("study_room", study_room);
            tdb.putString("bath", bath1);
            tdb.putString("servant_quarter", servant_quarter);
            tdb.putString("gym", gym);
            tdb.putString("laundry_room", laundry_room);
            tdb.putString("bed", bed1);
            tdb.putString("no_of_store_room", no_of_store_room);
            tdb.putString("drawing_room", drawing_room);
            tdb.putString("prayer_room", prayer_room);
            tdb.putString("beautiful_modern_planning", beautiful_modern_planning);
            tdb.putString("underground_sewerage_system", underground_sewerage_system);
            tdb.putString("fitness_center", fitness_center);
            tdb.putString("parks", parks);
            tdb.putString("play_grounds", play_grounds);
            tdb.putString("commercial_center", commercial_center);
            tdb.putString("cc_tv_surveillance", cc_tv_surveillance);
            tdb.putString("high_class_finishing", high_class_finishing);
            tdb.putString("independent_drive_way", independent_drive_way);
            tdb.putString("underground_plumbing", underground_plumbing);
            tdb.putString("solid_wood_finishes", solid_wood_finishes);
            tdb.putString("boundary_wall", boundary_wall);
            tdb.putString("mosques", mosques);
            tdb.putString("housekeeping_laundry_facility", housekeeping_laundry_facility);
            tdb.putString("cabel_tv", cabel_tv);
            tdb.putString("cafe", cafe);
            tdb.putString("car_rental_service", car_rental_service);
            tdb.putString("wide_carpeted_roads", wide_carpeted_roads);
            tdb.putString("underground_electricity_supply", underground_electricity_supply);
            tdb.putString("dancing_fountain", dancing_fountain);
            tdb.putString("restaurant", restaurant);
            tdb.putString("zoo", zoo);
            tdb.putString("community_center", community_center);
            tdb.putString("underground_water_supply", underground_water_supply);
            tdb.putString("imported_kitchens", imported_kitchens);
            tdb.putString("wide_roads_with_green_belts", wide_roads_with_green_belts);
            tdb.putString("gas", gas);
            tdb.putString("room_service", room_service);
            tdb.putString("hot_cold_water_supply", hot_cold_water_supply);
            tdb.putString("roof_top_barbeque", roof_top_barbeque);
            tdb.putString("valet_car_parking", valet_car_parking);
            // A null mainurls means the reply's price was "null", so "NA" is stored in its place.
            if (mainurls == null) {
                tdb.putString("price", "NA");
            } else {
                tdb.putString("price", mainurls);
            }

            Config config = new Config();
            String mainUrl = jSONObject.getString("url");
            // Built by plain concatenation: a url field of " /plots/corner " with id "42" gives
            // the base plus "/plots/corner/42". Only the url field is trimmed.
            String detailPropertyUrl = PropertyURL + mainUrl.trim() + "/" + propertyId;

            Intent i = new Intent(getActivity(), PropertyDetailActivity.class);
            // The extra keys, including the mixed-case "propertyURl", must match exactly what
            // PropertyDetailActivity reads.
            i.putExtra("propertyStatus", propertyStatus);
            i.putExtra("propertyURl", propertyURL);
            i.putExtra("PropertyId", propertyId);
            i.putExtra("URL", detailPropertyUrl);
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.fade_in, R.anim.fade_out);
            // Uses the fade animations from the options built above instead of the default
            // transition.
            getActivity().startActivity(i, options.toBundle());
        } catch (JSONException e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view, int position) {
        // The row's status and URL are saved in fields here because the detail request finishes
        // later, and getPropertyDetail reads them at that point.
        propertyStatus = propertyInfoList.get(position).getStatus().trim();
        propertyURL = propertyInfoList.get(position).getUrl().trim();
        final String propertyId = propertyInfoList.get(position).getPropertyId();
        // Starts the asynchronous detail request. The spinner shown next stays up until one of
        // that request's callbacks dismisses it.
        setPropertyId(propertyId);
        dialog.show();
        // The message is set after show; it replaces the text given when the dialog was built in
        // onCreateView.
        dialog.setMessage("Loading Data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and all setup below must finish before prepareData runs at the end, because
        // prepareData uses errorLayout, progressDialog and the adapter.
        view = inflater.inflate(R.layout.fragment_plots, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);

        // This spinner must exist before the first prepareData call, which shows it.
        progressDialog = new ProgressDialog(getActivity(), R.style.AlertDialogCustom);


        tdb = new TinyDB(getActivity());
        errorLayout = view.findViewById(R.id.errorLayout);

        // set up the RecyclerView
        propertyAdapter=new PropertyAdapter(getActivity(), propertyInfoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(propertyAdapter);
        propertyAdapter.setClickListener(this);

        dialog = new SpotsDialog(getActivity(), "Loading Details");
        // Tapping the error panel retries the load with the current pageNumber. prepareData hides
        // the panel again as its first step.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareData(pageNumber);
            }
        });
        progressDialog.setMessage("Loading Plots...");

        // The first load uses pageNumber 1; later pages come only from the bottom-reached callback
        // below.
        prepareData(pageNumber);
        propertyAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // pageNumber goes up before the request, so page 2 is asked for the first time the
                // end is reached.
                pageNumber++;
                prepareData(pageNumber);
                // This runs after prepareData has already shown the dialog, so the new text
                // appears on the open spinner. It also stays for every later load, because nothing
                // sets it back.
                progressDialog.setMessage("Loading More Plots...");

            }
        });

        return view;
    }




    /**
     * Posts the list request for one page. On success it appends each returned item to
     * propertyInfoList; when the data array is empty it shows a "No more properties!" warning; on
     * failure it shows the retry panel and an error bar. Each call also builds a new OkHttpClient
     * and initializes AndroidNetworking with it again.
     */
    public void prepareData(final int pageNumber) {
        errorLayout.setVisibility(View.GONE);
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().build();
        AndroidNetworking.initialize(getActivity(), okHttpClient);
        // The spinner cannot be dismissed by back or by touching outside it, so the user waits for
        // one of the callbacks below.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Config config = new Config();

        // The page number goes in the query string, and the body carries identifier=plots.
        AndroidNetworking.post("https://www.listings.example/api/plotsApi?page=" + String.valueOf(pageNumber))
                .setTag("plots_data")
                .addBodyParameter("identifier", "plots")
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The spinner is dismissed before the detached check, so it does not stay
                        // up when the fragment has already left its activity.
                        progressDialog.dismiss();
                        // With no activity, getString and the dialogs below cannot be used, so the
                        // reply is dropped.
                        if (getActivity() == null) {
                            return;
                        }

                        try {
                            // A reply without a "data" array throws JSONException, which is only
                            // printed; no dialog is shown.
                            JSONArray jsonArray = response.getJSONArray("data");

                            // An empty array on any page, including the first, leads to the
                            // warning dialog instead of new rows.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    // Integer.parseInt needs a numeric property_type_id; the
                                    // parsed value is not used later in this loop.
                                    int propertyType = Integer.parseInt(jsonArray.getJSONObject(j).getString("property_type_id"));
                                    String area = jsonArray.getJSONObject(j).getString("area").replace("null", "NA");
                                    String PropertyGallery = jsonArray.getJSONObject(j).getString("gallery");
                                    // String.split on an empty gallery returns one empty element,
                                    // so array[0] exists and the image address becomes imagePath
                                    // alone. For "a.jpg;b.jpg" it becomes imagePath followed by
                                    // "a.jpg".
                                    String[] array = PropertyGallery.split(";");
                                    // Commas and spaces are removed, and a null price becomes "0":
                                    // "1,500,000" gives "1500000".
                                    String PropertyPrice = jsonArray.getJSONObject(j).getString("price").replace(",", "").replace("null", "0").replace(" ", "");
                                    // A null area_type becomes an empty string, which falls to the
                                    // default branch and is passed on unchanged.
                                    String areaType = jsonArray.getJSONObject(j).getString("area_type").replace("null", "");

                                    Log.d("AreaType:", " " + areaType);
                                    // Shorten the area unit name for display
                                    String valueAreaType = "";
                                    // Known unit names are shortened, for example "Square Yards"
                                    // becomes "Sq.Yrd". Other text is kept as it is. valueAreaType
                                    // only adds a leading space for the log; the shortened
                                    // areaType is what goes into PropertyInfo.
                                    switch (areaType) {
                                        case "Square Feet":
                                            areaType = "Sq.ft";
                                            valueAreaType = " " + areaType;
                                            break;
                                        case "Square Yards":
                                            areaType = "Sq.Yrd";
                                            valueAreaType = " " + areaType;
                                            break;
                                        case "Square Meters":
                                            areaType = "Sq.m";
                                            valueAreaType = " " + areaType;
                                            break;
                                        default:
                                            valueAreaType = " " + areaType;
                                            break;
                                    }
                                    Log.d("AreaType:", valueAreaType);
                                    String youtube_link = jsonArray.getJSONObject(j).getString("youtube_link");
                                    // Arguments are positional, so their order must match the
                                    // PropertyInfo constructor. The last two are passed as empty
                                    // strings.
                                    PropertyInfo entry = new PropertyInfo(jsonArray.getJSONObject(j).getString("property_type_id"), youtube_link, jsonArray.getJSONObject(j).getString("title"), jsonArray.getJSONObject(j).getString("bed"),
                                            jsonArray.getJSONObject(j).getString("bath"), area, areaType,
                                            jsonArray.getJSONObject(j).getString("address"), jsonArray.getJSONObject(j).getString("purpose"), PropertyPrice, imagePath + array[0], jsonArray.getJSONObject(j).getString("id"), jsonArray.getJSONObject(j).getString("url"), jsonArray.getJSONObject(j).getString("status"),
                                            jsonArray.getJSONObject(j).getString("agency_websites_id"), jsonArray.getJSONObject(j).getString("agency_websites_logo"), jsonArray.getJSONObject(j).getString("agency_websites_url"), jsonArray.getJSONObject(j).getString("latitude"),
                                            jsonArray.getJSONObject(j).getString("longitude"), "", "");
                                    entry.setAgencyName(jsonArray.getJSONObject(j).getString("agency_websites_name"));


                                    // If a later item throws JSONException, the entries already
                                    // added stay in the list, but notifyDataSetChanged below is
                                    // skipped for that reply.
                                    propertyInfoList.add(entry);
                                }
                                // Called once after the whole page has been appended, not once per
                                // item.
                                propertyAdapter.notifyDataSetChanged();
                            } else {
                                    // Shown whenever a page comes back empty. pageNumber has
                                    // already been raised, so reaching the bottom again asks for
                                    // the next page after this one.
                                    AwesomeWarningDialog awesomeWarningDialog = new AwesomeWarningDialog(getActivity());
                                    awesomeWarningDialog.setTitle(R.string.dialog_title_warning);
                                    awesomeWarningDialog.setMessage("No more properties!");
                                    awesomeWarningDialog.setColoredCircle(R.color.colorBlueNotification);
                                    awesomeWarningDialog.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white);
                                    awesomeWarningDialog.setCancelable(true);
                                    awesomeWarningDialog.setButtonTextColor(R.color.colorWhiteAdBG);
                                    awesomeWarningDialog.setButtonText(getString(R.string.dialog_ok_button));
                                    awesomeWarningDialog.setButtonBackgroundColor(R.color.colorBlueNotification);
                                    awesomeWarningDialog.setButtonText(getString(R.string.dialog_ok_button));
                                    // The button's closure has an empty body, so it does nothing
                                    // extra.
                                    awesomeWarningDialog.setWarningButtonClick(new Closure() {
                                        @Override
                                        public void exec() {

                                        }
                                    });
                                    awesomeWarningDialog.show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Dismissed before the detached check, for the same reason as in
                        // onResponse.
                        progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        // Shows the tap-to-retry panel that is wired up in onCreateView.
                        errorLayout.setVisibility(View.VISIBLE);
                        CookieBar.Build(getActivity())
                                .setTitle("Oppss. :(")
                                .setMessage(anError.getMessage())
                                .setBackgroundColor(R.color.colorRedAlert)
                                .show();
                    }
                });

    }

    /**
     * Requests the full detail for one property and hands the body to getPropertyDetail. A new
     * Volley queue is created for every call and stopped once it answers.
     */
    public void setPropertyId(final String propertyId) {
        // A new queue is built for each tap, and both callbacks stop it.
        final RequestQueue queue = Volley.newRequestQueue(getActivity());
        Config config = new Config();
        StringRequest sr = new StringRequest(Request.Method.POST, "https://www.listings.example/api/propertyDetail", new Response.Listener<String>() {
            @Override
            public void onResponse(String data) {
                queue.stop();
                // A reply that comes after the user left the screen has nowhere to go.
                if (getActivity() == null) {
                    dialog.dismiss();
                    return;
                }
                // A "{}" reply still falls into the else branch below and reaches
                // getPropertyDetail. There the missing "0" key throws JSONException, so no detail
                // screen opens.
                if (data.equals("{}")) {
                    dialog.dismiss();
                }
                // Only the exact text "0" ends the flow without navigation. Every other reply body
                // is handed to getPropertyDetail.
                if (data.equals("0")) {
                    dialog.dismiss();
                } else if (!data.equals("0")) {
                    dialog.dismiss();
                    getPropertyDetail(data, propertyId);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // The queue is stopped and the spinner dismissed before the detached check, so
                // neither stays active after a failure.
                queue.stop();
                dialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                // The error text comes from VolleyError.toString, shown in a red bar at the top of
                // the activity.
                CookieBar.Build(getActivity())
                        .setTitle("Oppss. :(")
                        .setMessage(error.toString())
                        .setBackgroundColor(R.color.colorRedAlert)
                        .show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // the POST parameters:
                params.put("property_id", propertyId);
                return params;
            }
        };
        // Volley neither serves this request from its cache nor stores its reply, so every tap
        // fetches fresh detail.
        sr.setShouldCache(false);
        queue.add(sr);
        if (queue.equals(null)) {

        }
    }
}
