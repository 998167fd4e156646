/*
 * Walks the three-step add-property form that the main screen's menu opens. Step one has text
 * fields. Step two has a purpose switch, chained city, town, phase and block spinners, and a phone
 * check. Step three picks pictures and uploads, and there is also a separate features page. Each
 * step is checked through the values the screen saves in TinyDB and through the ViewPager's
 * current page. The helpers build on one another: dashboard opens the screen, fillStepOne and then
 * stepTwo advance the pager, and pick returns images chosen in ImagePickerActivity. stepTwo
 * assumes fillStepOne has already moved the pager to the second page.
 */
package welvenor.rightdeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gun0912.tedpicker.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import gr.caltalor.michaelprimez.searchablespinner.SearchableSpinner;
import lib.kingja.switchbutton.SwitchMultiButton;
import welvenor.rightdeed.AddProperty.AddForm;
import welvenor.rightdeed.AddProperty.DashboardActivity;
import welvenor.rightdeed.AddProperty.FeaturesFragment;

@RunWith(RobolectricTestRunner.class)
public class AddPropertyTest extends ServerTest {

    /** The add-property screen as the main screen's menu opens it. */
    static DashboardActivity dashboard() {
        // ListingsTest.main builds the main screen; its add menu item starts DashboardActivity,
        // and that intent is used to build it here.
        MainActivity main = ListingsTest.main();
        shadowOf(main).clickMenuItem(R.id.nav_add);
        Intent intent = shadowOf(main).getNextStartedActivity();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        // Idles once so the first form page is attached and its fields can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /**
     * Searches from a given root view rather than an activity, so fields inside the pager or the
     * fragment container can be reached.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void fillStepOne(DashboardActivity dashboard) {
        View form = dashboard.findViewById(R.id.add_form_pager);
        type(form, R.id.form_title_input, "Sunny Cottage");
        type(form, R.id.form_price_input, "7500000");
        type(form, R.id.form_description_input, "Near the park");
        type(form, R.id.form_bed_input, "3");
        type(form, R.id.form_bath_input, "2");
        // Next saves the five fields to TinyDB and moves the pager to page 1; the idle lets the
        // page change settle.
        form.findViewById(R.id.first_form_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepOneKeepsTheFormForTheUpload() {
        DashboardActivity dashboard = dashboard();
        fillStepOne(dashboard);
        TinyDB tinyDB = new TinyDB(dashboard);
        assertEquals("Sunny Cottage", tinyDB.getString("form_title"));
        assertEquals("7500000", tinyDB.getString("form_price"));
        assertEquals("Near the park", tinyDB.getString("form_description"));
        assertEquals("3", tinyDB.getString("form_bed"));
        assertEquals("2", tinyDB.getString("form_bath"));
        assertEquals(1, ((ViewPager) dashboard.findViewById(R.id.add_form_pager)).getCurrentItem());
    }

    @Test
    public void featuresAreKeptAndSubmitReturnsToTheForm() {
        DashboardActivity dashboard = dashboard();
        // Features replaces the form in fragmentContainer with FeaturesFragment, sets the "Add
        // Features" title and hides the back button.
        dashboard.findViewById(R.id.first_form_features).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.getFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof FeaturesFragment);
        assertEquals("Add Features", ((TextView) dashboard.findViewById(R.id.toolbar_txt)).getText().toString());
        assertEquals(View.GONE, dashboard.findViewById(R.id.back_btn).getVisibility());

        View section = dashboard.findViewById(R.id.expandableLayout4);
        assertEquals(View.GONE, section.getVisibility());
        // Each click on button4 toggles expandableLayout4 between GONE and VISIBLE, so two clicks
        // restore it.
        dashboard.findViewById(R.id.button4).performClick();
        assertEquals(View.VISIBLE, section.getVisibility());
        dashboard.findViewById(R.id.button4).performClick();
        assertEquals(View.GONE, section.getVisibility());

        ((SearchableSpinner) dashboard.findViewById(R.id.spinnerFlooring)).setSelectedItem(3);
        ((SearchableSpinner) dashboard.findViewById(R.id.spinnerElectricity)).setSelectedItem(2);
        ((CheckBox) dashboard.findViewById(R.id.poolcheckbox)).setChecked(true);
        // Spinner positions are stored as labels, traced by the asserts below: flooring 3 becomes
        // "Marble" and electricity 2 becomes "Generator", while the checked pool box is stored as
        // "1".
        type(dashboard.findViewById(R.id.fragmentContainer), R.id.Parkingspace, "2");
        type(dashboard.findViewById(R.id.fragmentContainer), R.id.Diningroom, "1");
        type(dashboard.findViewById(R.id.fragmentContainer), R.id.DressingRoom, "3");
        // Submit stores every feature, shows "Features Added..!" and returns to AddForm with the
        // "Add Property" title.
        dashboard.findViewById(R.id.buttonSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandIn.shows(dashboard, "Features Added..!"));
        assertTrue(dashboard.getFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof AddForm);
        assertEquals("Add Property", ((TextView) dashboard.findViewById(R.id.toolbar_txt)).getText().toString());
        TinyDB tinyDB = new TinyDB(dashboard);
        assertEquals("Marble", tinyDB.getString("flooring"));
        assertEquals("Generator", tinyDB.getString("electricity_backup"));
        assertEquals("1", tinyDB.getString("swimming_pool"));
        assertEquals("2", tinyDB.getString("parking_space"));
        assertEquals("1", tinyDB.getString("dinning_room"));
        assertEquals("3", tinyDB.getString("dressing_room"));
    }

    @Test
    public void aScreenMadeAgainKeepsTheStepItShowed() {
        MainActivity main = ListingsTest.main();
        shadowOf(main).clickMenuItem(R.id.nav_add);
        // Keeps the controller so the activity can be recreated, as on a configuration change.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.first_form_features).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, the features page must still be in the container and both back-stack
        // entries must remain, not a fresh first step.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof FeaturesFragment);
        assertEquals(2, controller.get().getFragmentManager().getBackStackEntryCount());
    }

    /** Whether the spinner has rows to choose from beside its "Select" row. */
    private static boolean hasChoices(View form, int spinner) {
        // The spinner's adapter field is private, so it is read by reflection; a null field means
        // no list has been set yet.
        android.widget.ListAdapter adapter = ReflectionHelpers.getField(form.findViewById(spinner), "adapter");
        return adapter != null && adapter.getCount() > 1;
    }

    private static void stepTwo(DashboardActivity dashboard, boolean chooseType) {
        View form = dashboard.findViewById(R.id.add_form_pager);
        // The city and property-type lists come from the server, so both must have rows before
        // anything is selected.
        StandIn.idleUntil(() -> hasChoices(form, R.id.city) && hasChoices(form, R.id.property));
        ((SearchableSpinner) form.findViewById(R.id.city)).setSelectedItem(1);
        // Choosing city row 1 must both store city_id "1" and fill the town list before a town can
        // be picked.
        StandIn.idleUntil(() -> new TinyDB(dashboard).getString("city_id").equals("1") && hasChoices(form, R.id.town));
        ((SearchableSpinner) form.findViewById(R.id.town)).setSelectedItem(1);
        // Each place level fills only after its parent is chosen, so every selection first waits
        // for the next spinner's rows.
        StandIn.idleUntil(() -> hasChoices(form, R.id.phase));
        ((SearchableSpinner) form.findViewById(R.id.phase)).setSelectedItem(1);
        StandIn.idleUntil(() -> hasChoices(form, R.id.block));
        ((SearchableSpinner) form.findViewById(R.id.block)).setSelectedItem(2);
        // Property row 3 is stored as property_type_id "13". When chooseType is false the type
        // stays unset, which step three uses to get a refused upload.
        if (chooseType) ((SearchableSpinner) form.findViewById(R.id.property)).setSelectedItem(3);
        ((SearchableSpinner) form.findViewById(R.id.area_type)).setSelectedItem(4);
        type(form, R.id.phone, "0300123");
        form.findViewById(R.id.next_btn).performClick();
        // "0300123" is refused with a toast and the pager does not move; "03001234567" passes and
        // moves to page 2.
        assertEquals("Phone Number not valid!", ShadowToast.getTextOfLatestToast());
        type(form, R.id.phone, "03001234567");
        form.findViewById(R.id.next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepTwoSwitchesPurposeAndCascadesThePlaces() {
        DashboardActivity dashboard = dashboard();
        fillStepOne(dashboard);
        View form = dashboard.findViewById(R.id.add_form_pager);
        SwitchMultiButton purpose = form.findViewById(R.id.switchMultiButton);
        // Tab 2 shows the wanted group and hides the phone field; tab 0 brings the phone field
        // back.
        purpose.setSelectedTab(2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.wanted_group).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.phone_view).getVisibility());
        purpose.setSelectedTab(0);
        assertEquals(View.VISIBLE, form.findViewById(R.id.phone_view).getVisibility());
        stepTwo(dashboard, true);
        TinyDB tinyDB = new TinyDB(dashboard);
        assertEquals("1", tinyDB.getString("town_id"));
        assertEquals("1", tinyDB.getString("phase_id"));
        assertEquals("2", tinyDB.getString("block_id"));
        assertEquals("13", tinyDB.getString("property_type_id"));
        assertEquals("Marla", tinyDB.getString("area_type"));
        assertEquals("03001234567", tinyDB.getString("number"));
        assertEquals(2, ((ViewPager) form).getCurrentItem());

        // Another city forgets the places chosen in the old one.
        assertTrue(StandIn.shows(form.findViewById(R.id.phase), "Phase 5"));
        ((SearchableSpinner) form.findViewById(R.id.city)).setSelectedItem(2);
        // The three ids are joined so that one assertion proves each of them is an empty string.
        assertEquals("", tinyDB.getString("town_id") + tinyDB.getString("phase_id") + tinyDB.getString("block_id"));
        assertFalse(StandIn.shows(form.findViewById(R.id.phase), "Phase 5"));
        assertFalse(StandIn.shows(form.findViewById(R.id.block), "Block"));
    }

    @Test
    public void wantedKeepsThePurposeCheckedWhenTheStepIsLeft() {
        DashboardActivity dashboard = dashboard();
        fillStepOne(dashboard);
        View form = dashboard.findViewById(R.id.add_form_pager);
        ((SwitchMultiButton) form.findViewById(R.id.switchMultiButton)).setSelectedTab(2);
        ((android.widget.RadioButton) form.findViewById(R.id.wanted_rent)).setChecked(true);
        form.findViewById(R.id.next_btn).performClick();
        // With tab 2 and Rent checked, Next stores purpose "3" and wanted_purpose "Rent".
        assertEquals("3", new TinyDB(dashboard).getString("purpose"));
        assertEquals("Rent", new TinyDB(dashboard).getString("wanted_purpose"));
    }

    static void picture(String name, int color) throws Exception {
        // Writes a solid-colour 40×30 JPEG into the public Pictures directory for the picker to
        // offer.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The directory may not exist in a fresh environment; mkdirs returns false when it already
        // exists, so its result is not checked.
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Picks the pictures through the picker, as a user would. */
    static void pick(Activity dashboard, int button) throws Exception {
        dashboard.findViewById(button).performClick();
        Intent request = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request).setup().get();
        // The picker's content is taken as one checkbox per image followed by a final button, so
        // every child except the last is checked and then the last is clicked.
        ViewGroup rows = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount() - 1; i++) {
            ((CheckBox) rows.getChildAt(i)).setChecked(true);
        }
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        // Returns RESULT_OK with the picker's data to the dashboard, then idles so the thumbnails
        // are added.
        shadowOf(dashboard).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepThreeUploadsThePropertyWithItsPicturesForTheUser() throws Exception {
        // Logs in first so the upload belongs to user 1, whose properties are fetched at the end.
        AccountTest.logIn("ali@example.com", "secret1");
        picture("front.jpg", 0xFF2E7D32);
        picture("garden.jpg", 0xFF1565C0);
        DashboardActivity dashboard = dashboard();
        fillStepOne(dashboard);
        stepTwo(dashboard, false);
        pick(dashboard, R.id.cam);
        RecyclerView thumbnails = dashboard.findViewById(R.id.recyclerView);
        // The two pictures written above both appear as thumbnails.
        assertEquals(2, thumbnails.getAdapter().getItemCount());
        View close = ListingsTest.row(thumbnails, 0).itemView.findViewById(R.id.close);
        close.performClick();
        assertEquals(1, thumbnails.getAdapter().getItemCount());
        // A second tap while the row goes removes nothing more.
        close.performClick();
        assertEquals(1, thumbnails.getAdapter().getItemCount());

        NetworkInfo network = StandIn.nameNetworks();
        // The returned NetworkInfo is set to disconnected, so Next shows the connection error
        // without idling; the dialog is dismissed so later checks see only new dialogs.
        shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        dashboard.findViewById(R.id.btnNext).performClick();
        assertTrue(ListingsTest.dialogShows("Connection Error!"));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);

        // Without a property type the server refuses the property.
        dashboard.findViewById(R.id.btnNext).performClick();
        // stepTwo ran without a property type, so this first upload is refused.
        StandIn.idleUntil(() -> ListingsTest.dialogShows("Property Not Submitted! Something Went Wrong"));
        ShadowDialog.getLatestDialog().dismiss();
        ((SearchableSpinner) dashboard.findViewById(R.id.property)).setSelectedItem(3);
        dashboard.findViewById(R.id.btnNext).performClick();
        StandIn.idleUntil(() -> ListingsTest.dialogShows("Property Submitted for approval!"));
        // Asks my_properties for user_id=1 to see what the upload stored on the server.
        String held = StandIn.post("https://www.listings.example/api/my_properties", "user_id=1");
        // The stored record carries the step-one values as strings and status "0". Its gallery
        // holds exactly one name matching upload_13_<digits>_0.jpg, because one of the two
        // pictures was removed.
        assertTrue(held, held.contains("\"title\":\"Sunny Cottage\",\"description\":\"Near the park\",\"price\":\"7500000\",\"bed\":\"3\",\"bath\":\"2\""));
        assertTrue(held, held.contains("\"status\":\"0\""));
        assertTrue(held, held.matches("(?s).*\"gallery\":\"upload_13_[0-9]+_0.jpg\".*"));

        // The form's logout forgets the user.
        shadowOf(dashboard).clickMenuItem(R.id.toolbar_logout_btn);
        // The form's toolbar logout empties the login preferences completely, not just the user
        // id.
        assertTrue(AccountTest.login().getAll().isEmpty());
    }
}
