/*
 * Shows a paged list of agencies fetched from a web API. Each request returns one page of JSON;
 * every entry of its "data" array becomes a venturesPojo that is appended to venturesList, and the
 * VenturesAdapter that displays that list is then refreshed. onCreateView wires up the
 * RecyclerView and requests page 0. After that, the adapter's bottom-reached callback increments
 * currentPage and requests the next page, so pages pile up in the one list in the order they
 * arrive. A blocking progress dialog covers each request and is dismissed on both success and
 * error, before any empty-page warning or error banner appears.
 */
package welvenor.rightdeed.ventures;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

import org.aviran.cookiebar2.CookieBar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import welvenor.rightdeed.R;
import welvenor.rightdeed.adapter.VenturesAdapter;
import welvenor.rightdeed.interfaces.OnBottomReachedListener;

public class Ventures extends Fragment {

    private View view;
    ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    VenturesAdapter venturesAdapter;
    /**
     * Every parsed page is appended here, and nothing in this class clears it, so it holds all
     * pages loaded so far.
     */
    List<venturesPojo> venturesList = new ArrayList<>();
    /**
     * Zero-based index of the latest page requested: onCreateView starts at 0, and each
     * bottom-reached event adds one before fetching.
     */
    int currentPage = 0;
    public Ventures() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_ventures, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.ventures_recycler_view);
        // Created once per view and reused by every prepareData call, which shows it again for
        // each request.
        progressDialog=new ProgressDialog(getActivity(),
                R.style.AppTheme_Dark_Dialog);

        // The adapter is built over venturesList, which stays empty until the first response is
        // parsed.
        venturesAdapter= new VenturesAdapter(getActivity(),venturesList);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(venturesAdapter);
        progressDialog.setMessage("Loading Ventures...");
        // The first request goes out before the listener below is set, and it asks for page 0.
        prepareData(currentPage);
        venturesAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The counter is incremented before the call, so the first bottom reach requests
                // page 1, the next page 2, and so on.
                currentPage++;
                prepareData(currentPage);
                // This runs after prepareData has already shown the dialog; because the message is
                // never set back, this text stays for this load and every later one.
                progressDialog.setMessage("Loading More Agencies...");
            }
        });
        return view;
    }

    /**
     * Posts a request for the given page and handles the reply asynchronously. The parameter
     * shadows the field, so the page in the URL is exactly the value passed in.
     */
    public void prepareData(int currentPage){

        // A fresh OkHttp client is built on every call; it initializes AndroidNetworking and is
        // also attached to this request below.
        OkHttpClient okHttpClient= new OkHttpClient().newBuilder().build();
        AndroidNetworking.initialize(getActivity(),okHttpClient);
        // Back presses and taps outside cannot dismiss the dialog, so it stays up until onResponse
        // or onError dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The page number travels as a query parameter, so page 2 gives "?page=2", while the
        // identifier is sent as a form body field.
        AndroidNetworking.post("https://www.agents-api.example/api/ApiGetAgents?page=" + String.valueOf(currentPage))
                .setTag("VenturesData")
                .addBodyParameter("identifier", "LOL")
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("response", response.toString());
                        // The dialog is dismissed before parsing, so it closes even if parsing
                        // then throws.
                        progressDialog.dismiss();
                       JSONArray jsonArray;
                       //fetch all data using for loop


                        try {
                            // getJSONArray throws JSONException when "data" is absent or is not an
                            // array, which jumps to the catch below.
                            jsonArray = response.getJSONArray("data");
                            // An empty array means the page has no entries: a warning dialog is
                            // shown and nothing is appended.
                            if (jsonArray==null || jsonArray.length()==0) {
                               AwesomeWarningDialog warningDialog = (AwesomeWarningDialog) new AwesomeWarningDialog(getActivity())
                                       .setTitle(R.string.app_name)
                                       .setMessage("No more properties!")
                                       .setColoredCircle(R.color.dialogWarningBackgroundColor)
                                       .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                                       .setCancelable(true);
                                warningDialog.setButtonText(getString(R.string.ok_button));
                                // The button's click closure is empty, so pressing it only closes
                                // the warning; the list and the page counter stay as they were.
                                warningDialog.setButtonTextColor(2131099717)
                                        .setButtonBackgroundColor(R.color.dialogWarningBackgroundColor)
                                        .setButtonText(getString(R.string.ok_button))
                                        .setWarningButtonClick(new Closure() {
                                            @Override
                                            public void exec() {
                                            }
                                        })
                                        .show();
                            } else {
                                // Each getString throws if its key is missing, which aborts the
                                // loop: entries already appended stay in the list, but the notify
                                // call below is skipped. Non-string values are converted, so a
                                // count of 12 arrives as "12".
                                for(int i=0;i<jsonArray.length();i++) {



                                    String contact_number, url, id, agency_name, address, description, logo, latitude, longitude, ceo_message, agency_google, agency_fb, noOfProjects, noOfProperties, noOfPlots;
                                    contact_number = jsonArray.getJSONObject(i).getString("contact_number");
                                    url = jsonArray.getJSONObject(i).getString("url");
                                    id = jsonArray.getJSONObject(i).getString("id");
                                    agency_name = jsonArray.getJSONObject(i).getString("agency_name");
                                    address = jsonArray.getJSONObject(i).getString("address");
                                    description = jsonArray.getJSONObject(i).getString("description");
                                    // Stored escaped, so a description "a<b" is kept as "a&lt;b".
                                    description = Html.escapeHtml(description);
                                    logo = jsonArray.getJSONObject(i).getString("logo");
                                    latitude = jsonArray.getJSONObject(i).getString("latitude");
                                    longitude = jsonArray.getJSONObject(i).getString("longitude");
                                    ceo_message = jsonArray.getJSONObject(i).getString("ceo_message");
                                    agency_google = jsonArray.getJSONObject(i).getString("agency_google");
                                    agency_fb = jsonArray.getJSONObject(i).getString("agency_fb");
                                    noOfProjects = jsonArray.getJSONObject(i).getString("project_count");
                                    noOfProperties = jsonArray.getJSONObject(i).getString("property_count");
                                    noOfPlots = jsonArray.getJSONObject(i).getString("plot_count");
                                    // The arguments match the venturesPojo constructor's parameter
                                    // order one to one.
                                    venturesPojo venture= new venturesPojo(
                                            contact_number, url, id, agency_name, address, description, logo, latitude,
                                            longitude, ceo_message, agency_google, agency_fb,noOfProjects,noOfProperties,
                                            noOfPlots
                                    );
                                    venturesList.add(venture);

                                }
                                // The adapter is notified once per page, after all its entries are
                                // appended, so the new rows get bound.
                                venturesAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            // A parse failure is only printed to the log, and the dialog is
                            // already closed by this point.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {

                        // Network and HTTP failures arrive here: the dialog is closed, the error
                        // details are logged, and a CookieBar banner shows the error message; no
                        // entries are added.
                        progressDialog.dismiss();
                        Log.d("response", anError.getErrorDetail()+"  "+anError+"  "+
                                anError.getErrorCode()+"  "+anError.getResponse());

                        CookieBar.Build(getActivity())
                                .setTitle("Oppss. :(")
                                .setMessage(anError.getMessage())
                                .setBackgroundColor(2131099755)
                                .show();
                    }
                });



    }

}
