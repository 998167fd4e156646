/*
 * Collects property search criteria and passes them to MainActivity as intent extras. onCreate
 * wires up the toolbar and two pairs of mutually exclusive toggle buttons: sale/rent sets
 * listingType, and residential/commercial sets searchFilter. It also sets up the area range bar
 * and the search button, then calls getDatacity, whose response fills the city spinner through
 * showJSONcity. The city adapter calls onCityClick, and onClick(String) sets townId, so these
 * fields hold the latest pick. Search finishes this screen and MainActivity.main, stores
 * searchFilter in TinyDB, and then starts a new MainActivity. If the launching intent carries a
 * data URI, its last path segment is sent on as a property id.
 */
package welvenor.rightdeed.SearchFolder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.appyvet.materialrangebar.RangeBar;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

import gr.caltalor.michaelprimez.searchablespinner.SearchableSpinner;

import java.util.ArrayList;

import org.aviran.cookiebar2.CookieBar;
import org.json.JSONArray;
import org.json.JSONException;

import welvenor.rightdeed.AddProperty.modals.SpinnerItems;
import welvenor.rightdeed.MainActivity;
import welvenor.rightdeed.R;
import welvenor.rightdeed.AddProperty.adapter.CityListAdapter;
import welvenor.rightdeed.SearchFolder.interfaces.OnCityClick;
import welvenor.rightdeed.SearchFolder.interfaces.OnItemClick;
import welvenor.rightdeed.TinyDB;
import welvenor.rightdeed.config.Config;

public class SearchActivity extends AppCompatActivity implements OnCityClick, OnItemClick {

    /**
     * 1 for residential, 2 for commercial; stored in TinyDB as a string when a search or deep link
     * starts.
     */
    int searchFilter=1;
    ProgressDialog progressDialog;
    private SearchableSpinner city;
    private ArrayList<SpinnerItems> city_list;
    private CityListAdapter cityAdapter;
    private ImageView back;
    private Button search;
    private RangeBar rangebar;
    TextView rangeMinLabel,rangeMaxLabel;
    EditText idInput,priceMinInput,priceMaxInput;
    /**
     * "0" means no city chosen; a search turns it into an empty extra.
     */
    String cityId = "0";
    String townId = "0";
    String propertyType="0";
    /**
     * 1 for sale, 2 for rent; sent as the "propertyRelated" extra.
     */
    int listingType=1;
    /**
     * These defaults are sent as they are if the range bar is never moved; otherwise they hold the
     * bar's pin values as strings.
     */
    String areaMin = "0";
    String areaMax = "1000";
    String priceMin,priceMax;
    /**
     * "yes"/"no" flags that mirror which button of each pair is highlighted.
     */
    String forSaleSelected,rentSelected,residentialSelected,commercialSelected;
    Button forSaleButton,rentButton,residentialButton,commercialButton;
    private Uri appLinkData;
    private String appLinkDataString;
    private Config config;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = findViewById(R.id.advertiseToolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbarTxt);
        toolbarTitle.setText("Search Property");
        back=toolbar.findViewById(R.id.back);
        toolbar.setTitle("Search Property");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        rangebar=findViewById(R.id.rangebar);
        search=findViewById(R.id.searchBtn);
        idInput=findViewById(R.id.idInput);
        rangeMinLabel=findViewById(R.id.rangeMinLabel);
        rangeMaxLabel=findViewById(R.id.rangeMaxLabel);

        forSaleButton = findViewById(R.id.forSale);
        rentButton = findViewById(R.id.forRent);
        residentialButton = findViewById(R.id.residentialButton);
        commercialButton = findViewById(R.id.commercialButton);

        // The flags start as "no" so that the default selection's "no" checks pass and highlight
        // sale and residential.
        forSaleSelected = "no";
        rentSelected = "no";
        residentialSelected = "no";
        commercialSelected = "no";

        selectButton_ForSale_Residential_asDefault();

        forSaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler acts only when this button is unselected, so tapping an already
                // highlighted button changes nothing and exactly one of sale/rent stays selected.
                if (forSaleSelected.equals("no")){
                    forSaleButton.setBackground(getResources().getDrawable(R.drawable.green_background));
                    forSaleSelected = "yes";
                    forSaleButton.setTextColor(getResources().getColor(R.color.white));
                    listingType=1;

                    rentButton.setBackground(getResources().getDrawable(R.drawable.bg_transparent));
                    rentSelected = "no";
                    rentButton.setTextColor(getResources().getColor(R.color.colorGrey));
                }
            }
        });

        // Mirrors the sale handler, setting listingType to 2 and clearing the sale button.
        rentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rentSelected.equals("no")){
                    rentButton.setBackground(getResources().getDrawable(R.drawable.green_background));
                    rentSelected = "yes";
                    rentButton.setTextColor(getResources().getColor(R.color.white));
                    listingType=2;

                    forSaleButton.setBackground(getResources().getDrawable(R.drawable.bg_transparent));
                    forSaleSelected = "no";
                    forSaleButton.setTextColor(getResources().getColor(R.color.colorGrey));
                }
            }
        });

        // Same pattern for the residential/commercial pair, which sets searchFilter instead of
        // listingType.
        residentialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (residentialSelected.equals("no")){
                    residentialButton.setBackground(getResources().getDrawable(R.drawable.green_background));
                    residentialSelected = "yes";
                    residentialButton.setTextColor(getResources().getColor(R.color.white));
                    searchFilter=1;

                    commercialButton.setBackground(getResources().getDrawable(R.drawable.bg_transparent));
                    commercialSelected = "no";
                    commercialButton.setTextColor(getResources().getColor(R.color.colorGrey));
                }
            }
        });

        commercialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commercialSelected.equals("no")){
                    commercialButton.setBackground(getResources().getDrawable(R.drawable.green_background));
                    commercialSelected = "yes";
                    commercialButton.setTextColor(getResources().getColor(R.color.white));
                    searchFilter=2;

                    residentialButton.setBackground(getResources().getDrawable(R.drawable.bg_transparent));
                    residentialSelected = "no";
                    residentialButton.setTextColor(getResources().getColor(R.color.colorGrey));
                }
            }
        });


        city = findViewById(R.id.cityInput);
        city_list = new ArrayList<SpinnerItems>();

        //deeplink
        Intent appLinkIntentHome = getIntent();
        appLinkIntentHome.getAction();
        appLinkData = appLinkIntentHome.getData();
        // A data URI means the screen was opened from a link, so the search form is skipped and
        // the property is opened directly.
        if (appLinkData != null) {
            appLinkDataString = appLinkData.toString();
            // The id is the last path segment: "a/b/42" gives "42". Because split drops trailing
            // empty strings, "a/b/42/" also gives "42", and a string with no "/" is used whole.
            String[] tokens = appLinkDataString.split("/");
            int stop = tokens.length;
            String id = tokens[stop-1];

            TinyDB tinydb = new TinyDB(getApplicationContext());
            tinydb.putString ("yes","yes");
            // The deep link always uses filter 1, and all other criteria are empty so that only
            // the id matters.
            tinydb.putString ("Identifier Search Filter",""+1);


            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.putExtra("property_type", "");
            i.putExtra("id", id);
            i.putExtra("identity", "buy");
            i.putExtra("city_id", "");
            i.putExtra("town_id", "");
            i.putExtra("areamin", "");
            i.putExtra("areamax", "");
            i.putExtra("pricemin", "");
            i.putExtra("pricemax", "");
            startActivity(i);
            finish();
        }




        priceMinInput=findViewById(R.id.priceMinInput);
        priceMaxInput=findViewById(R.id.priceMaxInput);
        // The dialog must exist before getDatacity, which shows it right away.
        progressDialog=new ProgressDialog( SearchActivity.this,R.style.CustomDialog);
        getDatacity();



        /*Get value from slide Bar*/
        rangebar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex,
                                              String leftPinValue, String rightPinValue) {
                // The pin values are kept as strings and passed on unchanged as the areamin and
                // areamax extras.
                areaMin = leftPinValue;
                areaMax = rightPinValue;

                rangeMinLabel.setText(leftPinValue);
                rangeMaxLabel.setText(rightPinValue);

            }
        });




        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // With no connected network, nothing is sent, and a warning dialog is shown
                // instead.
                if (haveNetworkConnection()) {
                    // Closes the MainActivity instance held in the static field so that the one
                    // started below replaces it.
                    MainActivity.main.finish();

                    TinyDB tinydb = new TinyDB(getApplicationContext());
                    tinydb.putString ("yes","yes");
                    // Empty fields become empty extras; no number check is done on the id or the
                    // prices.
                    String id = idInput.getText().toString();
                    priceMin = priceMinInput.getText().toString();
                    priceMax = priceMaxInput.getText().toString();


                    tinydb.putString ("Identifier Search Filter",""+searchFilter);
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    // "0" placeholders become empty strings, so MainActivity gets "" for any
                    // criterion that was never chosen. propertyType is not changed anywhere in
                    // this class, so it always ends up empty.
                    if(cityId.equals("0")){
                        cityId="";
                    }
                    if(townId.equals("0")){
                        townId="";
                    }
                    if(propertyType.equals("0")){
                        propertyType="";
                    }

                    i.putExtra("propertyRelated", ""+listingType);
                    i.putExtra("city_id", cityId);
                    i.putExtra("town_id", townId);
                    i.putExtra("id", id);
                    i.putExtra("property_type", propertyType);
                    i.putExtra("areamin", areaMin);
                    i.putExtra("areamax", areaMax);
                    i.putExtra("pricemin", priceMin);
                    i.putExtra("pricemax", priceMax);
                    i.putExtra("identity", "buy");
                    // This screen is closed before the new MainActivity starts, so back navigation
                    // from the results does not return here.
                    finish();
                    startActivity(i);
                } else {
                    AwesomeWarningDialog awesomeWarningDialog = new AwesomeWarningDialog(SearchActivity.this);
                    awesomeWarningDialog.setTitle(R.string.app_name)
                            .setMessage("Connection Error!")
                            .setColoredCircle(R.color.green)
                            .setDialogIconAndColor(R.drawable.ic_logo_white, R.color.pink)
                            .setCancelable(false)
                            .setButtonTextColor(R.color.colorPrimary)
                            .setButtonText(getString(R.string.dialog_ok_button)).setButtonTextColor(R.color.colorGrey)
                            .setButtonBackgroundColor(R.color.green)
                            .setWarningButtonClick(
                                    new Closure() {
                                        @Override
                                        public void exec() {
                                        }
                                    })
                            .show();
                }

            }
        });
    }
    /**
     * Shows a modal loading dialog that can't be cancelled and requests the city list as a JSON
     * array. Both the success and error callbacks dismiss the dialog. On success, the array goes
     * to showJSONcity; on error, the detail is logged and a banner is shown, and the spinner stays
     * empty.
     */
    private void getDatacity() {
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Loading ...");
        progressDialog.show();

        AndroidNetworking.get("https://www.property-listings.example/api/test")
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
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        Log.d("detail",anError.getErrorDetail());
                        CookieBar.Build(SearchActivity.this).setTitle("Oppss. :(").setMessage("Server Error..!").setBackgroundColor(R.color.red).show();
                    }
                });

    }
    /**
     * Returns true when any network whose type name is "WIFI" or "MOBILE" (case-insensitive)
     * reports connected. For example, a connected WIFI entry with a disconnected MOBILE entry
     * still gives true.
     */
    final boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected()){
                    haveConnectedWifi = true;}
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected()){
                    haveConnectedMobile = true;}
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /* Opens the property from the deep link in MainActivity. */
    private void onNewIntent() {
        // Requires appLinkData to be non-null. It uses the same last-segment rule and the same
        // extras as the deep link branch in onCreate.
        appLinkDataString = appLinkData.toString();
        String[] tokens = appLinkDataString.split("/");
        String id = tokens[tokens.length-1];

        TinyDB tinydb = new TinyDB(getApplicationContext());
        tinydb.putString ("yes","yes");
        tinydb.putString ("Identifier Search Filter","1");

        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.putExtra("property_type", "");
        i.putExtra("id", id);
        i.putExtra("identity", "buy");
        i.putExtra("city_id", "");
        i.putExtra("town_id", "");
        i.putExtra("areamin", "");
        i.putExtra("areamax", "");
        i.putExtra("pricemin", "");
        i.putExtra("pricemax", "");
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCityClick(String city_id) {
        // The id is stored as given; the search handler later turns "0" into an empty extra.
        cityId=city_id;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the loading dialog from outliving the activity if the city request
        // is still running.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds one SpinnerItems from each element's "id" and "name" strings and appends it to
     * city_list. For example, [{"id":"3","name":"X"}] adds one item. If any element lacks either
     * key, the JSONException ends the loop before the adapter is set, so the spinner is left
     * without items.
     */
    final void showJSONcity(JSONArray response) {
        try {

            for (int i = 0; i < response.length(); i++) {
                SpinnerItems spinnerItems = new SpinnerItems(
                        response.getJSONObject(i).getString("id"),
                        response.getJSONObject(i).getString("name")
                );

                city_list.add(spinnerItems);
            }

            // The adapter receives this activity as its listener, which is how onCityClick gets
            // the chosen city id.
            cityAdapter = new CityListAdapter(getApplicationContext(),city_list,SearchActivity.this);
            city.setAdapter(cityAdapter);

        } catch (JSONException j) {
            j.printStackTrace();

        }

    }
    /**
     * Uses the same checks as the click handlers to select sale and residential at startup,
     * leaving listingType at 1 and searchFilter at 1.
     */
    private void selectButton_ForSale_Residential_asDefault() {
       /* This method will run at startup. */
        if (forSaleSelected.equals("no")){
            forSaleButton.setBackground(getResources().getDrawable(R.drawable.green_background));
            forSaleSelected = "yes";
            forSaleButton.setTextColor(getResources().getColor(R.color.white));

            rentButton.setBackground(getResources().getDrawable(R.drawable.bg_transparent));
            rentSelected = "no";
            rentButton.setTextColor(getResources().getColor(R.color.colorGrey));
        }
        if (residentialSelected.equals("no")){
            residentialButton.setBackground(getResources().getDrawable(R.drawable.green_background));
            residentialSelected = "yes";
            residentialButton.setTextColor(getResources().getColor(R.color.white));
            searchFilter=1;

            commercialButton.setBackground(getResources().getDrawable(R.drawable.bg_transparent));
            commercialSelected = "no";
            commercialButton.setTextColor(getResources().getColor(R.color.colorGrey));
        }
    }

    @Override
    public void onClick(String PropertyCondition) {
        // The string passed here is stored as townId and sent as the "town_id" extra.
        townId=PropertyCondition;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
