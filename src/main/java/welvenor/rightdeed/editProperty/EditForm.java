/*
 * Fragment that edits one existing property listing: when its view is built it fetches the listing
 * by the id passed in its arguments, fills the text fields, number pickers, purpose switch and
 * area-type spinner, and then loads the city, town, phase, block and property-type lists so that
 * each spinner can preselect the stored id. Spinner callbacks (onCityClick, onClick(String),
 * phaseClick, blockClick, onTypeClick) overwrite the shared id fields and fetch the next level
 * down, so city leads to towns, town to phases and phase to blocks. Newly picked images are
 * compressed, Base64-encoded and kept in requestBody under "images". The upload button copies
 * every field into the same requestBody and posts it. onCreateView must run first, because it
 * creates the views, lists and requestBody that all later callbacks write into.
 */
package welvenor.rightdeed.editProperty;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.gun0912.tedpicker.ImagePickerActivity;
import com.travijuu.numberpicker.library.NumberPicker;

import gr.caltalor.michaelprimez.searchablespinner.SearchableSpinner;
import gr.caltalor.michaelprimez.searchablespinner.interfaces.OnItemSelectedListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.kingja.switchbutton.SwitchMultiButton;

import me.omidh.liquidradiobutton.LiquidRadioButton;

import org.aviran.cookiebar2.CookieBar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welvenor.rightdeed.AddProperty.ImagePOJO;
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
import welvenor.rightdeed.config.Config;
import welvenor.rightdeed.editProperty.imageAdapter.ServerImageAdapter;
import welvenor.rightdeed.editProperty.imageAdapter.newImageAdapter;
import welvenor.rightdeed.editProperty.imageInterface.imageOnClick;
import welvenor.rightdeed.editProperty.imageInterface.newImageOnClick;

public class EditForm extends Fragment implements OnItemClick, onCityClick, onPropertyClick, imageOnClick, newImageOnClick {
    /**
     * Request code passed to startActivityForResult by the add-images button; onActivityResult
     * acts only on results carrying this code.
     */
    private static final int INTENT_REQUEST_GET_IMAGES = 13;
    private static int count;
    int bed;
    int bath;
    int area;
    TinyDB tinyDB;
    String purposeCode;
    String propertyId;
    String title;
    String description;
    String price;
    String phoneNumber;
    String propertyNo;
    String wantedPurpose;
    View rootView;
    String gallery;
    EditText titleEditText;
    EditText phoneEditText;
    EditText descriptionEditText;
    EditText propertyNoEditText;
    EditText priceEditText;
    NumberPicker bedPicker;
    NumberPicker bathPicker;
    NumberPicker areaPicker;
    String propertyNoInput;
    String cityId;
    String townId;
    String phaseId;
    String blockId;
    String propertyTypeId;
    String areaType;
    /**
     * JSON body for the edit request, created in onCreateView and shared: the image callbacks
     * replace its "images" entry, and each upload click overwrites the field keys, so keys from
     * earlier clicks stay until they are replaced.
     */
    JSONObject requestBody;
    private File compressedImage;
    private String encodstring;
    private SwitchMultiButton mSwitchMultiButton;
    private Button upload;
    ProgressDialog progressDialog;
    private SearchableSpinner CitySpinner, property;
    private ArrayList <SpinnerItems> city_list;
    private CityListAdapter cityAdapter;
    private SearchableSpinner TownSpinner;
    private ArrayList <SpinnerItems> town_list;
    private townListAdapter townAdapter;
    private SearchableSpinner phaseSpinner;
    private ArrayList <SpinnerItems> phase_list;
    private phaseListAdapter phaseAdapter;
    private SearchableSpinner blockSpinner;
    private ArrayList <SpinnerItems> block_list;
    private ArrayList <SpinnerItems> property_list;
    private PropertyListAdapter propertyAdapter;
    private RecyclerView recyclerView;
    /**
     * Prefix joined to every file name from the gallery string in ShowImages to make the URLs of
     * the images already on the server.
     */
    private String imagePath = "http://www.realestate.example/images/property/user_property/original_";
    /**
     * URLs of images already on the server, in gallery order; ShowImages appends to it and never
     * clears it.
     */
    private List <String> displayImage = new ArrayList <>();
    /**
     * Display strings of the newly picked, compressed images, appended in the order they were
     * picked.
     */
    private List <String> newdisplayImage = new ArrayList <>();
    private ServerImageAdapter imageAdapter;
    private int phaseCount = 0;
    private int blockCount = 0;
    private int cityCount = 0;
    private int townCount = 0;
    private int PropertyTypeCount = 0;
    private Map <Integer, String> myMap = new HashMap <>();
    private Map <Integer, String> getImageValue = new HashMap <>();
    private RecyclerView newRecyclerView;
    /**
     * Base64 strings of the newly picked images, in pick order; it becomes requestBody's "images"
     * value, and newImageOnClick removes entries from it by position.
     */
    private JSONArray jsonArray = new JSONArray();
    private RequestQueue requestque;
    private TextView newText;
    private Button cam;
    private RelativeLayout relativeLayout;
    private SearchableSpinner area_type;
    private ArrayList <SpinnerItems> area_type_list = new ArrayList <SpinnerItems>();
    /**
     * 1 for Buy, 2 for Rent, 3 for Wanted; set by the switch listener and by setPurpose, and sent
     * as a string under "purpose".
     */
    int purpose = 1;
    /**
     * Compressed image files, kept in the same order as newdisplayImage and jsonArray.
     */
    private ArrayList <File> file = new ArrayList <>();

    /**
     * Reads a whole file and returns its bytes as Base64 text without padding, or null if the file
     * cannot be opened or read. onActivityResult calls it for each compressed image.
     */
    private static String encodeFileToBase64Binary(File file) {
        FileInputStream fileInputStreamReader = null;
        String encodedfile = null;
        try {
            fileInputStreamReader = new FileInputStream(file);
            // The buffer is sized from file.length() and filled by a single read call, so the
            // whole file is assumed to fit in an int-sized array.
            byte[] bytes = new byte[(int) file.length()];
            fileInputStreamReader.read(bytes);
            fileInputStreamReader.close();
            // NO_PADDING drops the trailing '=' characters, so the length of the result is not
            // always a multiple of four.
            encodedfile = Base64.encodeToString(bytes, Base64.NO_PADDING);

            // The string is decoded back into a Bitmap only so that it can be logged; the result
            // is not kept.
            byte[] decodedString = Base64.decode(encodedfile.getBytes(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            Log.d("image", String.valueOf(decodedByte));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Stays null when either exception was caught, and the caller stores that null in
        // jsonArray as is.
        return encodedfile;

    }

    public EditForm() {
        // Required empty public constructor
    }

    /**
     * Rebuilds the town spinner. setSelectedItem takes i + 1, one above the list index, because
     * setAreaType selects list index 0 with 1. townCount starts again from 0 on each load, so
     * when no id matches no town is selected. The id comparison ignores case and trims only
     * townId.
     */
    final void showJSONarea(JSONArray response) {
        town_list.clear();
        townCount = 0;
        if (response != null) {
            try {
                for (int i = 0; i < response.length(); i++) {
                    SpinnerItems spinnerItems = new SpinnerItems(response.getJSONObject(i).getString("id"), response.getJSONObject(i).getString("name"));
                    town_list.add(spinnerItems);
                    if (townId.trim().equalsIgnoreCase(response.getJSONObject(i).getString("id")))
                        townCount = i + 1;
                }
                townAdapter = new townListAdapter(getActivity(), town_list, this);
                TownSpinner.setAdapter(townAdapter);
                townAdapter.notifyDataSetChanged();
                TownSpinner.setSelectedItem(townCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A null response empties the town list, so the spinner shows no towns.
            town_list.clear();
            townAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Rebuilds the block spinner and preselects the block whose id matches blockId
     * (case-insensitive, with blockId trimmed). Example: blockId "12" matching the entry at index
     * 0 gives blockCount 1, which is the spinner's first item, because setSelectedItem counts from
     * 1. It also closes the loading dialog opened by setCitySpinnersValue.
     */
    final void showJSONblock(JSONArray blockJSON) {
        try {
            block_list.clear();
            for (int i = 0; i < blockJSON.length(); i++) {
                SpinnerItems spinnerItems = new SpinnerItems(blockJSON.getJSONObject(i).getString("id"), blockJSON.getJSONObject(i).getString("name"));
                block_list.add(spinnerItems);
                if (blockId.trim().equalsIgnoreCase(blockJSON.getJSONObject(i).getString("id")))
                    blockCount = i + 1;
            }
            blockListAdapter adapter = new blockListAdapter(getActivity(), block_list, this);
            blockSpinner.setAdapter(adapter);
            blockSpinner.setSelectedItem(blockCount);
            // Ends the "Loading ..." dialog once the deepest level of the cascade has arrived; an
            // error callback or the property-type reply can also close it.
            progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds each city to city_list and records the spinner position of the one matching cityId.
     * Example: cityId "7" matching the entry at i = 2 gives cityCount 3, so setSelectedItem(3)
     * picks that entry, counting from 1.
     */
    final void showJSONcity(JSONArray Json) {

        try {
            for (int i = 0; i < Json.length(); i++) {
                SpinnerItems spinnerItems = new SpinnerItems(Json.getJSONObject(i).getString("id"), Json.getJSONObject(i).getString("name"));
                city_list.add(spinnerItems);
                if (cityId.trim().equalsIgnoreCase(Json.getJSONObject(i).getString("id")))
                    cityCount = i + 1;

            }
            cityAdapter = new CityListAdapter(getActivity(), city_list, this);
            CitySpinner.setAdapter(cityAdapter);
            CitySpinner.setSelectedItem(cityCount);
            cityAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the phase spinner from the reply and preselects the entry whose id matches phaseId.
     * The position is one above the list index, as in the other spinners.
     */
    final void showJSONphase(JSONArray phaseJson) {
        try {
            phase_list.clear();
            for (int i = 0; i < phaseJson.length(); i++) {
                SpinnerItems spinnerItems = new SpinnerItems(phaseJson.getJSONObject(i).getString("id"), phaseJson.getJSONObject(i).getString("name"));
                phase_list.add(spinnerItems);
                if (phaseId.trim().equalsIgnoreCase(phaseJson.getJSONObject(i).getString("id")))
                    phaseCount = i + 1;
            }
            phaseAdapter = new phaseListAdapter(getActivity(), phase_list, this);
            phaseSpinner.setAdapter(phaseAdapter);
            phaseSpinner.setSelectedItem(phaseCount);
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Fills the property-type spinner from the reply, leaving out the entries named exactly
     * "Residential", "Commercial" and "Plots", and preselects the entry matching propertyTypeId.
     */
    final void showJSONproperty(JSONArray Json) {

        try {
            for (int i = 0; i < Json.length(); i++) {
                JSONObject obj = Json.getJSONObject(i);
                // The three excluded names are compared exactly, so a different case or extra
                // spaces keeps the entry in the list.
                if (!obj.getString("name").equals("Residential") && (!obj.getString("name").equals("Commercial") && !obj.getString("name").equals("Plots"))) {
                    SpinnerItems spinnerItems = new SpinnerItems(Json.getJSONObject(i).getString("id"), Json.getJSONObject(i).getString("name"));
                    property_list.add(spinnerItems);
                    if (propertyTypeId.trim().equalsIgnoreCase(Json.getJSONObject(i).getString("id")))
                        PropertyTypeCount = i + 1;
                }
            }
            propertyAdapter = new PropertyListAdapter(getActivity(), property_list, this);
            property.setAdapter(propertyAdapter);
            // The position was taken from the reply's index i plus 1, which counts skipped
            // entries, and here it is lowered by 3. Example: a match at reply index 5 gives 6,
            // then 3, which is the third item the spinner shows.
            PropertyTypeCount = PropertyTypeCount - 3;
            property.setSelectedItem(PropertyTypeCount);

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Turns the stored gallery string into server image URLs and shows them. Example: "a
     * b.jpg;null;c.jpg" becomes "a%20b.jpg" and "c.jpg", each joined to imagePath, and the "null"
     * part is skipped. A gallery that is empty, a single space or "null" leaves the list and
     * adapter untouched.
     */
    public void ShowImages(String gallery) {


        if (!gallery.equals("") && !gallery.equals(" ") && !gallery.equals("null")) {
            // Spaces are encoded as %20 before splitting, so names containing spaces still form
            // valid URLs.
            String no_space = gallery.replace(" ", "%20");
            String[] store = no_space.split(";");
            for (int i = 0; i < store.length; i++) {
                if (!store[i].equals("null")) {
                    displayImage.add(imagePath + store[i]);

                }
            }
            imageAdapter = new ServerImageAdapter(getActivity(), displayImage, this);
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Posts requestBody as JSON, shows the progress dialog while the request runs, and reads the
     * reply as plain text. Only the upload button calls it, after it has copied the fields into
     * requestBody.
     */
    public void UploadAllData() {
        progressDialog.setMessage("Edit in progress...");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        Config config = new Config();

        AndroidNetworking.post("https://www.realestate.example/api/EditFrequentPropertyAPI")
                .addJSONObjectBody(requestBody)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("responseedit", response);
                        progressDialog.dismiss();
                        // A reply after this form was left (or made again) has nowhere to go.
                        if (getActivity() == null) {
                            return;
                        }
                        // The server's success text is accepted with or without surrounding JSON
                        // quotes and in any case. Any other reply only closes the progress dialog
                        // and is logged.
                        if (response.trim().equalsIgnoreCase("\"updated Property\"") || response.trim().equalsIgnoreCase("updated Property"))
                            new AwesomeWarningDialog(getActivity())
                                    .setTitle(R.string.upload_dialog_title)
                                    .setMessage(response.replace("\"", ""))
                                    .setColoredCircle(R.color.dialogCircle)
                                    .setDialogIconAndColor(R.drawable.ic_success, R.color.white)
                                    .setCancelable(false)
                                    .setButtonText(getString(R.string.dialog_ok_button))
                                    .setButtonTextColor(R.color.green)
                                    .setButtonBackgroundColor(R.color.dialogCircle)
                                    .setButtonText(getString(R.string.dialog_ok_button))
                                    .setWarningButtonClick(new Closure() {
                                        @Override
                                        public void exec() {
                                            // Nothing to do when the dialog button is pressed
                                        }
                                    })
                                    .show();
                    }

                    // A failed request is only logged; the user sees the progress dialog close and
                    // gets no message.
                    @Override
                    public void onError(ANError anError) {
                        Log.d("errorinedit", "" + anError.getMessage());
                        Log.d("errorineditdetail", anError.getErrorDetail());
                        progressDialog.dismiss();

                    }
                });
    }

    @Override
    public void blockClick(String blocks) {
        // Records the chosen block id; no request follows, because the block is the last level of
        // the cascade.
        blockId = blocks;

    }

    /**
     * Fetches the stored listing by propertyId and copies its fields into the form. The handler
     * then starts the town, phase and block requests and the city and property-type loads. The
     * calls are asynchronous, so their replies arrive after this handler has also set phaseId,
     * blockId and propertyTypeId, and the showJSON* methods compare against those values.
     */
    public void getAllData() {

        AndroidNetworking.post("https://www.realestate.example/api/ApiEditProperty")
                .addBodyParameter("property_id", propertyId)
                .addBodyParameter("identifier", "LOL")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A reply that arrives after the fragment has left its activity is
                        // dropped, because the views and getActivity() would no longer be usable.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            title = response.getString("title");
                            titleEditText.setText(title);
                            description = response.getString("description");
                            descriptionEditText.setText(description);
                            propertyNo = response.getString("property_no");
                            propertyNoEditText.setText(propertyNo);
                            price = response.getString("price");
                            priceEditText.setText(price);
                            cityId = response.getString("city_id");
                            gallery = response.getString("gallery");
                            townId = response.getString("town_id");
                            // The town, phase and block lists are requested from the stored ids
                            // straight away, without waiting for the user. Integer.parseInt throws
                            // NumberFormatException for a non-numeric id, and the catch below
                            // handles only JSONException.
                            gettowndata(Integer.parseInt(cityId));
                            getPhase(Integer.parseInt(townId));
                            phaseId = response.getString("phase_id");
                            getBlockData(Integer.parseInt(phaseId));
                            blockId = response.getString("block_id");
                            propertyTypeId = response.getString("property_type_id");
                            areaType = response.getString("area_type");
                            purposeCode = response.getString("purpose");
                            bed = Integer.valueOf(response.getString("bed"));
                            bath = Integer.valueOf(response.getString("bath"));
                            area = Integer.valueOf(response.getString("area"));
                            wantedPurpose = response.getString("wanted_purpose");
                            // The picker values come from the numeric strings bed, bath and area.
                            // Integer.valueOf rejects anything that is not a plain integer.
                            bedPicker.setValue(bed);
                            bathPicker.setValue(bath);
                            areaPicker.setValue(area);
                            // These run last, because setPurpose and setAreaType need purposeCode
                            // and areaType, and setCitySpinnersValue opens the loading dialog that
                            // later replies close.
                            ShowImages(gallery);
                            setPurpose();
                            setAreaType();
                            setCitySpinnersValue();
                            setPropertySpinnerValue();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("error", anError.getErrorDetail());
                        Log.d("errorMessage", "" + anError.getMessage());

                    }
                });

    }

    /**
     * Requests the blocks of one phase and passes the array to showJSONblock, which rebuilds the
     * block spinner.
     */
    public void getBlockData(int id) {
        Config config = new Config();
        AndroidNetworking.post("https://www.realestate.example/api/getAllBlockAccordingToPhase")
                .addBodyParameter("identifier", "block")
                .addBodyParameter("phase_id", String.valueOf(id))
                .setTag("blocks")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (getActivity() == null) {
                            return;
                        }
                        showJSONblock(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // The loading dialog opened by setCitySpinnersValue is closed here as
                        // well, so a failed block load does not leave it showing.
                        progressDialog.dismiss();
                        Log.d("detail", anError.getErrorDetail());

                    }
                });

    }

    /**
     * Requests the phases of one town and passes the array to showJSONphase. An error only closes
     * the progress dialog.
     */
    public void getPhase(int id) {
        Config config = new Config();
        AndroidNetworking.post("https://www.realestate.example/api/getAllPhaseAccordingToTown")
                .addBodyParameter("town_id", String.valueOf(id))
                .addBodyParameter("identifier", "lol")
                .setTag("All Phase")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (getActivity() == null) {
                            return;
                        }
                        showJSONphase(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();

                    }
                });

    }

    /**
     * Requests the towns of one city and passes the array to showJSONarea.
     */
    public void gettowndata(int id) {
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        // Negative ids start no request, so the town spinner keeps its current contents.
        if (id >= 0) {
            Config config = new Config();
            RequestQueue requestque = Volley.newRequestQueue(getActivity());
            AndroidNetworking.post("https://www.realestate.example/api/getCity")
                    .addBodyParameter("city_id", String.valueOf(id))
                    .setTag("All Buy")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            if (getActivity() == null) {
                                return;
                            }
                            showJSONarea(response);
                        }

                        @Override
                        public void onError(ANError anError) {
                            progressDialog.dismiss();
                            Log.d("detail", anError.getErrorDetail());
                        }
                    });

        }
    }

    @Override
    public void newImageOnClick(int position) {
        // Removes a new image's Base64 entry by its adapter position and puts the shortened array
        // back into requestBody, so the next upload no longer includes that image.
        jsonArray.remove(position);
        try {
            requestBody.put("images", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // These views are made visible on every result, including a cancelled pick.
        newText.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.VISIBLE);
        // -1 is Activity.RESULT_OK, so a cancelled picker adds nothing.
        if (requestCode == INTENT_REQUEST_GET_IMAGES && resultCode == -1) {
            List <File> filelist = new ArrayList <>();

            // The picker returns its choices as a list of file URIs under "image_uris"; each URI's
            // path is opened as a local file.
            ArrayList <Uri> imagesUriList = data.getParcelableArrayListExtra("image_uris");
            for (int i = 0; i < imagesUriList.size(); i++) {
                filelist.add(new File(imagesUriList.get(i).getPath()));

                try {
                    // Each image is compressed at quality 60 before it is encoded, which keeps the
                    // JSON request body smaller. A failure skips that image and moves on to the
                    // next.
                    compressedImage = new Compressor(this.getActivity()).setQuality(60).compressToFile(filelist.get(i));
                    Uri uri = Uri.fromFile(new File(compressedImage.getPath()));
                    ImagePOJO mPojo = new ImagePOJO(uri);
                    newdisplayImage.add(mPojo.toString());
                    file.add(compressedImage);
                    encodstring = encodeFileToBase64Binary(compressedImage);
                    // Appended after the earlier picks, as newdisplayImage and file are.
                    jsonArray.put(jsonArray.length(), encodstring);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            try {
                // The whole array is stored once after the loop, so requestBody holds every image
                // picked so far, not only those from this pick.
                requestBody.put("images", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A new adapter is built over the accumulated list, so it shows earlier picks as well
            // as this one.
            newImageAdapter imageAdapters = new newImageAdapter(getActivity(), newdisplayImage, this);
            newRecyclerView.setAdapter(imageAdapters);
            imageAdapters.notifyDataSetChanged();

        }
    }

    /**
     * Fetches the towns for the city. A different city forgets the town chosen in the old one
     * ("0", none) until a town is picked.
     */
    @Override
    public void onCityClick(String cityId) {
        if (!cityId.equals(this.cityId)) {
            townId = "0";
        }
        gettowndata(Integer.parseInt(cityId));
        this.cityId = cityId;
    }

    @Override
    public void onClick(int position) {
        // Deleting a server image is handed to the adapter together with the listing id; this
        // fragment keeps no other record of it.
        imageAdapter.removeFromServer(position, propertyId);

    }

    @Override
    public void onClick(String townId) {

        // Fetches the phases of the chosen town before storing its id; the phase and block ids
        // already held are not cleared here.
        getPhase(Integer.parseInt(townId));
        this.townId = townId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Builds the form and then starts loading the listing. Everything that the network
        // callbacks touch (views, the spinner lists, requestBody, progressDialog) is created
        // before getAllData is called.
        rootView = inflater.inflate(R.layout.addprop1_layout, container, false);
        requestBody = new JSONObject();
        titleEditText = rootView.findViewById(R.id.title);
        descriptionEditText = rootView.findViewById(R.id.descriptiontext);
        phoneEditText = rootView.findViewById(R.id.phonenumber);
        propertyNoEditText = rootView.findViewById(R.id.propertyNoeditText);
        priceEditText = rootView.findViewById(R.id.price);
        bedPicker = rootView.findViewById(R.id.beds);
        bathPicker = rootView.findViewById(R.id.baths);
        areaPicker = rootView.findViewById(R.id.areaPicker);
        upload = rootView.findViewById(R.id.uploadButton);
        property = rootView.findViewById(R.id.property_type);
        progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        // The fragment expects its arguments to carry the listing id under "PropertyId"; every
        // fetch and the upload send this id.
        propertyId = getArguments().getString("PropertyId");
        newText = rootView.findViewById(R.id.textView5);
        area_type_list = new ArrayList <>();
        property_list = new ArrayList <>();
        city_list = new ArrayList <>();
        town_list = new ArrayList <>();
        phase_list = new ArrayList <>();
        relativeLayout = rootView.findViewById(R.id.Relative);
        block_list = new ArrayList <>();
        cam = rootView.findViewById(R.id.addimages);
        // The order of these units fixes the positions used by setAreaType: Square Feet is
        // position 1 and Acre is position 6, one above each list index.
        area_type_list.add(new SpinnerItems("Square Feet"));
        area_type_list.add(new SpinnerItems("Square Yards"));
        area_type_list.add(new SpinnerItems("Square Meters"));
        area_type_list.add(new SpinnerItems("Marla"));
        area_type_list.add(new SpinnerItems("Kanal"));
        area_type_list.add(new SpinnerItems("Acre"));
        area_type = rootView.findViewById(R.id.area_type);
        SimpleListAdapter simpleListAdapter = new SimpleListAdapter(getActivity(), area_type_list);
        area_type.setAdapter(simpleListAdapter);
        RadioGroup radioGroup = rootView.findViewById(R.id.radioGroupWanted);
        rootView.findViewById(R.id.uploadButton);
        tinyDB = new TinyDB(getActivity());
        TownSpinner = rootView.findViewById(R.id.town_spinner);
        CitySpinner = rootView.findViewById(R.id.city_spinner_addprop);
        phaseSpinner = rootView.findViewById(R.id.phase_spinner);
        blockSpinner = rootView.findViewById(R.id.block_spinner);
        property = rootView.findViewById(R.id.property_type);
        mSwitchMultiButton = rootView.findViewById(R.id.switchMultiButton);
        progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        final LinearLayout phonelayout = rootView.findViewById(R.id.phonelayout);
        area_type.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position, long id) {
                // areaType becomes whatever the selected item's toString returns, and that value
                // is sent under "area_type".
                areaType = simpleListAdapter.getItem(position).toString();
            }

            @Override
            public void onNothingSelected() {

            }
        });
        mSwitchMultiButton.setText("Buy", "Rent", "Wanted").setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                // Wanted hides the phone field and shows the radio group. This visibility is what
                // the upload button later checks to choose which body to build.
                if (tabText.equals("Wanted")) {
                    purpose = 3;

                    radioGroup.setVisibility(View.VISIBLE);
                    phonelayout.setVisibility(View.GONE);
                    // wantedPurpose is read from the checked radio button only when switching to
                    // Wanted; picking another radio button afterwards does not update it.
                    int selectedId = radioGroup.getCheckedRadioButtonId();
                    tinyDB.remove("property_no");

                    LiquidRadioButton radioButton = rootView.findViewById(selectedId);
                    wantedPurpose = radioButton.getText().toString();
                } else if (tabText.equals("Buy")) {
                    purpose = 1;
                    phonelayout.setVisibility(View.VISIBLE);

                    radioGroup.setVisibility(View.GONE);
                } else if (tabText.equals("Rent")) {
                    purpose = 2;
                    phonelayout.setVisibility(View.VISIBLE);
                    radioGroup.setVisibility(View.GONE);
                }


            }
        });
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker and text values are read at the moment of the click, so edits made
                // before pressing upload are included.
                bed = bedPicker.getValue();
                bath = bathPicker.getValue();
                area = areaPicker.getValue();
                propertyNoInput = propertyNoEditText.getText().toString();
                // A visible phone field means Buy or Rent, which requires a phone number; Wanted
                // hides the field and uses the branch below.
                if (phonelayout.getVisibility() == View.VISIBLE) {
                    String phoneNum = phoneEditText.getText().toString();

                    // Numbers of 10 characters or fewer are refused. For example, "12345678901"
                    // (11 characters) passes and "1234567890" is rejected, and nothing is sent.
                    if (TextUtils.isEmpty(phoneEditText.getText().toString()) || phoneNum.length() <= 10) {
                        Toast.makeText(getActivity(), "Phone Number not valid!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    title = titleEditText.getText().toString();
                    price = priceEditText.getText().toString();
                    description = descriptionEditText.getText().toString();
                    phoneNumber = phoneEditText.getText().toString();
                    try {
                        requestBody.put("identifier", "kool");
                        requestBody.put("description", description);
                        requestBody.put("title", title);
                        requestBody.put("price", price);
                        requestBody.put("property_type_id", propertyTypeId);
                        requestBody.put("city_id", cityId);
                        requestBody.put("town_id", townId);
                        requestBody.put("phase_id", phaseId);
                        requestBody.put("block_id", blockId);
                        requestBody.put("number", phoneNumber);
                        requestBody.put("property_no", propertyNoInput);
                        requestBody.put("bed", String.valueOf(bed));
                        requestBody.put("bath", String.valueOf(bath));
                        requestBody.put("area", String.valueOf(area));
                        requestBody.put("purpose", String.valueOf(purpose));
                        requestBody.put("wanted_purpose", wantedPurpose);
                        requestBody.put("area_type", areaType);
                        requestBody.put("id", propertyId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    title = titleEditText.getText().toString();
                    price = priceEditText.getText().toString();
                    description = descriptionEditText.getText().toString();
                    try {
                        requestBody.put("identifier", "lol");
                        requestBody.put("title", title);
                        requestBody.put("description", description);
                        requestBody.put("price", price);
                        requestBody.put("property_type_id", propertyTypeId);
                        requestBody.put("city_id", cityId);
                        requestBody.put("town_id", townId);
                        requestBody.put("phase_id", phaseId);
                        requestBody.put("block_id", blockId);
                        // With org.json, putting a null value removes the key, so a phoneNumber or
                        // wantedPurpose that was never set leaves that key out of the body.
                        requestBody.put("number", phoneNumber);
                        requestBody.put("property_no", propertyNoInput);
                        requestBody.put("bed", String.valueOf(bed));
                        requestBody.put("bath", String.valueOf(bath));
                        requestBody.put("area", String.valueOf(area));
                        requestBody.put("purpose", String.valueOf(purpose));
                        requestBody.put("wanted_purpose", wantedPurpose);
                        requestBody.put("area_type", areaType);
                        requestBody.put("id", propertyId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Sends requestBody with whatever "images" entry the image callbacks have left in
                // it.
                UploadAllData();

            }
        });
        // Called before the image RecyclerViews below are looked up. The reply is delivered
        // asynchronously, after this method returns, so recyclerView is set by the time ShowImages
        // uses it.
        getAllData();

        cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
                startActivityForResult(intent, INTENT_REQUEST_GET_IMAGES);
            }
        });
        recyclerView = rootView.findViewById(R.id.image_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        LinearLayoutManager newLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        newRecyclerView = rootView.findViewById(R.id.new_image_recycler);
        newRecyclerView.setItemAnimator(new DefaultItemAnimator());
        newRecyclerView.setLayoutManager(newLayoutManager);

        return rootView;
    }

    @Override
    public void onTypeClick(String propertyTypeId) {
        // Only records the chosen property type; it is read when upload is pressed.
        this.propertyTypeId = propertyTypeId;
    }

    @Override
    public void phaseClick(String id) {
        // Fetches the blocks of the chosen phase before storing its id; blockId keeps its old
        // value until a block is picked.
        getBlockData(Integer.parseInt(id));
        phaseId = id;
    }

    public void setAreaType() {
        // Positions count from 1 in the order of area_type_list. An areaType matching none of the
        // six units leaves the spinner's selection as it was.
        if (areaType.trim().equalsIgnoreCase("Square Feet")) area_type.setSelectedItem(1);
        else if(areaType.trim().equalsIgnoreCase("Square Yards")) area_type.setSelectedItem(2);
        else if(areaType.trim().equalsIgnoreCase("Square Meters")) area_type.setSelectedItem(3);
        else if(areaType.trim().equalsIgnoreCase("Marla")) area_type.setSelectedItem(4);
        else if(areaType.trim().equalsIgnoreCase("Kanal")) area_type.setSelectedItem(5);
        else if(areaType.trim().equalsIgnoreCase("Acre")) area_type.setSelectedItem(6);
    }

    /**
     * Opens a "Loading ..." dialog that cannot be cancelled and fetches all cities for
     * showJSONcity. The dialog is closed later by showJSONblock, by the property-type reply or by
     * one of the error callbacks.
     */
    public void setCitySpinnersValue() {
        Config config = new Config();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Loading ...");
        progressDialog.show();
        AndroidNetworking.get("https://www.realestate.example/api/test")
                .setTag("All Buy")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (getActivity() == null) {
                            return;
                        }
                        showJSONcity(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        Log.d("detail", anError.getErrorDetail());

                    }
                });


    }



    public void setPropertySpinnerValue() {

        Config config = new Config();
        AndroidNetworking.get("https://www.realestate.example//api/getPropertyTypes")
                .setTag("All Buy")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The dialog is closed before the activity check, so a late reply still
                        // closes it.
                        progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        showJSONproperty(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        Log.d("detail", anError.getErrorDetail());
                        // The error banner needs an activity, so it is skipped when the fragment
                        // has left its activity.
                        if (getActivity() == null) {
                            return;
                        }
                        CookieBar.Build(getActivity())
                                .setTitle("Oppss. :(").setMessage("Server Error..!").setBackgroundColor(R.color.red_dark)
                                .show();

                    }
                });

    }

    public void setPurpose() {

        // Maps the stored purpose code "1", "2" or "3" to the Buy, Rent or Wanted tab and to
        // purpose; any other code leaves both as they were, with purpose at its default of 1.
        if (purposeCode.trim().equals("1")) {
            mSwitchMultiButton.setSelectedTab(0);
            purpose = 1;
        } else if (purposeCode.trim().equals("2")) {
            mSwitchMultiButton.setSelectedTab(1);
            purpose = 2;
        } else if (purposeCode.trim().equals("3")) {
            mSwitchMultiButton.setSelectedTab(2);
            purpose = 3;
        }
    }

}
