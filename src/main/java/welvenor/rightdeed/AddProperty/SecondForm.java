/*
 * Second step of a property listing form, shown as an Android fragment. It collects location,
 * property type, area unit and size, purpose and phone, and saves each choice as a string in a
 * TinyDB key-value store. On view creation it fills the area unit spinner from a fixed list and
 * requests the cities and property types from the listing API. Picking a city then requests its
 * towns, a town its phases, and a phase its blocks; each JSON reply is parsed into SpinnerItems
 * for a searchable spinner whose adapter calls back into this fragment. The Buy/Rent/Wanted switch
 * sets the purpose and toggles between the phone block and a radio group, and Next validates and
 * stores the rest before moving the pager on. One ProgressDialog is shared by every request and
 * dismissed in every response and error callback.
 */
package welvenor.rightdeed.AddProperty;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.travijuu.numberpicker.library.NumberPicker;

import gr.caltalor.michaelprimez.searchablespinner.SearchableSpinner;
import gr.caltalor.michaelprimez.searchablespinner.interfaces.OnItemSelectedListener;

import java.util.ArrayList;

import lib.kingja.switchbutton.SwitchMultiButton;

import me.omidh.liquidradiobutton.LiquidRadioButton;

import org.aviran.cookiebar2.CookieBar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welvenor.rightdeed.AddProperty.adapter.CityListAdapter;
import welvenor.rightdeed.AddProperty.adapter.PropertyListAdapter;
import welvenor.rightdeed.AddProperty.adapter.SimpleListAdapter;
import welvenor.rightdeed.AddProperty.adapter.blockListAdapter;
import welvenor.rightdeed.AddProperty.adapter.phaseListAdapter;
import welvenor.rightdeed.AddProperty.adapter.townListAdapter;
import welvenor.rightdeed.AddProperty.interfaces.OnItemClick;
import welvenor.rightdeed.AddProperty.interfaces.onCityClick;
import welvenor.rightdeed.AddProperty.interfaces.onPropertyClick;
import welvenor.rightdeed.AddProperty.modals.SpinnerItems;
import welvenor.rightdeed.R;
import welvenor.rightdeed.TinyDB;

/**
 * Passed as the listener into every list adapter. The city, town, phase, block and property type
 * ids reach TinyDB only through the click callbacks at the end of the class.
 */
public class SecondForm extends Fragment implements OnItemClick, onCityClick, onPropertyClick {


    /**
     * The five searchable spinners are static so that the static hideSpinner can reach them. They
     * point at the views from the most recent onCreateView and stay null until it first runs.
     */
    private static SearchableSpinner TownSpinner;
    private townListAdapter townAdapter;
    private ArrayList<SpinnerItems> town_list;
    private static SearchableSpinner phaseSpinner;
    private static SearchableSpinner blockSpinner;
    private static SearchableSpinner CitySpinner;
    private static SearchableSpinner property;
    private ArrayList<SpinnerItems> cityList = new ArrayList<>();
    private CityListAdapter cityAdapter;
    private ArrayList<SpinnerItems> area_type_list = new ArrayList<>();
    NumberPicker areaPicker;
    private phaseListAdapter phaseAdapter;
    private PropertyListAdapter propertyAdapter;
    private ArrayList<SpinnerItems> property_list;
    private Button Next;
    private ArrayList<SpinnerItems> city_list;
    private ArrayList<SpinnerItems> phase_list;
    private ArrayList<SpinnerItems> block_list;
    TinyDB tinyDb;

    private static SearchableSpinner area_type;
    ProgressDialog progressDialog;


    /**
     * Purpose code saved under "purpose": 1 Buy, 2 Rent, 3 Wanted, as the switch listener assigns.
     * It starts at 1 and keeps that value until a tab is switched.
     */
    int purpose = 1;
    EditText propertyNoEdit;
    EditText phoneEdit;
    String propertyNo;
    private RequestQueue requestque;
    View view;

    public SecondForm() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_second_form, container, false);


        // Every list except cityList is re-created on each view creation, so these loaders fill
        // fresh lists.
        area_type_list = new ArrayList<>();
        property_list = new ArrayList<>();
        city_list = new ArrayList<>();
        town_list = new ArrayList<>();
        phase_list = new ArrayList<>();
        block_list = new ArrayList<>();
        area_type_list.add(new SpinnerItems("Square Feet"));
        area_type_list.add(new SpinnerItems("Square Yards"));
        area_type_list.add(new SpinnerItems("Square Meters"));
        area_type_list.add(new SpinnerItems("Marla"));
        area_type_list.add(new SpinnerItems("Kanal"));
        area_type_list.add(new SpinnerItems("Acre"));
        area_type = view.findViewById(R.id.area_type);
        final SimpleListAdapter adapter = new SimpleListAdapter(getActivity(), area_type_list);
        area_type.setAdapter(adapter);
        final RadioGroup radioGroup = view.findViewById(R.id.wanted_group);

        final Button btn = view.findViewById(R.id.next_btn);
        // Each listener and network callback below writes its values through this one store.
        tinyDb = new TinyDB(getActivity());
        propertyNoEdit = view.findViewById(R.id.property_no);
        Next = view.findViewById(R.id.next_btn);
        phoneEdit = view.findViewById(R.id.phone);
        TownSpinner = view.findViewById(R.id.town);
        CitySpinner = view.findViewById(R.id.city);
        phaseSpinner = view.findViewById(R.id.phase);
        blockSpinner = view.findViewById(R.id.block);
        property = view.findViewById(R.id.property);
        SwitchMultiButton mSwitchMultiButton = view.findViewById(R.id.switchMultiButton);
        // A single dialog serves every request in the fragment. Whichever callback runs first
        // dismisses it, even if another request is still pending.
        progressDialog = new ProgressDialog(getActivity(), R.style.MyProgressAippTheme);
        areaPicker = view.findViewById(R.id.areaPicker);
        final LinearLayout layout = view.findViewById(R.id.phone_view);
        // Both requests start together. getDatacity shows the dialog and getPropertyData does not,
        // yet both dismiss it, so the dialog can close as soon as the first of the two answers.
        getDatacity();
        getPropertyData();
        area_type.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(View view, int position, long id) {
                // Only a selection writes area_type, so if the user never picks a unit, this
                // fragment stores none.
                tinyDb.putString("area_type", adapter.getItem(position).toString());
            }

            @Override
            public void onNothingSelected() {

            }
        });


        // The tab texts compared in the listener must match these three labels exactly.
        mSwitchMultiButton.setText("Buy", "Rent", "Wanted").setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                // Wanted swaps the phone block for the radio group and drops any stored
                // property_no. wanted_purpose takes the button checked at the moment of switching;
                // Next writes the one checked when the step is left.
                if (tabText.equals("Wanted")) {
                    purpose = 3;
                    radioGroup.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.GONE);
                    int selectedId = radioGroup.getCheckedRadioButtonId();
                    tinyDb.remove("property_no");
                    LiquidRadioButton radioButton = view.findViewById(selectedId);
                    tinyDb.putString("wanted_purpose", radioButton.getText().toString());

                } else if (tabText.equals("Buy")) {
                    purpose = 1;
                    layout.setVisibility(View.VISIBLE);
                    radioGroup.setVisibility(View.GONE);
                } else if (tabText.equals("Rent")) {
                    purpose = 2;
                    layout.setVisibility(View.VISIBLE);
                    radioGroup.setVisibility(View.GONE);
                }
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                propertyNo = propertyNoEdit.getText().toString();

                // The branch is chosen by the layout's visibility, not by purpose. The switch
                // listener makes the layout visible for Buy and Rent and hides it for Wanted.
                if (layout.getVisibility() == View.VISIBLE) {
                    String phone = phoneEdit.getText().toString();
                    // Anything shorter than 11 characters is refused. A 10-character entry shows
                    // the toast and saves nothing, while 11 or more passes with no check on the
                    // characters themselves.
                    if (TextUtils.isEmpty(phoneEdit.getText().toString()) || phone.length() <= 10) {
                        Toast.makeText(getActivity(), "Phone Number not valid!", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        tinyDb.putString("purpose", String.valueOf(purpose));
                        tinyDb.putString("property_no", propertyNo);
                        tinyDb.putString("number", phoneEdit.getText().toString());
                    }
                } else {
                    // This branch needs a checked radio button, because its id is looked up and
                    // the view is cast. No phone number is written here, so a number saved earlier
                    // under Buy or Rent stays in place.
                    tinyDb.putString("purpose", String.valueOf(purpose));
                    tinyDb.putString("wanted_purpose", ((LiquidRadioButton) view.findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString());
                    tinyDb.putString("property_no", propertyNoEdit.getText().toString());
                }
                // The area is written on both branches, but only after the phone check has passed.
                tinyDb.putString("area", String.valueOf(areaPicker.getValue()));
                // This runs only once the keys above are written; a failed phone check returns
                // before reaching it.
                FormPropertyPager.next(2);
            }

        });

        return view;
    }

    /**
     * Makes the shared dialog non-cancelable. The town and phase loaders set only the message, so
     * they inherit these settings.
     */
    private void getDatacity() {
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Loading ...");
        progressDialog.show();

        AndroidNetworking.get("https://www.listings.example/api/test")
                .setTag("All Buy")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressDialog.dismiss();
                        showJSONcity(response);
                    }

                    @Override
                    public void onError(ANError error) {
                        // On failure the city spinner is left with no adapter, because only
                        // showJSONcity assigns one.
                        progressDialog.dismiss();

                        Log.d("detail", error.getErrorDetail());
                        CookieBar.Build(getActivity())
                                .setTitle("Oppss. :(")
                                .setMessage("Server Error..!")
                                .setBackgroundColor(R.color.bright_red)
                                .show();
                    }
                });
    }
    private void getPropertyData() {

        AndroidNetworking.get("https://www.listings.example//api/getPropertyTypes")
                .setTag("All Buy")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressDialog.dismiss();
                        showJSONproperty(response);
                    }

                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();

                        Log.d("detail", error.getErrorDetail());
                        CookieBar.Build(getActivity())
                                .setTitle("Oppss. :(")
                                .setMessage("Server Error..!")
                                .setBackgroundColor(R.color.bright_red)
                                .show();
                    }
                });
    }
    /**
     * When FirstForm.flag is false, hides the edit field of each of the five spinners. It reads
     * the static spinner fields, so onCreateView must have run first.
     */
    public static void hideSpinner() {
        if (!FirstForm.flag) {
            TownSpinner.hideEdit();
            CitySpinner.hideEdit();
            phaseSpinner.hideEdit();
            blockSpinner.hideEdit();
            property.hideEdit();
        }
    }


    /**
     * A non-null reply replaces town_list and builds a new adapter each time. A null reply clears
     * the list through the existing adapter, so it relies on an adapter created by an earlier
     * reply.
     */
    final void showJSONarea(JSONArray response) {
        if (response != null) {
            town_list.clear();
            // Each element needs "id" and "name". If one is missing, a JSONException stops the
            // loop: items already read stay in town_list, but the spinner keeps its old adapter,
            // because the new one is built only after the loop.
            try {
                for (int i = 0; i < response.length(); i++) {

                    SpinnerItems items = new SpinnerItems(response.getJSONObject(i).getString("id"), response.getJSONObject(i).getString("name"));
                    town_list.add(items);


                }
                townAdapter = new townListAdapter(getActivity(), town_list, this);
                TownSpinner.setAdapter(townAdapter);

                progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();

            }
        } else {
            town_list.clear();
            townAdapter.notifyDataSetChanged();
        }
    }

    /**
     * onCityClick also calls this with an empty array, which leaves the block spinner with an
     * empty adapter. As with the other loaders, a parse error keeps the previous adapter.
     */
    final void showJSONblock(JSONArray response) {

        try {
            block_list.clear();
            for (int i = 0; i < response.length(); i++) {


                SpinnerItems items = new SpinnerItems(response.getJSONObject(i).getString("id"), response.getJSONObject(i).getString("name"));
                block_list.add(items);


            }
            blockListAdapter adapter = new blockListAdapter(getActivity(), block_list, this);
            blockSpinner.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Appends to cityList without clearing it, unlike the other loaders. It is fed by each
     * getDatacity reply.
     */
    final void showJSONcity(JSONArray response) {

        try {
            for (int i = 0; i < response.length(); i++) {


                SpinnerItems items = new SpinnerItems(response.getJSONObject(i).getString("id"), response.getJSONObject(i).getString("name"));
                cityList.add(items);


            }

            cityAdapter = new CityListAdapter(getActivity(), cityList, this);
            CitySpinner.setAdapter(cityAdapter);


        } catch (JSONException e) {
            e.printStackTrace();

        }
    }


    /**
     * onCityClick calls this with an empty array to blank the phase spinner until a town is
     * picked.
     */
    final void showJSONphase(JSONArray response) {

        try {
            phase_list.clear();
            for (int i = 0; i < response.length(); i++) {


                SpinnerItems items = new SpinnerItems(response.getJSONObject(i).getString("id"), response.getJSONObject(i).getString("name"));
                phase_list.add(items);


            }

            phaseAdapter = new phaseListAdapter(getActivity(), phase_list, this);
            phaseSpinner.setAdapter(phaseAdapter);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Rebuilds property_list, keeping an entry only when its name is none of the three excluded
     * ones. For example, names [Residential, House, Plots] yield a list with only House.
     */
    final void showJSONproperty(JSONArray response) {

        try {
            property_list.clear();
            for (int i = 0; i < response.length(); i++) {

                JSONObject jsonObject = response.getJSONObject(i);
                // The top-level categories are left out of the property type list
                if (jsonObject.getString("name").equals("Residential") || jsonObject.getString("name").equals("Commercial") || jsonObject.getString("name").equals("Plots")) {
                } else {
                    property_list.add(new SpinnerItems(jsonObject.getString("id"), jsonObject.getString("name")));
                }

            }

            propertyAdapter = new PropertyListAdapter(getActivity(), property_list, this);
            property.setAdapter(propertyAdapter);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }


    @Override
    public void blockClick(String blockId) {
        // Stores the block id as given; a later pick overwrites it.
        tinyDb.putString("block_id", blockId);
    }

    /**
     * Posts phase_id and an identifier as form fields and expects a JSON array of objects with id
     * and name.
     */
    public void getBlockData(int phase_id) {
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Loading ...");
        progressDialog.show();
        AndroidNetworking.post("https://www.listings.example/api/getAllBlockAccordingToPhase")
                .addBodyParameter("identifier", "block")
                .addBodyParameter("phase_id", String.valueOf(phase_id))
                .setTag("blocks")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressDialog.dismiss();
                        showJSONblock(response);
                    }

                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();

                        Log.d("detail", error.getErrorDetail());
                        CookieBar.Build(getActivity())
                                .setTitle("Oppss. :(")
                                .setMessage("Server Error..!")
                                .setBackgroundColor(R.color.bright_red)
                                .show();
                    }
                });

    }

    /**
     * Unlike the other loaders, an error here only dismisses the dialog, with no log or banner, so
     * the phase spinner keeps whatever it showed before.
     */
    public void getPhase(int area_id) {

        progressDialog.setMessage("Loading ...");
        progressDialog.show();
        AndroidNetworking.post("https://www.listings.example/api/getAllPhaseAccordingToTown")
                .addBodyParameter("town_id", String.valueOf(area_id))
                .addBodyParameter("identifier", "lol")
                .setTag("All Phase")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressDialog.dismiss();
                        showJSONphase(response);
                    }

                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();

                    }
                });

    }

    public void gettowndata(int city_id) {

        // A negative id sends no request and leaves the dialog alone; 0 and above are posted as
        // city_id.
        if (city_id >= 0) {
            progressDialog.setMessage("Loading ...");
            progressDialog.show();
            AndroidNetworking.post("https://www.listings.example/api/getCity")
                    .addBodyParameter("city_id", String.valueOf(city_id))
                    .setTag("All Buy")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            progressDialog.dismiss();
                            showJSONarea(response);
                        }

                        @Override
                        public void onError(ANError error) {
                            progressDialog.dismiss();

                            Log.d("detail", error.getErrorDetail());
                            CookieBar.Build(getActivity())
                                    .setTitle("Oppss. :(")
                                    .setMessage("Server Error..!")
                                    .setBackgroundColor(R.color.bright_red)
                                    .show();
                        }
                    });
        }
    }

    /**
     * The id must be a decimal integer string, or Integer.valueOf throws NumberFormatException
     * before city_id is saved. The town request starts before the id is stored. Choosing a new
     * city forgets the town, phase and block chosen in the old one, and empties their lists.
     */
    @Override
    public void onCityClick(String cityId) {
        gettowndata(Integer.valueOf(cityId));
        tinyDb.putString("city_id", cityId);
        tinyDb.remove("town_id");
        tinyDb.remove("phase_id");
        tinyDb.remove("block_id");
        showJSONphase(new JSONArray());
        showJSONblock(new JSONArray());
    }

    @Override
    public void onClick(String areaId) {
        // town_id is saved before parsing, so a non-numeric id is stored and parseInt then throws
        // NumberFormatException before the phase request starts. Unlike a city change, a town
        // change leaves phase_id and block_id in place.
        tinyDb.putString("town_id", areaId);
        getPhase(Integer.parseInt(areaId));
    }

    @Override
    public void onTypeClick(String typeId) {
        // Storing the type id is the only effect of picking a property type.
        tinyDb.putString("property_type_id", typeId);
    }

    @Override
    public void phaseClick(String phaseId) {
        // The order is the reverse of onClick: the block request starts first and phase_id is
        // stored afterwards, so a non-numeric id throws before anything is saved. The block_id
        // from the previous phase is not removed.
        getBlockData(Integer.parseInt(phaseId));
        tinyDb.putString("phase_id", phaseId);
    }

    /**
     * Only defers to the superclass, so nothing is reloaded when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
