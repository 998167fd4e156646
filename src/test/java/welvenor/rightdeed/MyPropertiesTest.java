/*
 * Tests for the signed-in user's own-properties list and the edit screen it leads to. Each test
 * logs in with AccountTest.logIn, builds MainActivity, and opens the list through mine, which
 * waits for an exact row count. title reads a row's title from its old_price view. swipe calls the
 * list's RecyclerItemTouchHelper directly, first onChildDraw and then onSwiped, so a swipe runs
 * without any touch events. The tests check ownership filtering, deletes and their server replies,
 * the login and approval gates on save, sharing, editing with picture changes, and recreation of
 * the edit screen.
 */
package welvenor.rightdeed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.EditText;
import android.widget.TextView;

import com.travijuu.numberpicker.library.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import gr.caltalor.michaelprimez.searchablespinner.SearchableSpinner;
import welvenor.rightdeed.Helper.RecyclerItemTouchHelper;
import welvenor.rightdeed.editProperty.EditProperty;

@RunWith(RobolectricTestRunner.class)
public class MyPropertiesTest extends ServerTest {

    private static RecyclerView mine(MainActivity main, int rows) {
        shadowOf(main).clickMenuItem(R.id.nav_my_properties);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The wait is for an exact count, so the checks afterwards see the complete list for that
        // account rather than part of it.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static String title(RecyclerView list, int row) {
        // In this list's row layout, the title text sits in the view with id old_price.
        return ((TextView) ListingsTest.row(list, row).itemView.findViewById(R.id.old_price)).getText().toString();
    }

    /** A swipe as the list's touch helper reports it. */
    private static void swipe(RecyclerView list, int row, int direction) {
        // The touch helper is expected to be the list's first item decoration. Its callback field
        // is private, so it is read by reflection.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        RecyclerItemTouchHelper callback = ReflectionHelpers.getField(helper, "mCallback");
        RecyclerView.ViewHolder holder = ListingsTest.row(list, row);
        // A right swipe is drawn at +80 and a left one at -80, with the swipe still active.
        // onSwiped then follows, the same order ItemTouchHelper itself uses.
        callback.onChildDraw(new Canvas(), list, holder, direction == ItemTouchHelper.RIGHT ? 80f : -80f, 0f,
                ItemTouchHelper.ACTION_STATE_SWIPE, true);
        callback.onSwiped(holder, direction);
    }

    @Test
    public void theListHoldsOnlyTheUsersOwnProperties() {
        AccountTest.logIn("bilal@example.com", "secret2");
        RecyclerView list = mine(ListingsTest.main(), 5);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            // The titles are joined with ';' so that a single comparison checks both which rows
            // appear and their order.
            titles.append(title(list, i)).append(';');
        }
        assertEquals("Family Home Wanted;Residential Plot;Shop on Main Road;Lake View Villa;Hill Top Residency;", titles.toString());
    }

    @Test
    public void aLeftSwipeDeletesTheRowOrShowsTheServersReply() throws Exception {
        AccountTest.logIn("ali@example.com", "secret1");
        MainActivity main = ListingsTest.main();
        RecyclerView list = mine(main, 7);
        swipe(list, 1, ItemTouchHelper.LEFT);
        // The dialog shows the server's reply with its quotes intact.
        StandIn.idleUntil(() -> ListingsTest.dialogShows("\"Property Removed\""));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(6, list.getAdapter().getItemCount());
        // The row that followed the deleted one moves up to position 1.
        assertEquals("Commercial Plot", title(list, 1));

        // The delete for id 5 is sent to the server directly first. The swipe after it draws the
        // "Property Not Found" reply, and the list keeps its six rows.
        StandIn.post("https://www.listings.example/api/deleteProperty", "id=5");
        swipe(list, 1, ItemTouchHelper.LEFT);
        StandIn.idleUntil(() -> ListingsTest.dialogShows("\"Property Not Found\""));
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void rowsSaveAndShareBehindTheirGates() {
        AccountTest.logIn("ali@example.com", "secret1");
        MainActivity main = ListingsTest.main();
        RecyclerView list = mine(main, 7);
        ListingsTest.row(list, 3).itemView.findViewById(R.id.imgFav).performClick();
        // Row 3's save is refused at once, with no server call to wait for, because that property
        // is not approved.
        assertTrue(ListingsTest.dialogShows("Your property is not approved yet!"));
        ShadowDialog.getLatestDialog().dismiss();
        ListingsTest.row(list, 0).itemView.findViewById(R.id.imgFav).performClick();
        StandIn.idleUntil(() -> ListingsTest.dialogShows("Property Saved"));
        ShadowDialog.getLatestDialog().dismiss();
        ListingsTest.row(list, 0).itemView.findViewById(R.id.share_property).performClick();
        // Share starts a chooser. The actual send intent travels inside it as EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/property/1"));

        // After logout, the same save button asks the user to log in instead of saving.
        MainActivity.logout(main);
        ListingsTest.row(list, 0).itemView.findViewById(R.id.imgFav).performClick();
        StandIn.idleUntil(() -> ListingsTest.dialogShows("Please Login to Save Properties!"));
    }

    @Test
    public void aRightSwipeEditsThePropertyAndTheListShowsTheChange() throws Exception {
        AccountTest.logIn("ali@example.com", "secret1");
        MainActivity main = ListingsTest.main();
        RecyclerView list = mine(main, 7);
        swipe(list, 0, ItemTouchHelper.RIGHT);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EditProperty.class.getName(), intent.getComponent().getClassName());
        // The edit screen receives the swiped row's id under "property_id", here "1".
        assertEquals("1", intent.getStringExtra("property_id"));

        EditProperty edit = Robolectric.buildActivity(EditProperty.class, intent).setup().get();
        // The form fills from several server replies, so this waits for both the title and the
        // block spinner before reading anything.
        StandIn.idleUntil(() -> ((EditText) edit.findViewById(R.id.title)).length() > 0
                && ((SearchableSpinner) edit.findViewById(R.id.block_spinner)).getChildCount() > 0);
        assertEquals("Modern House", ((EditText) edit.findViewById(R.id.title)).getText().toString());
        // The price comes back with thousands separators: 25000000 shows as "25,000,000".
        assertEquals("25,000,000", ((EditText) edit.findViewById(R.id.price)).getText().toString());
        assertEquals(5, ((NumberPicker) edit.findViewById(R.id.beds)).getValue());
        assertEquals(10, ((NumberPicker) edit.findViewById(R.id.areaPicker)).getValue());
        assertTrue(StandIn.shows(edit.findViewById(R.id.city_spinner_addprop), "Lahore"));
        assertTrue(StandIn.shows(edit.findViewById(R.id.town_spinner), "DHA"));
        assertTrue(StandIn.shows(edit.findViewById(R.id.area_type), "Marla"));
        RecyclerView images = edit.findViewById(R.id.image_recycler);
        assertEquals(2, images.getAdapter().getItemCount());

        ListingsTest.row(images, 0).itemView.findViewById(R.id.close).performClick();
        StandIn.idleUntil(() -> ListingsTest.dialogShows("Image Deleted"));
        ShadowDialog.getLatestDialog().dismiss();
        // Closing a server picture deletes it on the server and leaves one picture in the list.
        assertEquals(1, images.getAdapter().getItemCount());

        AddPropertyTest.picture("porch.jpg", 0xFFAD1457);
        AddPropertyTest.pick(edit, R.id.addimages);
        // The new picture goes into its own list, separate from the server pictures.
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.new_image_recycler)).getAdapter().getItemCount());

        // Another city shows no town until one is picked, and none is sent.
        ((SearchableSpinner) edit.findViewById(R.id.city_spinner_addprop)).setSelectedItem(2);
        // After the city changes, the town spinner falls back to "Select".
        StandIn.idleUntil(() -> StandIn.shows(edit.findViewById(R.id.city_spinner_addprop), "Karachi")
                && StandIn.shows(edit.findViewById(R.id.town_spinner), "Select"));
        ((EditText) edit.findViewById(R.id.title)).setText("Modern House, renovated");
        ((EditText) edit.findViewById(R.id.price)).setText("26000000");
        ((EditText) edit.findViewById(R.id.phonenumber)).setText("03001234567");
        edit.findViewById(R.id.uploadButton).performClick();
        StandIn.idleUntil(() -> ListingsTest.dialogShows("updated Property"));
        // Fetches what the server now holds for property 1, so the asserts check the stored
        // result, not just the form.
        String held = StandIn.post("https://www.listings.example/api/ApiEditProperty", "property_id=1");
        assertTrue(held, held.contains("\"title\":\"Modern House, renovated\""));
        // No town was picked for Karachi, so town_id is sent as 0.
        assertTrue(held, held.contains("\"city_id\":\"2\",\"town_id\":\"0\""));
        // The gallery keeps the remaining server picture and then adds the upload, named
        // upload_1_<digits>_0.jpg. (?s) lets .* run across line breaks.
        assertTrue(held, held.matches("(?s).*\"gallery\":\"house_1_b.jpg;upload_1_[0-9]+_0.jpg\".*"));
        // The server hands the new picture back as the bytes the form sent: the compressed copy.
        String upload = held.replaceAll("(?s).*(upload_1_[0-9]+_0.jpg).*", "$1");
        java.net.URLConnection picture = new java.net.URL("http://www.listings.example/images/property/user_property/original_" + upload).openConnection();
        // The bytes the server stored must equal the compressed copy the form wrote to
        // images/porch.jpg in the cache directory.
        assertArrayEquals(java.nio.file.Files.readAllBytes(new java.io.File(edit.getCacheDir(), "images/porch.jpg").toPath()),
                picture.getInputStream().readAllBytes());

        shadowOf(main).clickMenuItem(R.id.nav_latest);
        RecyclerView again = mine(main, 7);
        // Reopening the list shows the edited title in row 0.
        assertEquals("Modern House, renovated", title(again, 0));
    }

    @Test
    public void theEditScreenMadeAgainKeepsOneFormAndAPlaceholderRowNoPicture() {
        ActivityController<EditProperty> controller = Robolectric.buildActivity(EditProperty.class,
                new Intent().putExtra("property_id", "1")).setup();
        StandIn.idleUntil(() -> ((EditText) controller.get().findViewById(R.id.title)).length() > 0);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation, the back stack still holds exactly one entry, so the form was not
        // added a second time.
        assertEquals(1, controller.get().getFragmentManager().getBackStackEntryCount());

        // A recycled row that goes on to a property's "no picture" entry lets go of the earlier one.
        EditProperty edit = controller.get();
        welvenor.rightdeed.editProperty.imageAdapter.ServerImageAdapter images = new welvenor.rightdeed.editProperty.imageAdapter.ServerImageAdapter(edit,
                java.util.Arrays.asList("http://www.listings.example/images/property/user_property/original_house_1_a.jpg",
                        "http://www.listings.example/images/property/user_property/original_null"), null);
        welvenor.rightdeed.editProperty.imageAdapter.ServerImageAdapter.MyViewHolder row = images.onCreateViewHolder(new android.widget.FrameLayout(edit), 0);
        images.onBindViewHolder(row, 0);
        StandIn.idleUntil(() -> row.image.getDrawable() != null);
        images.onBindViewHolder(row, 1);
        // Rebinding the holder to that entry clears the drawable the first picture had loaded.
        assertEquals(null, row.image.getDrawable());
    }
}
