/*
 * Shows a paged list of the latest property listings and opens a property's detail screen either
 * from a tapped row or from an id typed into a bottom-sheet search. List pages come from
 * prepareData, which appends each page's rows to propertyInfoList and refreshes the adapter;
 * reaching the bottom of the list asks for the next page by advancing count. Both detail paths go
 * through setPropertyId, which posts the id and hands the reply to getPropertyDetail.
 * getPropertyDetail writes the property's fields into TinyDB and then starts
 * PropertyDetailActivity. One ProgressDialog is shared by list loading and id lookups, so each
 * path shows or dismisses that same instance.
 */
package welvenor.rightdeed;

import android.app.ActivityOptions;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.github.javiersantos.bottomdialogs.BottomDialog;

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
import welvenor.rightdeed.interfaces.OnBottomReachedListener;

/**
 * Receives row taps from PropertyAdapter through ItemClickListener.onClick, which turns a row
 * position into a detail lookup.
 */
public class VentureProfile_fragment extends Fragment implements ItemClickListener {

    private View view;
    private RecyclerView recyclerView;
    PropertyAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Rows shown by the list; the same list object is handed to the adapter at creation,
     * prepareData appends to it, and onClick indexes it by adapter position.
     */
    List<PropertyInfo> propertyInfoList = new ArrayList<>();
    /**
     * Prefix for list thumbnails: the first file name in a row's semicolon-separated gallery field
     * is appended to it.
     */
    String imagePath = "http://www.listings.example/images/property/user_property/original_";
    View searchDialogView;
    ProgressDialog progressDialog;
    /**
     * Page number of the most recent list request; starts at 1 and only grows, once per
     * bottom-reached event.
     */
    private int count = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.recyler_view, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Created before prepareData is first called, since prepareData shows it straight away.
        progressDialog = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Latest Properties...");
        // Inflated once with no parent and reused for every search sheet, so the typed id survives
        // between openings of the sheet.
        searchDialogView = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_program_layout, null);
        Button done = searchDialogView.findViewById(R.id.done);
        Button goDetail = view.findViewById(R.id.go_to_detail);
        // Read only when the done button is pressed; its text is sent as the property id exactly
        // as typed, so an empty field still posts a lookup.
        final EditText detila_text = searchDialogView.findViewById(R.id.res_no);
        goDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The one search view leaves the sheet it was last shown in before it joins a new one.
                if (searchDialogView.getParent() != null) {
                    ((ViewGroup) searchDialogView.getParent()).removeView(searchDialogView);
                }
                new BottomDialog.Builder(getActivity())
                        .setTitle("Search By Id!")
                        .setContent("Enter Property id you want to search.")
                        .setCustomView(searchDialogView)
                        .show();
            }
        });

        mLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new PropertyAdapter(getActivity(), propertyInfoList);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Routes row taps to this fragment's onClick(View, int).
        adapter.setClickListener(this);
        adapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Pre-increment asks for the next page: after the first load of page 1 this
                // requests page 2, then 3, and so on. count stays advanced even if that request
                // fails or returns no rows.
                prepareData(++count);
            }
        });
        // Loads the first page while the view is being built, so the list starts filling before it
        // is shown.
        prepareData(count);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changes the shared dialog's text; prepareData does not set it back, so later
                // page loads show this text.
                progressDialog.setMessage("Loading property...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                setPropertyId(detila_text.getText().toString());
            }
        });
        return view;
    }


    /**
     * Looks up one property by id and, on a parsable reply, opens its detail screen. A new Volley
     * queue is created for each lookup and stopped once it answers.
     */
    final void setPropertyId(final String property_id) {
        final RequestQueue queue = Volley.newRequestQueue(getActivity());

        // Posts the id as a form field through getParams and expects a plain string reply, parsed
        // later by getPropertyDetail.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.listings.example/api/propertyDetail", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Each lookup has its own queue, so it is stopped as soon as its one request
                // answers, on both success and error.
                queue.stop();
                // A reply that comes after the user left the screen has nowhere to go.
                if (getActivity() == null) {
                    progressDialog.dismiss();
                    return;
                }
                progressDialog.dismiss();

                // An empty object or a bare "0" shows a not-found bar. Both replies still reach
                // getPropertyDetail, where parsing throws and the catch only dismisses the dialog,
                // so no detail screen opens.
                if (response.equals("{}")) {
                    CookieBar.Build(getActivity())
                            .setMessage("Property Not Found.")
                            .setBackgroundColor(R.color.dark_theme_bg)
                            .show();
                }

                if (response.equals("0")) {
                    CookieBar.Build(getActivity())
                            .setTitle("Awww Snap :(")
                            .setMessage("Property Not Found.")
                            .setBackgroundColor(R.color.dark_theme_bg)
                            .show();
                }

                // Runs for every reply that gets past the detached-fragment check, including the
                // not-found ones above.
                getPropertyDetail(response, property_id);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                queue.stop();
                e.printStackTrace();
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("property_id", property_id);
                return params;
            }

        };

        // Caching is off so a repeated lookup of the same id always goes to the server.
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
        if (queue.equals(null)) {
            CookieBar.Build(getActivity())
                    .setTitle("Error!")
                    .setMessage("Something went wrong. Try again!")
                    .setBackgroundColor(R.color.dark_theme_bg)
                    .show();
        }
    }

    /**
     * Parses the detail reply, stores its fields in TinyDB under fixed keys and opens
     * PropertyDetailActivity. Any missing key throws JSONException, which skips the screen; values
     * written before the failing key stay stored.
     */
    final void getPropertyDetail(String response, final String property_id) {
        TinyDB tinyDB = new TinyDB(getActivity());
        String price=null;
        try {
            // The property sits under the key "0" of the top-level object, so "{}" or a non-object
            // reply fails here.
            JSONObject jsonObject = new JSONObject(response).getJSONObject("0");
            String description = jsonObject.getString("description");
            // org.json returns the text "null" for a JSON null, so price is set only for a real
            // value. Spaces are removed, e.g. "1 500 000" becomes "1500000".
            if (!jsonObject.getString("price").equals("null")) {
                price = jsonObject.getString("price").replace(" ", "");
            }

            // Strips a fixed set of tags and entities without converting them: "<p>A&nbsp;B &amp;
            // C</p>" becomes "AB  C".
            description = description.replace("<p>", "")
                    .replace("</p>", "")
                    .replace("<br>", "")
                    .replace("</br>", "")
                    .replace("&nbsp;", "")
                    .replace("&amp;", "");


            tinyDB.putString("bed", jsonObject.getString("bed"));
            tinyDB.putString("bath", jsonObject.getString("bath"));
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

            //Amenities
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
            tinyDB.putString("bath", jsonObject.getString("bath"));

            tinyDB.putString("servant_quarter", jsonObject.getString("servant_quarter"));
            tinyDB.putString("gym", jsonObject.getString("gym"));
            tinyDB.putString("laundry_room", jsonObject.getString("laundry_room"));
            tinyDB.putString("bed", jsonObject.getString("bed"));
            tinyDB.putString("no_of_store_room", jsonObject.getString("no_of_store_room"));
            tinyDB.putString("drawing_room", jsonObject.getString("drawing_room"));
            tinyDB.putString("prayer_room", jsonObject.getString("prayer_room"));

            // Each yes/no amenity maps "1" to "Yes" and a JSON null (read as "null") to "No"; any
            // other value is stored with each "1" in it replaced.
            tinyDB.putString("beautiful_modern_planning", jsonObject.getString("beautiful_modern_planning").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("underground_sewerage_system", jsonObject.getString("underground_sewerage_system").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("fitness_center", jsonObject.getString("fitness_center").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("parks", jsonObject.getString("parks").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("play_grounds", jsonObject.getString("play_grounds").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("commercial_center", jsonObject.getString("commercial_center").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("cc_tv_surveillance", jsonObject.getString("cc_tv_surveillance").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("high_class_finishing", jsonObject.getString("high_class_finishing").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("independent_drive_way", jsonObject.getString("independent_drive_way").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("underground_plumbing", jsonObject.getString("underground_plumbing").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("solid_wood_finishes", jsonObject.getString("solid_wood_finishes").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("boundary_wall", jsonObject.getString("boundary_wall").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("mosques", jsonObject.getString("mosques").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("housekeeping_laundry_facility", jsonObject.getString("housekeeping_laundry_facility").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("cabel_tv", jsonObject.getString("cabel_tv").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("cafe", jsonObject.getString("cafe").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("car_rental_service", jsonObject.getString("car_rental_service").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("wide_carpeted_roads", jsonObject.getString("wide_carpeted_roads").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("underground_electricity_supply", jsonObject.getString("underground_electricity_supply").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("dancing_fountain", jsonObject.getString("dancing_fountain").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("restaurant", jsonObject.getString("restaurant").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("zoo", jsonObject.getString("zoo").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("community_center", jsonObject.getString("community_center").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("underground_water_supply", jsonObject.getString("underground_water_supply").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("imported_kitchens", jsonObject.getString("imported_kitchens").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("wide_roads_with_green_belts", jsonObject.getString("wide_roads_with_green_belts").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("gas", jsonObject.getString("gas").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("room_service", jsonObject.getString("room_service").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("hot_cold_water_supply", jsonObject.getString("hot_cold_water_supply").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("roof_top_barbeque", jsonObject.getString("roof_top_barbeque").replace("1", "Yes").replace("null","No"));
            tinyDB.putString("valet_car_parking", jsonObject.getString("valet_car_parking").replace("1", "Yes").replace("null","No"));

            // Price stays null when the reply's price was JSON null, and is then stored as "NA" so
            // the key is always written.
            if (price==null){
                tinyDB.putString("price", "NA");
            }else {
                tinyDB.putString("price", price);
            }
            Intent intent = new Intent(getActivity(), PropertyDetailActivity.class);
            intent.putExtra("PropertyId", property_id);
            // The page link joins the site root, the trimmed "url" field, a slash and the id, e.g.
            // url "/homes" and id "42" give root + "/homes/42".
            intent.putExtra("URL", "https://www.listings.example"+jsonObject.getString("url").trim()+"/"+property_id);
            // Slides the detail screen in from the right while this one slides left.
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.slide_from_right, R.anim.slide_to_left);
            getActivity().startActivity(intent, options.toBundle());
        } catch (JSONException e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }


    @Override
    public void onClick(View view, int position) {
        // Adapter positions match indexes in propertyInfoList because rows are only ever appended
        // to it. This path does not show the progress dialog before the lookup.
        setPropertyId(propertyInfoList.get(position).getPropertyId());
    }


    /**
     * Fetches one page of latest properties, appends its rows and refreshes the adapter; an empty
     * page shows a "No more properties!" warning instead.
     */
    public void prepareData(int page) {
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().build();
        // A new OkHttp client is built and AndroidNetworking is initialized again on every page
        // request.
        AndroidNetworking.initialize(getActivity(), okHttpClient);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The page number goes in the query string while the listing type goes in the form body;
        // the tag names the request within AndroidNetworking.
        AndroidNetworking.post("https://www.listings.example/api/allLatestProperties?page=" + String.valueOf(page))
                .setTag("propertyData")
                .addBodyParameter("identifier", "latest")
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is dismissed before the detached check so it never stays up,
                        // even when the reply arrives after the fragment has left its activity.
                        progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        try {

                            JSONArray jsonArray = response.getJSONArray("data");
                            // An empty data array is taken as the end of the listings.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Area "null" shows as "NA" and a null area type as an empty
                                    // string.
                                    String area = jsonArray.getJSONObject(i).getString("area").replace("null", "NA");
                                    String gallerys[] = jsonArray.getJSONObject(i).getString("gallery").split(";");
                                    // Price loses commas and spaces and a null price becomes "0",
                                    // e.g. "1,250,000" becomes "1250000".
                                    String price = jsonArray.getJSONObject(i).getString("price").replace(",", "").replace("null", "0").replace(" ", "");
                                    String areaType = jsonArray.getJSONObject(i).getString("area_type").replace("null","");
                                    jsonArray.getJSONObject(i).getString("youtube_link");
                                    // The thumbnail is imagePath plus the first gallery entry,
                                    // e.g. gallery "a.jpg;b.jpg" gives imagePath + "a.jpg".
                                    PropertyInfo propertyInfo = new PropertyInfo(jsonArray.getJSONObject(i).getString("property_type_id"), "null", jsonArray.getJSONObject(i).getString("title"), jsonArray.getJSONObject(i).getString("bed"), jsonArray.getJSONObject(i).getString("bath"), area, areaType, jsonArray.getJSONObject(i).getString("address"), jsonArray.getJSONObject(i).getString("purpose"), price.toString(), imagePath + gallerys[0], jsonArray.getJSONObject(i).getString("id"), jsonArray.getJSONObject(i).getString("url"), jsonArray.getJSONObject(i).getString("status"), jsonArray.getJSONObject(i).getString("agency_websites_id"), jsonArray.getJSONObject(i).getString("agency_websites_logo"), jsonArray.getJSONObject(i).getString("agency_websites_url"), jsonArray.getJSONObject(i).getString("latitude"), jsonArray.getJSONObject(i).getString("longitude"),"","");
                                    propertyInfo.setAgencyName(jsonArray.getJSONObject(i).getString("agency_websites_name"));
                                    propertyInfoList.add(propertyInfo);
                                }
                                // One refresh after the whole page is appended, rather than one
                                // per row.
                                adapter.notifyDataSetChanged();
                            } else {
                                new AwesomeWarningDialog(getActivity())
                                        .setTitle(R.string.dialog_warning_title)
                                        .setMessage("No more properties!")
                                        .setColoredCircle(R.color.orange)
                                        .setDialogIconAndColor(R.drawable.ic_danger, R.color.white)
                                        .setCancelable(false)
                                        .setButtonTextColor(R.color.white)
                                        .setButtonText(getString(R.string.dialog_ok_button))
                                        .setButtonTextColor(R.color.colorPrimaryDark)
                                        .setButtonBackgroundColor(R.color.orange)
                                        .setWarningButtonClick(new Closure() {
                                            // The warning's button does nothing beyond closing the
                                            // dialog.
                                            @Override
                                            public void exec() {
                                            }
                                        })
                                        .show();
                            }

                        } catch (JSONException e) {
                            // A parse failure partway through a page leaves the rows added before
                            // it in the list, without refreshing the adapter.
                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // Dismisses first for the same reason as in onResponse, then reports the
                        // failure only while attached to an activity.
                        progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        Log.d("Error", anError.getMessage() + "   " + anError.getErrorDetail());
                        CookieBar.Build(getActivity())
                                .setTitle("Oppss. :(")
                                .setMessage(anError.getMessage())
                                .setBackgroundColor(R.color.dark_theme_bg)
                                .show();
                    }
                });
    }


}
