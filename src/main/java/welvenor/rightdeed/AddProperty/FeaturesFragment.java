/*
 * Collects a property's features on one form and saves them as string entries in a TinyDB store
 * for the add-property flow hosted by DashboardActivity. onCreateView binds every widget, creates
 * the store, fills the flooring and electricity spinners, and wires six buttons that open and
 * close six expandable sections. Spinner choices are written the moment they are picked.
 * Checkboxes and text fields are written only when the submit button calls submit, which then
 * shows a confirmation bar, pops this fragment off the back stack and asks the activity to switch
 * its toolbar. checkForSelectedOptions works on the same keys and, like submit, needs the views
 * and store that onCreateView sets up.
 */
package welvenor.rightdeed.AddProperty;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import gr.caltalor.michaelprimez.searchablespinner.SearchableSpinner;
import gr.caltalor.michaelprimez.searchablespinner.interfaces.OnItemSelectedListener;

import java.util.ArrayList;

import org.aviran.cookiebar2.CookieBar;

import welvenor.rightdeed.AddProperty.adapter.SimpleListAdapter;
import welvenor.rightdeed.AddProperty.modals.SpinnerItems;
import welvenor.rightdeed.R;
import welvenor.rightdeed.TinyDB;

/**
 * Holds one field per widget, and each one stays null until onCreateView assigns it, so no method
 * here may be called before the view has been built.
 */
public class FeaturesFragment extends Fragment {
    /**
     * Key-value store shared by the spinner listeners, submit and checkForSelectedOptions; it is
     * null until onCreateView creates it, so none of them may run earlier.
     */
    TinyDB storage;
    private EditText parkingSpace;
    private SearchableSpinner floorSpinner;
    private EditText studyroom;
    private CheckBox centralHeatingCheckBox;
    private EditText drawingroom;
    private CheckBox airConditionCheckBox;
    private EditText prayroom;
    private CheckBox jacuzziCheckBox;
    private CheckBox cableCheckbox;
    private EditText servanquater;
    private EditText distanceairport;
    private CheckBox securityCheckBox;
    private CheckBox servicesCheckBox;
    private CheckBox maintenanceCheckBox;
    private CheckBox intercomCheckBox;
    private EditText laundry;
    private EditText waterfilteration;
    private CheckBox communityCheckBox;
    private EditText resturant;
    private EditText dressingroom;
    private CheckBox groundCheckBox;
    private SearchableSpinner electricitySpinner;
    private EditText distancerailway;
    private CheckBox poolCheckBox;
    private EditText diningroom;
    private CheckBox furnishedCheckBox;
    private EditText storeroom;
    private EditText bank;
    private EditText publictransport;
    private CheckBox broadbandCheckBox;
    private EditText shoopingmall;
    private EditText kitchen;
    private EditText lounge;
    private CheckBox conferenceCheckBox;
    private EditText gymroom;
    private CheckBox windowCheckbox;
    private CheckBox saunaCheckBox;
    private CheckBox visitorCheckBox;
    private CheckBox facilitiesCheckBox;
    private EditText school;
    private CheckBox wasteDisposalCheckBox;
    private EditText hospital;
    /**
     * Button N opens and closes layout N; the pairing comes only from which listener in
     * onCreateView toggles which layout.
     */
    Button sectionOneButton, sectionTwoButton, sectionThreeButton, sectionFourButton, sectionFiveButton, sectionSixButton;
    ExpandableRelativeLayout sectionOneLayout, sectionTwoLayout, sectionThreeLayout, sectionFourLayout, sectionFiveLayout, sectionSixLayout;
    /**
     * Each counter is either 0 or 1 and tracks which arrow its section button shows; the counters
     * start at 0 with the fragment object rather than with the view.
     */
    int sectionOneToggleCount = 0;
    int sectionTwoToggleCount = 0;
    int sectionThreeToggleCount = 0;
    int sectionFourToggleCount = 0;
    int sectionFiveToggleCount = 0;
    int sectionSixToggleCount = 0;
    private Button buttonSubmit;
    /**
     * Backing lists for the two spinner adapters, which look items up by the selected position.
     */
    private ArrayList<SpinnerItems> flooringList = new ArrayList<SpinnerItems>();
    private ArrayList<SpinnerItems> electricityList = new ArrayList<SpinnerItems>();

    /**
     * Ticks the double-glazed window box from the store, then writes "1" under each other
     * checkbox's key if that box is ticked. The window box is the only one read back from the
     * store; the rest go only from view to store. An unticked box writes nothing, so a "1" saved
     * earlier under its key stays. storage and every checkbox must already be set, which
     * onCreateView does.
     */
    public void checkForSelectedOptions() {

        // Only the exact string "1" ticks the box; any other stored value leaves it as it is.
        String check_window = storage.getString("double_glazed_window");
        if (check_window.equals("1")) windowCheckbox.setChecked(true);



        // These checks use the same keys as submit, so both paths feed the same entries.
        if(airConditionCheckBox.isChecked()){
            storage.putString("central_ac","1");
        }
        if(centralHeatingCheckBox.isChecked()){
            storage.putString("central_heating","1");
        }
        if(wasteDisposalCheckBox.isChecked()){
            storage.putString("waste_disposal","1");
        }
        if(furnishedCheckBox.isChecked()){
            storage.putString("furnished","1");
        }
        if(broadbandCheckBox.isChecked()){
            storage.putString("internet","1");
        }
        if(cableCheckbox.isChecked()){
            storage.putString("cabel_tv","1");
        }
        if(intercomCheckBox.isChecked()){
            storage.putString("intercom","1");
        }
        if(poolCheckBox.isChecked()){
            storage.putString("swimming_pool","1");
        }
        if(saunaCheckBox.isChecked()){
            storage.putString("sauna","1");
        }
        if (jacuzziCheckBox.isChecked()) {
            storage.putString("jacuzzi", "1");
        }
        if (maintenanceCheckBox.isChecked()) {
            storage.putString("maintenance", "1");
        }
        if (securityCheckBox.isChecked()) {
            storage.putString("security_service", "1");
        }
        if (communityCheckBox.isChecked()) {
            storage.putString("community_club", "1");
        }
        if (servicesCheckBox.isChecked()) {
            // The services-floor box is saved under the elevator key, both here and in submit, so
            // whatever reads that key gets this box's state.
            storage.putString("elevator", "1");
        }
        if (conferenceCheckBox.isChecked()) {
            storage.putString("conference_room", "1");
        }
        if (visitorCheckBox.isChecked()) {
            storage.putString("visitor_parking", "1");
        }
        if (groundCheckBox.isChecked()) {
            storage.putString("ground", "1");
        }
        if (facilitiesCheckBox.isChecked()) {
            storage.putString("facility_disabled", "1");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_features, container, false);
        sectionOneLayout = view.findViewById(R.id.expandableLayout1);
        sectionTwoLayout = view.findViewById(R.id.expandableLayout2);
        sectionThreeLayout = view.findViewById(R.id.expandableLayout3);
        sectionFourLayout = view.findViewById(R.id.expandableLayout4);
        sectionFiveLayout = view.findViewById(R.id.expandableLayout5);
        sectionSixLayout = view.findViewById(R.id.expandableLayout6);
        sectionOneButton = view.findViewById(R.id.button1);
        sectionTwoButton = view.findViewById(R.id.button2);
        sectionThreeButton = view.findViewById(R.id.button3);
        sectionFourButton = view.findViewById(R.id.button4);
        sectionFiveButton = view.findViewById(R.id.button5);
        sectionSixButton = view.findViewById(R.id.button6);
        buttonSubmit = view.findViewById(R.id.buttonSubmit);
        // The cast requires the host activity to be a DashboardActivity; any other host throws
        // ClassCastException here.
        DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
        // The toolbar is switched on entry with changeToobar, and submit switches it with
        // changeToobar1 on the way out.
        dashboardActivity.changeToobar();


        floorSpinner = view.findViewById(R.id.spinnerFlooring);
        electricitySpinner = view.findViewById(R.id.spinnerElectricity);


        windowCheckbox = view.findViewById(R.id.windowcheckbox);
        airConditionCheckBox = view.findViewById(R.id.airconditioncheckbox);
        centralHeatingCheckBox = view.findViewById(R.id.centralheatingcheckbox);
        wasteDisposalCheckBox = view.findViewById(R.id.wastdisposalcheckbox);
        furnishedCheckBox = view.findViewById(R.id.furnishedcheckbox);
        broadbandCheckBox = view.findViewById(R.id.broadbandcheckbox);
        cableCheckbox = view.findViewById(R.id.Cablecheckbox);
        intercomCheckBox = view.findViewById(R.id.interconcheckbox);
        poolCheckBox = view.findViewById(R.id.poolcheckbox);
        saunaCheckBox = view.findViewById(R.id.saunacheckbox);
        jacuzziCheckBox = view.findViewById(R.id.Jacuzzicheckbox);
        maintenanceCheckBox = view.findViewById(R.id.maintenancecheckbox);
        securityCheckBox = view.findViewById(R.id.securitycheckbox);
        communityCheckBox = view.findViewById(R.id.CommunityClubcheckbox);
        facilitiesCheckBox = view.findViewById(R.id.facilitiesforDisabledcheckbox);
        servicesCheckBox = view.findViewById(R.id.ServicesFloorCheckbox);
        conferenceCheckBox = view.findViewById(R.id.ConferenceRoomCheckbox);
        visitorCheckBox = view.findViewById(R.id.VisitorParkingCheckbox);
        groundCheckBox = view.findViewById(R.id.GroundFloorCheckbox);

        parkingSpace = view.findViewById(R.id.Parkingspace);
        kitchen = view.findViewById(R.id.kitchen);
        servanquater = view.findViewById(R.id.servantquater);
        drawingroom = view.findViewById(R.id.DrawingRoom);
        diningroom = view.findViewById(R.id.Diningroom);
        studyroom = view.findViewById(R.id.Studyroom);
        prayroom = view.findViewById(R.id.PrayRoom);
        dressingroom = view.findViewById(R.id.DressingRoom);
        gymroom = view.findViewById(R.id.GYMRoom);
        storeroom = view.findViewById(R.id.StoreRoom);
        laundry = view.findViewById(R.id.Laundry);
        lounge = view.findViewById(R.id.Lounge);
        hospital = view.findViewById(R.id.Hospital);
        bank = view.findViewById(R.id.Bank);
        school = view.findViewById(R.id.School);
        resturant = view.findViewById(R.id.Restaurant);
        shoopingmall = view.findViewById(R.id.ShoppingMall);
        publictransport = view.findViewById(R.id.PublicTransport);
        waterfilteration = view.findViewById(R.id.WaterFilteration);
        distanceairport = view.findViewById(R.id.editTextDistanceAirport);
        distancerailway = view.findViewById(R.id.editTextDistanceRailway);

        // The store is created after the views, and every listener below writes through it.
        storage = new TinyDB(getActivity());

        // The lists live as long as the fragment, so a view made again starts them afresh.
        flooringList.clear();
        // Clearing both lists before refilling them keeps the spinners at exactly six flooring
        // items and three electricity items each time the view is built.
        electricityList.clear();
        // Items are added in display order; for example, the fourth flooring entry is Chip and the
        // third electricity entry is Solar.
        flooringList.add(new SpinnerItems("Wooden"));
        flooringList.add(new SpinnerItems("Tiles"));
        flooringList.add(new SpinnerItems("Marble"));
        flooringList.add(new SpinnerItems("Chip"));
        flooringList.add(new SpinnerItems("Cement"));
        flooringList.add(new SpinnerItems("epoxy"));

        electricityList.add(new SpinnerItems("Ups"));
        electricityList.add(new SpinnerItems("Generator"));
        electricityList.add(new SpinnerItems("Solar"));

        // Declared final so the anonymous listeners can read the adapter. Each listener looks its
        // item up in the adapter that feeds its own spinner.
        final SimpleListAdapter adapter = new SimpleListAdapter(getActivity(), flooringList);
        floorSpinner.setAdapter(adapter);

        final SimpleListAdapter adapter1 = new SimpleListAdapter(getActivity(), electricityList);
        electricitySpinner.setAdapter(adapter1);

        // Selections are written at once, not at submit, so a choice is stored even if submit is
        // never pressed; onNothingSelected writes nothing and keeps any earlier value.
        electricitySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onNothingSelected() {
            }

            @Override
            public void onItemSelected(View v, int position, long id) {

                // The value stored is the item's toString result, not its position, so a given
                // choice saves the same text wherever it sits in the list.
                storage.putString("electricity_backup", adapter1.getItem(position).toString());


            }
        });
        floorSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onNothingSelected() {
            }

            @Override
            public void onItemSelected(View v, int position, long id) {
                // Same pattern as the electricity spinner, writing under the flooring key.
                storage.putString("flooring", adapter.getItem(position).toString());

            }
        });
        // Worked run: on the first tap the counter is 0, so the up arrow is shown and the counter
        // becomes 1. On the second tap the counter is 1, so the down arrow is shown and the
        // counter resets to 0. The layout toggles on every tap either way.
        sectionOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sectionOneToggleCount == 0) {
                    // The arrow goes in the right-hand compound drawable slot; the 0 in the other
                    // three slots leaves them without a drawable.
                    sectionOneButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                    sectionOneToggleCount++;
                } else {
                    sectionOneButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow, 0);
                    sectionOneToggleCount = 0;
                }
                sectionOneLayout.toggle();
            }
        });
        // Same two-state toggle as section one, with its own counter and layout.
        sectionTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sectionTwoToggleCount == 0) {

                    sectionTwoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                    sectionTwoToggleCount++;
                } else {

                    sectionTwoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow, 0);
                    sectionTwoToggleCount = 0;
                }
                sectionTwoLayout.toggle();
            }
        });
        // Same toggle for section three; only the counter and layout differ.
        sectionThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sectionThreeToggleCount == 0) {

                    sectionThreeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                    sectionThreeToggleCount++;
                } else {

                    sectionThreeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow, 0);
                    sectionThreeToggleCount = 0;
                }
                sectionThreeLayout.toggle();
            }
        });
        // Same toggle for section four.
        sectionFourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sectionFourToggleCount == 0) {

                    sectionFourButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                    sectionFourToggleCount++;
                } else {

                    sectionFourButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow, 0);
                    sectionFourToggleCount = 0;
                }
                sectionFourLayout.toggle();
            }
        });
        // Same toggle for section five.
        sectionFiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sectionFiveToggleCount == 0) {

                    sectionFiveButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                    sectionFiveToggleCount++;
                } else {

                    sectionFiveButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow, 0);
                    sectionFiveToggleCount = 0;
                }
                sectionFiveLayout.toggle();
            }
        });
        // Last of the six toggles; another section would need its own button, layout and counter
        // fields, wired the same way.
        sectionSixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sectionSixToggleCount == 0) {

                    sectionSixButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                    sectionSixToggleCount++;
                } else {

                    sectionSixButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow, 0);
                    sectionSixToggleCount = 0;
                }
                sectionSixLayout.toggle();
            }
        });

        // No checkbox or text field is saved until this button runs submit.
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;


    }

    /**
     * Writes "1" for each ticked box and the raw text of every field, then shows a confirmation
     * and leaves the screen. An unticked box writes nothing, so a "1" already stored for it stays.
     * An empty field stores an empty string, which replaces any earlier value under that key.
     */
    public void submit() {

        // The window box is saved here along with the others, which checkForSelectedOptions does
        // not do.
        if (windowCheckbox.isChecked()) {
            storage.putString("double_glazed_window", "1");
        }

        if (airConditionCheckBox.isChecked()) {
            storage.putString("central_ac", "1");
        }
        if (centralHeatingCheckBox.isChecked()) {
            storage.putString("central_heating", "1");
        }
        if (wasteDisposalCheckBox.isChecked()) {
            storage.putString("waste_disposal", "1");
        }
        if (furnishedCheckBox.isChecked()) {
            storage.putString("furnished", "1");
        }
        if (broadbandCheckBox.isChecked()) {
            storage.putString("internet", "1");
        }
        if (cableCheckbox.isChecked()) {
            storage.putString("cabel_tv", "1");
        }
        if (intercomCheckBox.isChecked()) {
            storage.putString("intercom", "1");
        }
        if (poolCheckBox.isChecked()) {
            storage.putString("swimming_pool", "1");
        }
        if (saunaCheckBox.isChecked()) {
            storage.putString("sauna", "1");
        }
        if (jacuzziCheckBox.isChecked()) {
            storage.putString("jacuzzi", "1");
        }
        if (maintenanceCheckBox.isChecked()) {
            storage.putString("maintenance", "1");
        }
        if (securityCheckBox.isChecked()) {
            storage.putString("security_service", "1");
        }
        if (communityCheckBox.isChecked()) {
            storage.putString("community_club", "1");
        }
        if (servicesCheckBox.isChecked()) {
            storage.putString("elevator", "1");
        }
        if (conferenceCheckBox.isChecked()) {
            storage.putString("conference_room", "1");
        }
        if (visitorCheckBox.isChecked()) {
            storage.putString("visitor_parking", "1");
        }
        if (groundCheckBox.isChecked()) {
            storage.putString("ground", "1");
        }
        if (facilitiesCheckBox.isChecked()) {
            storage.putString("facility_disabled", "1");
        }
        // Text is stored unparsed; nothing here checks that counts or distances are numbers, and a
        // blank field gives "".
        storage.putString("parking_space", parkingSpace.getText().toString());
        storage.putString("no_of_kitchens", kitchen.getText().toString());
        storage.putString("servant_quarter", servanquater.getText().toString());
        storage.putString("drawing_room", drawingroom.getText().toString());
        // Key spellings such as dinning_room and cabel_tv are literal strings, so anything that
        // reads them must use the same spelling.
        storage.putString("dinning_room", diningroom.getText().toString());
        storage.putString("dressing_room", dressingroom.getText().toString());
        storage.putString("study_room", studyroom.getText().toString());
        storage.putString("prayer_room", prayroom.getText().toString());
        storage.putString("gym", gymroom.getText().toString());
        storage.putString("no_of_store_room", storeroom.getText().toString());
        storage.putString("lounge", lounge.getText().toString());
        storage.putString("laundry_room", laundry.getText().toString());
        storage.putString("near_hospital", hospital.getText().toString());
        storage.putString("near_school", school.getText().toString());
        storage.putString("near_bank", bank.getText().toString());
        storage.putString("near_shopping_mall", shoopingmall.getText().toString());
        storage.putString("near_restaurant", resturant.getText().toString());
        storage.putString("near_public_transport", publictransport.getText().toString());
        storage.putString("near_water_filter", waterfilteration.getText().toString());
        // Both distances are stored as typed, with no unit attached to the value.
        storage.putString("distance_airport", distanceairport.getText().toString());
        storage.putString("distance_railway", distancerailway.getText().toString());
        // setBackgroundColor receives the color resource id R.color.navyblue.
        CookieBar.Build(getActivity())
                .setTitle("Success")
                .setMessage("Features Added..!")
                .setBackgroundColor(R.color.navyblue)
                .show();
        // popBackStack is asynchronous, so getActivity is still attached for the cast and toolbar
        // call that follow.
        getFragmentManager().popBackStack();
        DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
        // As in onCreateView, the cast requires the host to be a DashboardActivity.
        dashboardActivity.changeToobar1();
    }
}
