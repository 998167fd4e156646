/*
 * Drives the agencies screen of MainActivity and the showProfile activity that a card opens, under
 * Robolectric. It checks what each row shows and which dialog or intent each button produces.
 * agencies() opens the menu entry and waits for the end-of-list dialog before returning the list.
 * openProfile() builds showProfile from the intent a card's profile button started, because
 * Robolectric records started activities rather than running them. Most tests dismiss each dialog
 * they wait for, so a later ShadowDialog.getLatestDialog() call refers to a dialog the next tap
 * caused.
 */
package welvenor.rightdeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import welvenor.rightdeed.ventures.showProfile;

@RunWith(RobolectricTestRunner.class)
public class AgenciesTest extends ServerTest {

    /**
     * Returns the list only after the "No more properties!" dialog has appeared and been
     * dismissed. Callers therefore start with every page loaded and no dialog open.
     */
    private static RecyclerView agencies(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.nav_agencies);
        // Idling runs whatever the menu click posted to the main looper, so the list view exists
        // before findViewById looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.ventures_recycler_view);
        // The dialog is the signal that paging has ended, so waiting for it means every card is in
        // the adapter before any row is read.
        StandIn.idleUntil(() -> ListingsTest.dialogShows("No more properties!"));
        ShadowDialog.getLatestDialog().dismiss();
        return list;
    }

    @Test
    public void theAgenciesListShowsEachCardThenNoMore() {
        RecyclerView list = agencies(ListingsTest.main());
        // Exactly two cards are expected. Row 0 is checked for its name, description and address
        // text, and row 1 for the initial letter it shows in place of other content.
        assertEquals(2, list.getAdapter().getItemCount());
        View green = ListingsTest.row(list, 0).itemView;
        assertTrue(StandIn.shows(green, "Green Valley Estates"));
        assertTrue(StandIn.shows(green, "Homes and plots in Lahore."));
        assertTrue(StandIn.shows(green, "Main Boulevard, Lahore"));
        View blue = ListingsTest.row(list, 1).itemView;
        assertEquals("B", ((TextView) blue.findViewById(R.id.initial_letter_view)).getText().toString());
        assertEquals(View.VISIBLE, blue.findViewById(R.id.initial_letter_view).getVisibility());
    }

    @Test
    public void callingAndMessagingAnAgencyNeedItsNumberAndCallingTheCallPermission() {
        MainActivity main = ListingsTest.main();
        RecyclerView list = agencies(main);
        ListingsTest.row(list, 1).itemView.findViewById(R.id.btn_do_call).performClick();
        assertTrue(ListingsTest.dialogShows("Contact number is missing!"));
        // A message needs no permission.
        ListingsTest.row(list, 0).itemView.findViewById(R.id.btn_do_message).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets anything the positive button posted run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("smsto:+92 300 1112223", shadowOf(main).getNextStartedActivity().getDataString());
        // CALL_PHONE is granted only after the message check. This shows that the message path
        // worked without it, while the call path is tested with it.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ListingsTest.row(list, 0).itemView.findViewById(R.id.btn_do_call).performClick();
        // The call goes through a confirm dialog that must show the number. Only its positive
        // button starts the ACTION_CALL intent.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(StandIn.shows(confirm.getWindow().getDecorView(), "+92 300 1112223"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+92 300 1112223", call.getDataString());
    }

    /**
     * Robolectric does not launch the activity an intent names, so the profile intent is read back
     * and showProfile is built from it. setup() runs create, start and resume. The wait ends once
     * countText holds text, the point at which the first tab's rows are checked.
     */
    private static showProfile openProfile(MainActivity main, int row) {
        RecyclerView list = agencies(main);
        ListingsTest.row(list, row).itemView.findViewById(R.id.btn_do_view_profile).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        showProfile profile = Robolectric.buildActivity(showProfile.class, intent).setup().get();
        StandIn.idleUntil(() -> !profile.findViewById(R.id.countText).toString().isEmpty()
                && ((TextView) profile.findViewById(R.id.countText)).length() > 0);
        return profile;
    }

    /**
     * Returns the drawable resource id that the tab's background was created from. This tells the
     * selected tab (circle_shape_background_primary_color) from the others
     * (circle_shape_background).
     */
    private static int backgroundOf(View tab) {
        return shadowOf(tab.getBackground()).getCreatedFromResId();
    }

    /**
     * Joins each row's title with a trailing ';'. For example, rows "A" and "B" give "A;B;", so a
     * whole tab can be compared as one string, and an empty list gives "".
     */
    private static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.append(((TextView) ListingsTest.row(list, i).itemView.findViewById(R.id.title)).getText()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void aProfileListsItsPropertiesProjectsAndPlotsEachOnItsTab() {
        showProfile profile = openProfile(ListingsTest.main(), 0);
        RecyclerView list = profile.findViewById(R.id.profile_recycler_view);
        assertEquals("Modern House;Corner Flat;Office Floor;Studio Flat;Bungalow;", titles(list));
        // The count is two-digit padded: the five titles above give "05".
        assertEquals("05", ((TextView) profile.findViewById(R.id.countText)).getText().toString());
        assertEquals(R.drawable.circle_shape_background_primary_color, backgroundOf(profile.findViewById(R.id.tabOne)));

        profile.findViewById(R.id.tabTwo).performClick();
        // A tab's rows load after its click, so the list is waited on rather than read at once.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Garden Apartments;", titles(list));
        assertEquals(R.drawable.circle_shape_background_primary_color, backgroundOf(profile.findViewById(R.id.tabTwo)));
        assertEquals(R.drawable.circle_shape_background, backgroundOf(profile.findViewById(R.id.tabOne)));
        ListingsTest.row(list, 0).itemView.performClick();
        StandIn.idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent project = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), project.getComponent().getClassName());
        // The extra key is "propertyURl" with that exact casing; any other spelling reads back
        // null.
        assertEquals("https://www.listings.example/property", project.getStringExtra("propertyURl"));

        profile.findViewById(R.id.tabThree).performClick();
        // Both the count and the title are waited on. Tab two's single row would pass a count-only
        // check before tab three's row replaces it.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1 && titles(list).equals("Commercial Plot;"));
        assertEquals(R.drawable.circle_shape_background_primary_color, backgroundOf(profile.findViewById(R.id.tabThree)));

        ListingsTest.row(list, 0).itemView.performClick();
        StandIn.idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent detail = shadowOf(profile).getNextStartedActivity();
        assertEquals(PropertyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The plot's title is read back from TinyDB under "title", which the row tap must have
        // stored before opening the detail.
        assertEquals("Commercial Plot", new TinyDB(profile).getString("title"));
    }

    @Test
    public void aProfileShowsItsMapLinksMessagesAndGoesBack() {
        MainActivity main = ListingsTest.main();
        showProfile profile = openProfile(main, 0);
        profile.findViewById(R.id.profile_map).performClick();
        Dialog mapDialog = ShadowDialog.getLatestDialog();
        assertTrue(mapDialog.isShowing());
        assertTrue(mapDialog.findViewById(R.id.map_view) instanceof MapView);
        // The map dialog is closed with its own button before the other profile buttons are
        // tapped.
        mapDialog.findViewById(R.id.btn_first).performClick();

        profile.findViewById(R.id.profile_link).performClick();
        assertEquals("https://www.greenvalley.example/green-valley", shadowOf(profile).getNextStartedActivity().getDataString());
        profile.findViewById(R.id.profile_whatsapp).performClick();
        assertEquals("923001112223@s.whatsapp.net", shadowOf(profile).getNextStartedActivity().getStringExtra("jid"));
        profile.findViewById(R.id.profile_ceo).performClick();
        assertTrue(ListingsTest.dialogShows("Welcome to Green Valley."));
        ShadowDialog.getLatestDialog().dismiss();
        profile.findViewById(R.id.profile_details).performClick();
        assertTrue(ListingsTest.dialogShows("Homes and plots in Lahore."));
        ShadowDialog.getLatestDialog().dismiss();
        profile.findViewById(R.id.profile_back).performClick();
        // The back button finishes the profile instead of starting another activity.
        assertTrue(profile.isFinishing());

        // A fresh MainActivity is used so agency 1's profile is reached through the same
        // agencies() path as agency 0.
        showProfile blue = openProfile(ListingsTest.main(), 1);
        blue.findViewById(R.id.profile_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandIn.shows(blue, "No Details Available!"));
        // With checkActivities(true), Robolectric refuses to start an intent that no installed
        // activity resolves. The WhatsApp tap therefore takes its not-installed path and shows the
        // message.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        blue.findViewById(R.id.profile_whatsapp).performClick();
        assertTrue(StandIn.shows(blue, "You don't have whatssApp..!"));
    }

    @Test
    public void aListingsAgencyLogoOpensItsProfile() {
        MainActivity main = ListingsTest.main();
        RecyclerView latest = main.findViewById(R.id.recycler_view_latest);
        StandIn.idleUntil(() -> latest.getAdapter().getItemCount() > 0);
        ListingsTest.row(latest, 0).itemView.findViewById(R.id.imgAgencyLogo).performClick();
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(showProfile.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("ventureId"));
        assertEquals("+92 300 1112223", intent.getStringExtra("number"));
    }

    @Test
    public void findAPropertyListsPagesAndOpensARowOrAnId() {
        MainActivity main = ListingsTest.main();
        shadowOf(main).clickMenuItem(R.id.nav_find);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Scrolling to the last row asks for the next page, until one comes back empty.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 0
                && ListingsTest.row(list, list.getAdapter().getItemCount() - 1) != null
                && ListingsTest.dialogShows("No more properties!"));
        ShadowDialog.getLatestDialog().dismiss();
        // All pages together hold ten rows; the final empty page adds none.
        assertEquals(10, list.getAdapter().getItemCount());
        ListingsTest.row(list, 1).itemView.performClick();
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Row 1 opens the detail for property id "2", passed under the key "PropertyId".
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("PropertyId"));
        // This runs twice, so the go-to-detail sheet is shown to work again after it has already
        // opened one detail.
        for (int i = 0; i < 2; i++) {
            main.findViewById(R.id.go_to_detail).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            ((EditText) sheet.findViewById(R.id.res_no)).setText("12");
            sheet.findViewById(R.id.done).performClick();
            StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals("12", shadowOf(main).getNextStartedActivity().getStringExtra("PropertyId"));
            // Id 12 is "Bungalow", so a lookup through the sheet also stores the property's title
            // in TinyDB.
            assertEquals("Bungalow", new TinyDB(main).getString("title"));
        }
    }
}
