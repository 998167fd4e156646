/*
 * Lists the logged-in user's own properties. It posts the "userId" from the "login" preferences
 * and parses the JSON array reply into PropertyInfo rows. The rows live in a list that the
 * SearchPropertyAdapter shares, which is refilled in place and then announced with
 * notifyDataSetChanged. The list reloads on every resume and on a tap of the retry layout, which
 * is shown only after a failed request. Swipes come back through onSwiped: right asks the adapter
 * to edit the row, and left asks it to remove the row.
 */
package welvenor.rightdeed;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;

import org.aviran.cookiebar2.CookieBar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import welvenor.rightdeed.Helper.RecyclerItemTouchHelper;
import welvenor.rightdeed.adapter.SearchPropertyAdapter;
import welvenor.rightdeed.config.Config;

/**
 * The logged-in user's own properties. A swipe to the right edits a row, a swipe to the left
 * deletes it.
 */
public class MyProperties extends Fragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * Prefixed to the first name in each row's gallery to form its thumbnail URL.
     */
    private static final String IMAGE_PATH = "http://www.listings.example/images/property/user_property/original_";

    /**
     * The adapter holds this same list object, so load must clear and refill it rather than
     * replace it.
     */
    final List<PropertyInfo> propertyInfoList = new ArrayList<>();
    private SearchPropertyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_properties, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new SearchPropertyAdapter(getActivity(), propertyInfoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The fragment is the listener, so a left or right swipe on any row arrives in onSwiped.
        new ItemTouchHelper(new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this))
                .attachToRecyclerView(recyclerView);
        view.findViewById(R.id.retryLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        return view;
    }

    /** Loads afresh each time the list shows, so an edit made meanwhile appears. */
    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    void load() {
        // Hidden before each request; only onError shows it again.
        getView().findViewById(R.id.retryLayout).setVisibility(View.GONE);
        // With no stored user id an empty string is sent.
        String userId = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE).getString("userId", "");
        AndroidNetworking.post(Config.MyProperties)
                .addBodyParameter("user_id", userId)
                .addBodyParameter("identifier", Config.identifier)
                .setTag("my properties")
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The old rows stay until a reply arrives, and a failed request leaves
                        // them on screen.
                        propertyInfoList.clear();
                        // One try surrounds the whole loop, so a missing key in a row stops
                        // parsing there. Rows added before it are kept and still shown.
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject item = response.getJSONObject(i);
                                // Price "1,250 000" becomes "1250000", and "null" becomes "0". An
                                // area type of "null" is passed on as "". Gallery "a.jpg;b.jpg"
                                // gives IMAGE_PATH + "a.jpg". An empty gallery gives IMAGE_PATH
                                // alone, since splitting "" yields one empty string.
                                PropertyInfo info = new PropertyInfo(item.getString("property_type_id"), item.getString("youtube_link"),
                                        item.getString("title"), item.getString("bed"), item.getString("bath"),
                                        item.getString("area"), ProjectProperties.getAreaType(item.getString("area_type").replace("null", "")),
                                        item.getString("address"), item.getString("purpose"),
                                        item.getString("price").replace(",", "").replace("null", "0").replace(" ", ""),
                                        IMAGE_PATH + item.getString("gallery").split(";")[0], item.getString("id"), item.getString("url"),
                                        item.getString("status"), item.getString("agency_websites_id"), item.getString("agency_websites_logo"),
                                        item.getString("agency_websites_url"), item.getString("latitude"), item.getString("longitude"), "", "");
                                info.setAgencyName(item.getString("agency_websites_name"));
                                propertyInfoList.add(info);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after a partial parse too, so the rows read before an error appear.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        getView().findViewById(R.id.retryLayout).setVisibility(View.VISIBLE);
                        CookieBar.Build(getActivity()).setTitle("Oppss. :(").setMessage(anError.getMessage())
                                .setBackgroundColor(R.color.dark_theme_bg).show();
                    }
                });
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only LEFT and RIGHT are enabled, so the else branch handles left swipes.
        if (direction == ItemTouchHelper.RIGHT) {
            // The row slides back; the edit screen opens over the list.
            adapter.notifyItemChanged(position);
            adapter.editItem(position);
        } else {
            // The adapter takes the row out of the shared list.
            adapter.removeItem(position);
        }
    }
}
