/*
 * Shows one agency's profile from the starter's string extras, then lists its items in three tabs,
 * all loaded through the same single-agency POST. The extras are read once in onCreate into fields
 * that the button listeners use later: the links, the chat number, the two HTML texts and the map
 * location. showProperties(tab) empties the shared propertyInfoList and picks one of three
 * response listeners, which refill the list by their own filter and restyle the tabs. Tapping a
 * row chains onClick, setPropertyId (a Volley POST) and getPropertyDetail, which writes the
 * property into TinyDB before it starts the detail or project screen.
 */
package welvenor.rightdeed.ventures;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.aviran.cookiebar2.CookieBar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    /**
     * The scroll container; only its scroll-change listener is attached to it.
     */
    View scrollView;
    /**
     * Set in onCreate by whether both coordinate extras parse, and read by the map dialog before
     * it uses location; location stays null when this is false.
     */
    boolean hasLocation;
    LatLng location;
    /**
     * The last path segment of profileLink, shown as the heading and, with dashes turned to spaces
     * and upper-cased, used as the map marker title.
     */
    String title;
    String profileLink;
    /**
     * The first social-link extra, or the second one when the first is missing or empty.
     */
    String socialLink;
    /**
     * The link button strips spaces and plus signs from this field in place, so later taps start
     * from the cleaned number.
     */
    String whatsappNumber;
    Context context;
    /**
     * Raw HTML from the extras; the two text dialogs turn it into plain text only when they are
     * opened.
     */
    String ceoMessageHtml;
    String detailsHtml;
    /**
     * Shown while a tab's list loads. The SpotsDialog in dialog is shown while a single property's
     * detail loads.
     */
    ProgressDialog progressDialog;
    AlertDialog dialog;
    /**
     * Set to "properties" only when the first tab's response has rows; the other tabs leave it
     * unchanged.
     */
    String listType;
    View tabOne, tabTwo, tabThree;
    ImageView iconOne, iconTwo, iconThree;
    /**
     * The adapter's backing list. It is changed in place and then announced with
     * notifyDataSetChanged, so it must never be replaced by a new list.
     */
    List<PropertyInfo> propertyInfoList = new ArrayList<>();
    PropertyAdapter propertyAdapter;
    // Residential and commercial types for the first tab, plot types for the third.
    int[] propertyTypeIds = {4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};
    /**
     * Matched only by the third tab's listener; the second tab filters rows by their purpose field
     * instead of by type id.
     */
    int[] projectTypeIds = {25, 26, 27, 28, 29, 30, 31};
    /**
     * The first file name in a row's semicolon-separated gallery is appended to this prefix to
     * form the row image.
     */
    String imagePath = "http://www.listings.example/images/property/user_property/original_";
    /**
     * Only the first tab's listener writes the count here; the other tabs leave the last value
     * showing.
     */
    TextView countText;
    /**
     * Sent as the "id" body parameter of every list request.
     */
    private String ventureId;

    /**
     * Reads every extra before it wires the views, because the click listeners and the first
     * showProperties(1) call depend on the fields filled here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_profile);
        // Kept so the inner listener classes can inflate views and build dialogs, where this would
        // mean the listener.
        context = this;
        Intent intent = getIntent();
        ventureId = intent.getStringExtra("ventureId");
        profileLink = text(intent.getStringExtra("ventures_profile_url"));
        // Takes the text after the last slash, so "a/b/my-agency" gives "my-agency". With no
        // slash, lastIndexOf returns -1 and the whole string is used; an empty link gives "".
        title = profileLink.substring(profileLink.lastIndexOf('/') + 1);
        socialLink = text(intent.getStringExtra("agency_fb"));
        // The fallback runs only when the first social extra is missing or empty, since text() has
        // already turned null into "".
        if (socialLink.isEmpty()) {
            socialLink = text(intent.getStringExtra("agency_google"));
        }
        whatsappNumber = text(intent.getStringExtra("number"));
        ceoMessageHtml = text(intent.getStringExtra("ceo_message"));
        detailsHtml = text(intent.getStringExtra("description"));
        // Double.parseDouble throws NullPointerException for a missing extra and
        // NumberFormatException for text such as "abc". Both leave hasLocation false and location
        // null.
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
        // Spaces in the logo file name are encoded, so "my logo.png" is requested as
        // "my%20logo.png" after the Config.agencyLogo prefix.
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
        // Both dialogs are created once here and reused by every later load, so one dialog never
        // appears twice at the same moment.
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        dialog = new SpotsDialog(this, "Loading Property");

        // The adapter takes the same list instance that the response listeners fill, and this
        // activity receives its row taps and bottom-reached calls.
        propertyAdapter = new PropertyAdapter(this, propertyInfoList);
        propertyAdapter.setClickListener(this);
        propertyAdapter.setOnBottomReachedListener(this);
        RecyclerView recyclerView = findViewById(R.id.profile_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(propertyAdapter);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {
                // The results of both checks are discarded, so this listener has no visible
                // effect.
                scrollView.canScrollVertically(1);
                scrollView.canScrollVertically(-1);
            }
        });
        findViewById(R.id.profile_more).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This local dialog hides the field of the same name, so the inner dismiss calls
                // close this dialog and not the SpotsDialog.
                Dialog dialog = new Dialog(showProfile.this);
                // The no-title feature has to be requested before setContentView, because Android
                // refuses window features once content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(2131427494);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // This call replaces the transparent drawable set on the line before, so the
                // drawable resource is the background that shows.
                window.setBackgroundDrawableResource(2131231097);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Centres the dialog both ways.
                window.setGravity(Gravity.CENTER);
                // The width leaves 100 pixels in total for the two margins; on a screen 1080
                // pixels wide the dialog is 980 wide. The width comes from the system display
                // metrics, not from this window.
                attributes.width = Resources.getSystem().getDisplayMetrics().widthPixels - 100;
                window.setAttributes(attributes);
                // Both buttons are looked up only after setContentView, because before that
                // findViewById on the dialog finds nothing. Each of them only dismisses the
                // dialog.
                Button firstButton = dialog.findViewById(2131296460);
                Button secondButton = dialog.findViewById(2131296987);
                secondButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                firstButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        findViewById(R.id.profile_map).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                Dialog dialog = new Dialog(showProfile.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The activity behind the map dialog stays undimmed.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setContentView(2131427495);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                window.setBackgroundDrawableResource(2131231097);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                window.setGravity(Gravity.CENTER);
                // Dialog spans the screen width minus a fixed margin
                layoutParams.width = (Resources.getSystem().getDisplayMetrics().widthPixels - 100);
                window.setAttributes(layoutParams);
                MapView mapView = dialog.findViewById(2131296759);
                // Initializes the Maps library before this MapView is used. MapView does not
                // follow its host's lifecycle by itself, so onCreate and onResume are forwarded
                // here by hand to make it draw while the dialog is open.
                MapsInitializer.initialize(showProfile.this);
                mapView.onCreate(dialog.onSaveInstanceState());
                mapView.onResume();
                mapView.getMapAsync(new OnMapReadyCallback() {
                    public void onMapReady(GoogleMap map) {
                        // Checked inside the callback so that a profile without coordinates never
                        // passes a null LatLng to the marker or the camera.
                        if(hasLocation) {
                            // A title of "my-agency" gives the marker the label "MY AGENCY".
                            map.addMarker((new MarkerOptions()).position(location).title(title.replace("-", " ").toUpperCase()));
                            map.getUiSettings().setZoomControlsEnabled(true);
                            // Jumps straight to zoom 16, then animates; the last call settles the
                            // camera at zoom 15 over 1000 ms.
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16.0F));
                            map.animateCamera(CameraUpdateFactory.zoomIn());
                            map.animateCamera(CameraUpdateFactory.zoomTo(15.0F), 1000, null);
                        } else {
                            // With no location the dialog still opens on the default map; only
                            // this message tells the user why no marker is shown.
                            CookieBar.Build(showProfile.this).setTitle("").setMessage("No Details Available!").setBackgroundColor(2131099755).show();
                        }

                    }
                });
                ((Button)dialog.findViewById(2131296460)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        findViewById(R.id.profile_link).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                if (profileLink.isEmpty())
                {
                    CookieBar.Build(showProfile.this).setTitle("Oppss. :(").setMessage("Profile Link Unavailable!").setBackgroundColor(2131099755).show();
                    return;
                }
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://" + profileLink)));
            }
        });
        findViewById(R.id.profile_social).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                if (socialLink.isEmpty())
                {
                    CookieBar.Build(showProfile.this).setTitle("Oppss. :(").setMessage("Profile Link Unavailable!").setBackgroundColor(2131099755).show();
                    return;
                }
                String link = socialLink;
                try
                {
                    // The raw link is tried first. An ActivityNotFoundException, raised when no
                    // app handles the URI, moves on to the https retry below.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    startActivity(intent);
                    return;
                }
                catch (ActivityNotFoundException e)
                {
                    // Link without a scheme: retry as https
                    Intent fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://" + link));
                    startActivity(fallbackIntent);
                }
            }
        });
        findViewById(R.id.profile_whatsapp).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                try
                {
                    // Spaces and plus signs are removed, so "+12 345 678" becomes "12345678". The
                    // chat id is that number followed by the fixed suffix below.
                    whatsappNumber = whatsappNumber.replace(" ", "");
                    whatsappNumber = whatsappNumber.replace("+", "");
                    Intent intent = new Intent("android.intent.action.MAIN");
                    // Starts the conversation screen of the messaging app named in the component
                    // directly. If that app is not installed, startActivity throws and the catch
                    // shows the message.
                    intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                    intent.putExtra("jid", PhoneNumberUtils.stripSeparators(whatsappNumber) + "@s.whatsapp.net");
                    startActivity(intent);
                    return;
                }
                catch (Exception e)
                {
                    CookieBar.Build(showProfile.this).setTitle("Oppss. :(").setMessage("You don't have whatssApp..!").setBackgroundColor(2131099755).show();
                }
            }
        });
        findViewById(R.id.profile_ceo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                // Each tap inflates a new view and builds a new dialog, so nothing is kept between
                // openings.
                View dialogView = LayoutInflater.from(context).inflate(2131427451, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(dialogView);
                builder.setCancelable(false).setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        dialogInterface.cancel();
                    }
                });
                TextView messageView = dialogView.findViewById(2131296515);
                TextView titleView = dialogView.findViewById(2131296524);
                // text() removes real tags and decodes entities, so markup that was stored escaped
                // comes out as literal "<p>"; the replaces then remove it. An empty string gives
                // an empty message.
                Document document = Jsoup.parse(ceoMessageHtml);
                // Only this dialog sets the title; the details dialog keeps the layout's own title
                // text.
                titleView.setText("Ceo Message");
                String text = document.text().replace("<p>", "").replace("</p>", "");
                messageView.setText(text);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // -2 is the negative-button constant. The button exists only after show(), so its
                // colour can only be set after that call.
                alertDialog.getButton(-2).setTextColor(getResources().getColor(2131099720));
            }
        });
        findViewById(R.id.profile_details).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                View dialogView = LayoutInflater.from(context).inflate(2131427451, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(dialogView);
                builder.setCancelable(false).setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        dialogInterface.cancel();
                    }
                });
                TextView messageView = dialogView.findViewById(2131296515);
                // Same text cleanup as the message dialog: the tags are parsed away and any
                // literal paragraph tags left over are removed.
                Document document = Jsoup.parse(detailsHtml);
                String text = document.text().replace("<p>", "").replace("</p>", "");
                messageView.setText(text);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                alertDialog.getButton(-2).setTextColor(getResources().getColor(2131099720));
            }
        });
        // Each tab tap reloads the agency from the server; none of the tabs keeps the rows it
        // loaded before.
        tabOne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showProperties(1);
            }
        });
        tabTwo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showProperties(2);
            }
        });
        tabThree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showProperties(3);
            }
        });
        findViewById(R.id.profile_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The first tab loads as soon as the screen opens.
        showProperties(1);
    }

    /**
     * Turns a missing extra into "", so later isEmpty and string calls cannot hit null.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** Tab 1 lists properties, tab 2 projects and tab 3 plots; each response marks its own tab. */
    void showProperties(int tab) {
        // The old rows are removed before the request, so the previous tab's items do not stay on
        // screen while the new ones load.
        propertyInfoList.clear();
        propertyAdapter.notifyDataSetChanged();
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // Only the listener depends on the tab: 1 gets the first, 2 the second, and any other
        // value the third.
        JSONObjectRequestListener listener = tab == 1 ? new JSONObjectRequestListener() {
            public void onError(ANError error) {
                progressDialog.dismiss();
                Log.d("Error", error.getMessage() + "   " + error.getErrorDetail());
                CookieBar.Build(showProfile.this).setTitle("Oppss. :(").setMessage(error.getMessage()).setBackgroundColor(2131099755).show();
            }

            public void onResponse(JSONObject response) {
                progressDialog.dismiss();

                try {
                    Log.d("ShowProfileResponse", " " + response);
                    // A missing "data" or "property" key throws JSONException, which the catch
                    // below turns into a toast.
                    String logo = response.getJSONObject("data").getString("logo");
                    String agencyUrl = response.getJSONObject("data").getString("url");
                    String agencyName = response.getJSONObject("data").getString("agency_name");
                    // An empty array goes to the warning dialog, and the list stays empty from the
                    // clear above.
                    JSONArray properties = response.getJSONArray("property");
                    if(properties != null && properties.length() > 0) {
                        listType = "properties";
                        // Tab one gets the selected background and icon, and the other two get
                        // their unselected ones.
                        tabOne.setBackground(getResources().getDrawable(2131230845));
                        tabTwo.setBackground(getResources().getDrawable(2131230844));
                        tabThree.setBackground(getResources().getDrawable(2131230844));
                        Bitmap iconOneBitmap = BitmapFactory.decodeResource(getResources(), 2131230959);
                        iconOne.setImageBitmap(iconOneBitmap);
                        Bitmap iconTwoBitmap = BitmapFactory.decodeResource(getResources(), 2131230940);
                        iconTwo.setImageBitmap(iconTwoBitmap);
                        Bitmap iconThreeBitmap = BitmapFactory.decodeResource(getResources(), 2131230977);
                        iconThree.setImageBitmap(iconThreeBitmap);
                        // Emptied again just before filling, so rows from another response that
                        // arrived in the meantime are not mixed in.
                        propertyInfoList.clear();
                        int count = 0;

                        for(int index = 0; index < properties.length(); ++index) {
                            // A type id that is not a number, such as "null", throws
                            // NumberFormatException and ends the loop in the catch.
                            int typeId = Integer.parseInt(properties.getJSONObject(index).getString("property_type_id"));

                            // A row is added once for each id in propertyTypeIds that equals its
                            // type id. Those ids are distinct, so a row is added at most once, and
                            // a row with an unknown type is skipped.
                            for(int typeIndex = 0; typeIndex < propertyTypeIds.length; ++typeIndex) {
                                if(typeId == propertyTypeIds[typeIndex]) {
                                    // org.json's getString returns "null" for a JSON null, which
                                    // the replace shows as "NA".
                                    String area = properties.getJSONObject(index).getString("area").replace("null", "NA");
                                    // "a.jpg;b.jpg" gives "a.jpg" as the row image. An empty
                                    // gallery splits to one empty string, so the image path is
                                    // just the prefix.
                                    String[] gallery = properties.getJSONObject(index).getString("gallery").split(";");
                                    // "1,250,000" becomes "1250000" and "null" becomes "0".
                                    String price = properties.getJSONObject(index).getString("price").replace(",", "").replace("null", "0").replace(" ", "");
                                    // A null area type becomes "" before ProjectProperties maps it
                                    // to a display value.
                                    String areaType = getAreaType(properties.getJSONObject(index).getString("area_type").replace("null", ""));
                                    // The value is not used, but getString still throws when the
                                    // key is absent, which sends the whole response to the catch.
                                    properties.getJSONObject(index).getString("youtube_link");
                                    // The arguments follow PropertyInfo's constructor order. The
                                    // row's url is passed in two places, and the agency url and
                                    // logo from "data" go between them.
                                    PropertyInfo info = new PropertyInfo(properties.getJSONObject(index).getString("property_type_id"), "null", properties.getJSONObject(index).getString("title"), properties.getJSONObject(index).getString("bed"), properties.getJSONObject(index).getString("bath"), area, areaType, properties.getJSONObject(index).getString("address"), properties.getJSONObject(index).getString("purpose"), price.toString(), imagePath + gallery[0], properties.getJSONObject(index).getString("id"), properties.getJSONObject(index).getString("url"), properties.getJSONObject(index).getString("status"), agencyUrl, logo, properties.getJSONObject(index).getString("url"), properties.getJSONObject(index).getString("latitude"), properties.getJSONObject(index).getString("longitude"), "", "");
                                    info.setAgencyName(agencyName);
                                    propertyInfoList.add(info);
                                    ++count;
                                }
                            }
                        }

                        // Announced once after the loop, not once for each row.
                        propertyAdapter.notifyDataSetChanged();
                        // A count below ten is prefixed with a zero, so 3 shows as "03" and 12 as "12".
                        countText.setText((count < 10 ? "0" : "") + count);
                    } else {
                        ((AwesomeWarningDialog)((AwesomeWarningDialog)((AwesomeWarningDialog)(new AwesomeWarningDialog(showProfile.this)).setTitle(2131755038).setMessage("No more properties!").setColoredCircle(2131099779).setDialogIconAndColor(2131230950, 2131099890)).setCancelable(false)).setButtonTextColor(2131099702).setButtonText(getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099779).setWarningButtonClick(new Closure() {
                            public void exec() {
                            }
                        })).show();
                    }
                } catch (Exception e) {
                    // Items added before the failure stay listed, so the list is shown as it stands.
                    propertyAdapter.notifyDataSetChanged();
                    Toast.makeText(showProfile.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        }
                : tab == 2 ? new JSONObjectRequestListener() {
                    public void onError(ANError error) {
                        progressDialog.dismiss();
                        Log.d("Error", error.getMessage() + "   " + error.getErrorDetail());
                        CookieBar.Build(showProfile.this).setTitle("Oppss. :(").setMessage(error.getMessage()).setBackgroundColor(2131099755).show();
                    }

                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();

                        try {
                            Log.d("ShowProfileResponse", " " + response);
                            String logo = response.getJSONObject("data").getString("logo");
                            String agencyUrl = response.getJSONObject("data").getString("url");
                            String agencyName = response.getJSONObject("data").getString("agency_name");
                            JSONArray properties = response.getJSONArray("property");
                            if(properties != null && properties.length() > 0) {
                                // Tab two gets the selected background and icon, and tabs one and
                                // three get their unselected ones.
                                tabTwo.setBackground(getResources().getDrawable(2131230845));
                                tabThree.setBackground(getResources().getDrawable(2131230844));
                                tabOne.setBackground(getResources().getDrawable(2131230844));
                                Bitmap iconTwoBitmap = BitmapFactory.decodeResource(getResources(), 2131230941);
                                iconTwo.setImageBitmap(iconTwoBitmap);
                                Bitmap iconThreeBitmap = BitmapFactory.decodeResource(getResources(), 2131230977);
                                iconThree.setImageBitmap(iconThreeBitmap);
                                Bitmap iconOneBitmap = BitmapFactory.decodeResource(getResources(), 2131230960);
                                iconOne.setImageBitmap(iconOneBitmap);
                                progressDialog.setMessage("Loading Projects...");

                                for(int index = 0; index < properties.length(); ++index) {
                                    // Rows are kept only when their purpose text is exactly "4";
                                    // their type id is not checked here.
                                    if(properties.getJSONObject(index).getString("purpose").equals("4")) {
                                        String area = properties.getJSONObject(index).getString("area").replace("null", "NA");
                                        String[] gallery = properties.getJSONObject(index).getString("gallery").split(";");
                                        String price = properties.getJSONObject(index).getString("price").replace(",", "").replace("null", "0").replace(" ", "");
                                        String areaType = getAreaType(properties.getJSONObject(index).getString("area_type").replace("null", ""));
                                        properties.getJSONObject(index).getString("youtube_link");
                                        PropertyInfo info = new PropertyInfo(properties.getJSONObject(index).getString("property_type_id"), "null", properties.getJSONObject(index).getString("title"), properties.getJSONObject(index).getString("bed"), properties.getJSONObject(index).getString("bath"), area, areaType, properties.getJSONObject(index).getString("address"), properties.getJSONObject(index).getString("purpose"), price.toString(), imagePath + gallery[0], properties.getJSONObject(index).getString("id"), properties.getJSONObject(index).getString("url"), properties.getJSONObject(index).getString("status"), agencyUrl, logo, properties.getJSONObject(index).getString("url"), properties.getJSONObject(index).getString("latitude"), properties.getJSONObject(index).getString("longitude"), "", "");
                                        info.setAgencyName(agencyName);
                                        propertyInfoList.add(info);
                                    }
                                }

                                // If the catch below is reached, rows already added stay in the
                                // list but are not announced to the adapter there.
                                propertyAdapter.notifyDataSetChanged();
                            } else {
                                ((AwesomeWarningDialog)((AwesomeWarningDialog)((AwesomeWarningDialog)(new AwesomeWarningDialog(showProfile.this)).setTitle(2131755038).setMessage("No more properties!").setColoredCircle(2131099779).setDialogIconAndColor(2131230950, 2131099890)).setCancelable(false)).setButtonTextColor(2131099702).setButtonText(getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099779).setWarningButtonClick(new Closure() {
                                    public void exec() {
                                    }
                                })).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(showProfile.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }
                } : new JSONObjectRequestListener() {
                    public void onError(ANError error) {
                        progressDialog.dismiss();
                        Log.d("Error", error.getMessage() + "   " + error.getErrorDetail());
                        CookieBar.Build(showProfile.this).setTitle("Oppss. :(").setMessage(error.getMessage()).setBackgroundColor(2131099755).show();
                    }

                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();

                        try {
                            Log.d("ShowProfileResponse", " " + response);
                            String logo = response.getJSONObject("data").getString("logo");
                            String agencyUrl = response.getJSONObject("data").getString("url");
                            String agencyName = response.getJSONObject("data").getString("agency_name");
                            JSONArray properties = response.getJSONArray("property");
                            if(properties != null && properties.length() > 0) {
                                for(int index = 0; index < properties.length(); ++index) {
                                    // Parsed before the inner loop, so a bad id skips that loop
                                    // and goes straight to the catch.
                                    int typeId = Integer.parseInt(properties.getJSONObject(index).getString("property_type_id"));

                                    for(int typeIndex = 0; typeIndex < projectTypeIds.length; ++typeIndex) {
                                        // The tab three highlight is set again on every check, so
                                        // it only appears when the array has at least one row.
                                        tabThree.setBackground(getResources().getDrawable(2131230845));
                                        tabTwo.setBackground(getResources().getDrawable(2131230844));
                                        tabOne.setBackground(getResources().getDrawable(2131230844));
                                        Bitmap iconTwoBitmap = BitmapFactory.decodeResource(getResources(), 2131230940);
                                        iconTwo.setImageBitmap(iconTwoBitmap);
                                        Bitmap iconThreeBitmap = BitmapFactory.decodeResource(getResources(), 2131230978);
                                        iconThree.setImageBitmap(iconThreeBitmap);
                                        Bitmap iconOneBitmap = BitmapFactory.decodeResource(getResources(), 2131230960);
                                        iconOne.setImageBitmap(iconOneBitmap);
                                        progressDialog.setMessage("Loading Projects...");
                                        // Only ids in projectTypeIds pass. The list holds distinct
                                        // ids, so each row is added at most once.
                                        if(typeId == projectTypeIds[typeIndex]) {
                                            String area = properties.getJSONObject(index).getString("area").replace("null", "NA");
                                            String[] gallery = properties.getJSONObject(index).getString("gallery").split(";");
                                            String price = properties.getJSONObject(index).getString("price").replace(",", "").replace("null", "0").replace(" ", "");
                                            String areaType = getAreaType(properties.getJSONObject(index).getString("area_type").replace("null", ""));
                                            properties.getJSONObject(index).getString("youtube_link");
                                            PropertyInfo info = new PropertyInfo(properties.getJSONObject(index).getString("property_type_id"), "null", properties.getJSONObject(index).getString("title"), properties.getJSONObject(index).getString("bed"), properties.getJSONObject(index).getString("bath"), area, areaType, properties.getJSONObject(index).getString("address"), properties.getJSONObject(index).getString("purpose"), price.toString(), imagePath + gallery[0], properties.getJSONObject(index).getString("id"), properties.getJSONObject(index).getString("url"), properties.getJSONObject(index).getString("status"), agencyUrl, logo, properties.getJSONObject(index).getString("url"), properties.getJSONObject(index).getString("latitude"), properties.getJSONObject(index).getString("longitude"), "", "");
                                            info.setAgencyName(agencyName);
                                            propertyInfoList.add(info);
                                        }
                                    }
                                }

                                // If no row matched, the list stays empty and no warning dialog is
                                // shown, because the array itself was not empty.
                                propertyAdapter.notifyDataSetChanged();
                            } else {
                                ((AwesomeWarningDialog)((AwesomeWarningDialog)((AwesomeWarningDialog)(new AwesomeWarningDialog(showProfile.this)).setTitle(2131755038).setMessage("No more properties!").setColoredCircle(2131099779).setDialogIconAndColor(2131230950, 2131099890)).setCancelable(false)).setButtonTextColor(2131099702).setButtonText(getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099779).setWarningButtonClick(new Closure() {
                                    public void exec() {
                                    }
                                })).show();
                            }
                        } catch (Exception e) {
                            // Items added before the failure stay listed, so the list is shown as it stands.
                            propertyAdapter.notifyDataSetChanged();
                            Toast.makeText(showProfile.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }
                };
        // Every tab sends the same body (the agency id and "latest") under the tag "agency". The
        // tabs differ only in how their listener filters the rows in the reply.
        AndroidNetworking.post(Config.GetSingleAgent)
                .addBodyParameter("id", ventureId)
                .addBodyParameter("identifier", "latest")
                .setTag("agency")
                .build()
                .getAsJSONObject(listener);
    }

    /**
     * Delegates to ProjectProperties so that every list maps area types the same way.
     */
    String getAreaType(String areaType) {
        return ProjectProperties.getAreaType(areaType);
    }

    @Override
    public void onClick(View view, int position) {
        // The position indexes the shared list, so it must match the adapter's current rows; only
        // the id of that row is used.
        setPropertyId(propertyInfoList.get(position).getPropertyId());
    }

    @Override
    public void onBottomReached(int position) {
        // The agency's items come in one response, so there is no further page.
    }

    void setPropertyId(String id) {
        // The SpotsDialog stays up until Volley returns either a reply or an error.
        dialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, Config.getPropertyDetail, new Response.Listener<String>() {
                    public void onResponse(String response) {
                        dialog.dismiss();
                        // This message and the next one are only messages: the reply still goes on
                        // to getPropertyDetail, where parsing "{}" or "0" throws JSONException, so
                        // no screen opens.
                        if(response.equals("{}")) {
                            CookieBar.Build(showProfile.this).setMessage("Property Not Found.").setBackgroundColor(2131099755).show();
                        }

                        if(response.equals("0")) {
                            CookieBar.Build(showProfile.this).setTitle("Awww Snap :(").setMessage("Property Not Found.").setBackgroundColor(2131099755).show();
                        }

                        // Runs on the main thread in Volley's response callback, so the TinyDB
                        // writes and startActivity happen there.
                        getPropertyDetail(response, id);
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        // An error only dismisses the dialog, without any message to the user.
                        error.printStackTrace();
                        dialog.dismiss();
                    }
                }) {
            // Volley sends this map as the form-encoded POST body.
            protected final Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("property_id", id);
                return params;
            }
        };
        // Caching is off, so each tap fetches the current detail.
        request.setShouldCache(false);
        // A new request queue is created for each tap.
        Volley.newRequestQueue(this).add(request);
    }

    /** Copies the property (key "0" of the reply) into TinyDB, as the lists do, and opens its detail or project screen. */
    void getPropertyDetail(String response, String propertyId) {
        try {
            // The reply nests the property under the key "0"; any other shape throws JSONException
            // and nothing opens.
            JSONObject property = new JSONObject(response).getJSONObject("0");
            TinyDB tinyDB = new TinyDB(this);
            // "<p>A &amp; B</p>" is stored as "A  B", because each listed tag or entity is
            // removed, not replaced by a space.
            tinyDB.putString("description", property.getString("description").replace("<p>", "").replace("</p>", "")
                    .replace("<br>", "").replace("</br>", "").replace("&nbsp;", "").replace("&amp;", ""));
            String price = property.getString("price");
            // "null" is stored as "NA" and "12 500" as "12500".
            tinyDB.putString("price", price.equals("null") ? "NA" : price.replace(" ", ""));
            // Each pair is the TinyDB key first and then the JSON field it is copied from; for
            // example "ownername" takes "username". Any missing field throws and stops the copy
            // part way.
            String[][] keys = {{"bed", "bed"}, {"bath", "bath"}, {"area", "area"}, {"areaType", "area_type"},
                    {"gallery", "gallery"}, {"address", "address"}, {"title", "title"}, {"purpose", "purpose"},
                    {"ownername", "username"}, {"telephone", "mobile"}, {"mobile", "telephone"}};
            for (String[] key : keys) {
                tinyDB.putString(key[0], property.getString(key[1]));
            }
            for (int i = 0; i < PropertyDetailActivity.FEATURE_KEYS.length; i++) {
                String key = PropertyDetailActivity.FEATURE_KEYS[i];
                String value = property.getString(key);
                // The first 21 feature keys are stored as sent. For the rest, "1" becomes "Yes"
                // and "null" becomes "No", while "0" stays "0".
                tinyDB.putString(key, i < 21 ? value : value.replace("1", "Yes").replace("null", "No"));
            }
            // A project (type id "0") opens the project screen, which reads the same extras as from the project list.
            boolean project = property.getString("property_type_id").equals("0");
            // The TinyDB writes come before this intent, so the screen that opens can read them.
            Intent detailIntent = new Intent(this, project ? ProjectDetailActivity.class : PropertyDetailActivity.class);
            detailIntent.putExtra("PropertyId", propertyId);
            detailIntent.putExtra("propertyStatus", property.getString("status"));
            // The url is trimmed before the prefix is added, so stray spaces do not end up inside
            // the link.
            String link = Config.URLPrefix + property.getString("url").trim();
            detailIntent.putExtra("propertyURl", link);
            // A url of "homes/abc" with id "42" gives the prefix followed by "homes/abc/42".
            detailIntent.putExtra("URL", link + "/" + propertyId);
            startActivity(detailIntent);
        } catch (JSONException e) {
            // A parse failure only prints the stack trace. The TinyDB keys written before it keep
            // their new values, and no screen opens.
            e.printStackTrace();
        }
    }
}
