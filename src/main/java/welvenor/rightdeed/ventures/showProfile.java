package welvenor.rightdeed.ventures;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import dmax.dialog.SpotsDialog;
import welvenor.rightdeed.ProjectDetailActivity;
import welvenor.rightdeed.ProjectProperties;
import welvenor.rightdeed.PropertyAdapter;
import welvenor.rightdeed.PropertyDetailActivity;
import welvenor.rightdeed.PropertyInfo;
import welvenor.rightdeed.R;
import welvenor.rightdeed.RecyclerViewClickListner.ItemClickListener;
import welvenor.rightdeed.TinyDB;
import welvenor.rightdeed.config.Config;
import welvenor.rightdeed.interfaces.OnBottomReachedListener;

/**
 * An agency's profile: its links, messages and location from the starter's extras, and three tabs
 * listing its properties, projects and plots from the single-agency endpoint. A row opens the
 * property's detail, or the project's screen.
 */
public class showProfile extends AppCompatActivity implements ItemClickListener, OnBottomReachedListener {

    View scrollView;
    boolean hasLocation;
    LatLng location;
    String title;
    String profileLink;
    String socialLink;
    String whatsappNumber;
    Context context;
    String ceoMessageHtml;
    String detailsHtml;
    ProgressDialog progressDialog;
    AlertDialog dialog;
    String listType;
    View tabOne, tabTwo, tabThree;
    ImageView iconOne, iconTwo, iconThree;
    List<PropertyInfo> propertyInfoList = new ArrayList<>();
    PropertyAdapter propertyAdapter;
    // Residential and commercial types for the first tab, plot types for the third.
    int[] propertyTypeIds = {4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};
    int[] projectTypeIds = {25, 26, 27, 28, 29, 30, 31};
    String imagePath = "http://www.listings.example/images/property/user_property/original_";
    TextView countText;
    private String ventureId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_profile);
        context = this;
        Intent intent = getIntent();
        ventureId = intent.getStringExtra("ventureId");
        profileLink = text(intent.getStringExtra("ventures_profile_url"));
        title = profileLink.substring(profileLink.lastIndexOf('/') + 1);
        socialLink = text(intent.getStringExtra("agency_fb"));
        if (socialLink.isEmpty()) {
            socialLink = text(intent.getStringExtra("agency_google"));
        }
        whatsappNumber = text(intent.getStringExtra("number"));
        ceoMessageHtml = text(intent.getStringExtra("ceo_message"));
        detailsHtml = text(intent.getStringExtra("description"));
        try {
            location = new LatLng(Double.parseDouble(intent.getStringExtra("latitude")),
                    Double.parseDouble(intent.getStringExtra("longitude")));
            hasLocation = true;
        } catch (NumberFormatException | NullPointerException e) {
            hasLocation = false;
        }
        ((TextView) findViewById(R.id.profile_title)).setText(title);
        ((TextView) findViewById(R.id.profile_counts)).setText("Properties: " + text(intent.getStringExtra("properties"))
                + "  Projects: " + text(intent.getStringExtra("projects")) + "  Plots: " + text(intent.getStringExtra("plots")));
        Glide.with(this).load(Config.agencyLogo + text(intent.getStringExtra("logo")).replace(" ", "%20"))
                .into((ImageView) findViewById(R.id.profile_logo));

        scrollView = findViewById(R.id.profile_scroll);
        tabOne = findViewById(R.id.tabOne);
        tabTwo = findViewById(R.id.tabTwo);
        tabThree = findViewById(R.id.tabThree);
        iconOne = findViewById(R.id.iconOne);
        iconTwo = findViewById(R.id.iconTwo);
        iconThree = findViewById(R.id.iconThree);
        countText = findViewById(R.id.countText);
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        dialog = new SpotsDialog(this, "Loading Property");

        propertyAdapter = new PropertyAdapter(this, propertyInfoList);
        propertyAdapter.setClickListener(this);
        propertyAdapter.setOnBottomReachedListener(this);
        RecyclerView recyclerView = findViewById(R.id.profile_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(propertyAdapter);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new showProfile$2(this));
        findViewById(R.id.profile_more).setOnClickListener(new showProfile$3(this));
        findViewById(R.id.profile_map).setOnClickListener(new showProfile$4(this));
        findViewById(R.id.profile_link).setOnClickListener(new showProfile$5(this));
        findViewById(R.id.profile_social).setOnClickListener(new showProfile$6(this));
        findViewById(R.id.profile_whatsapp).setOnClickListener(new showProfile$7(this));
        findViewById(R.id.profile_ceo).setOnClickListener(new showProfile$8(this));
        findViewById(R.id.profile_details).setOnClickListener(new showProfile$9(this));
        tabOne.setOnClickListener(new showProfile$10(this));
        tabTwo.setOnClickListener(new showProfile$11(this));
        tabThree.setOnClickListener(new showProfile$12(this));
        findViewById(R.id.profile_back).setOnClickListener(new showProfile$13(this));

        showProperties(1);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** Tab 1 lists properties, tab 2 projects and tab 3 plots; each response marks its own tab. */
    void showProperties(int tab) {
        propertyInfoList.clear();
        propertyAdapter.notifyDataSetChanged();
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        JSONObjectRequestListener listener = tab == 1 ? new showProfile$14(this)
                : tab == 2 ? new showProfile$16(this) : new showProfile$15(this);
        AndroidNetworking.post(Config.GetSingleAgent)
                .addBodyParameter("id", ventureId)
                .addBodyParameter("identifier", "latest")
                .setTag("agency")
                .build()
                .getAsJSONObject(listener);
    }

    String getAreaType(String areaType) {
        return ProjectProperties.getAreaType(areaType);
    }

    @Override
    public void onClick(View view, int position) {
        setPropertyId(propertyInfoList.get(position).getPropertyId());
    }

    @Override
    public void onBottomReached(int position) {
        // The agency's items come in one response, so there is no further page.
    }

    void setPropertyId(String id) {
        dialog.show();
        showProfile$19 request = new showProfile$19(this, 1, Config.getPropertyDetail,
                new showProfile$17(this, id), new showProfile$18(this), id);
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }

    /** Copies the property (key "0" of the reply) into TinyDB, as the lists do, and opens its detail or project screen. */
    void getPropertyDetail(String response, String propertyId) {
        try {
            JSONObject property = new JSONObject(response).getJSONObject("0");
            TinyDB tinyDB = new TinyDB(this);
            tinyDB.putString("description", property.getString("description").replace("<p>", "").replace("</p>", "")
                    .replace("<br>", "").replace("</br>", "").replace("&nbsp;", "").replace("&amp;", ""));
            String price = property.getString("price");
            tinyDB.putString("price", price.equals("null") ? "NA" : price.replace(" ", ""));
            String[][] keys = {{"bed", "bed"}, {"bath", "bath"}, {"area", "area"}, {"areaType", "area_type"},
                    {"gallery", "gallery"}, {"address", "address"}, {"title", "title"}, {"purpose", "purpose"},
                    {"ownername", "username"}, {"telephone", "mobile"}, {"mobile", "telephone"}};
            for (String[] key : keys) {
                tinyDB.putString(key[0], property.getString(key[1]));
            }
            for (int i = 0; i < PropertyDetailActivity.FEATURE_KEYS.length; i++) {
                String key = PropertyDetailActivity.FEATURE_KEYS[i];
                String value = property.getString(key);
                tinyDB.putString(key, i < 21 ? value : value.replace("1", "Yes").replace("null", "No"));
            }
            // A project (type id "0") opens the project screen, which reads the same extras as from the project list.
            boolean project = property.getString("property_type_id").equals("0");
            Intent detailIntent = new Intent(this, project ? ProjectDetailActivity.class : PropertyDetailActivity.class);
            detailIntent.putExtra("PropertyId", propertyId);
            detailIntent.putExtra("propertyStatus", property.getString("status"));
            String link = Config.URLPrefix + property.getString("url").trim();
            detailIntent.putExtra("propertyURl", link);
            detailIntent.putExtra("URL", link + "/" + propertyId);
            startActivity(detailIntent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
