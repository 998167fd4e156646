/*
 * Robolectric tests that drive MainActivity's list screens against a server reached through
 * StandIn. They check which titles each list shows, how Latest pages until an empty reply, the
 * retry panel, search by id, opening a detail screen, and that replies arriving after the user has
 * left a list are dropped. The static helpers main, shown, row, titles, dialogShows and loadAll
 * are also called by the other test classes, so a change to them affects every screen test. row
 * forces a layout pass before a holder is read, and titles and loadAll poll with StandIn.idleUntil
 * before reading anything. Some tests call StandIn.stop to make requests fail and StandIn.restart
 * to recover.
 */
package welvenor.rightdeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListingsTest extends ServerTest {

    /**
     * Runs MainActivity through create, start and resume. Each call builds a new, independent
     * instance, which is why SearchTest can call it twice in one test.
     */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns whatever fragment sits in main_container, which is the screen the last drawer item
     * chose. findFragmentById gives null when nothing has been added yet.
     */
    static Fragment shown(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The titles of the rows a list fragment holds once its first reply is in. */
    static List<String> titles(RecyclerView list) {
        // Without this wait, the loop below would read an empty adapter before the first page has
        // arrived.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position goes through row, so every title is read from a holder that was just
            // laid out.
            titles.add(((android.widget.TextView) row(list, i).itemView.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolling alone binds nothing. The explicit measure and layout at a fixed 1000 by 5000
        // size makes the RecyclerView create and bind the holder, so the lookup on the next line
        // can find it. A measure spec of 0 means unspecified size.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Gives null when the position has no bound holder after layout. loadAll's wait condition
        // depends on that null.
        return list.findViewHolderForAdapterPosition(position);
    }

    static boolean dialogShows(String text) {
        // Only the most recent dialog is examined. A dialog that is still open behind a newer one
        // does not count.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && StandIn.shows(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void latestLoadsPageByPageWithoutPlotsUntilNoMore() {
        MainActivity main = main();
        assertTrue(shown(main) instanceof LatestProperty);
        RecyclerView list = main.findViewById(R.id.recycler_view_latest);
        // The unbounded list binds every row, so each page asks for the next until one is empty.
        StandIn.idleUntil(() -> dialogShows("No more properties!"));
        List<String> titles = titles(list);
        // Eight rows, none of them a plot. The Latest list leaves the plot listings out.
        assertEquals(8, titles.size());
        assertEquals("Modern House", titles.get(0));
        assertFalse(titles.contains("Residential Plot"));
        assertFalse(titles.contains("Commercial Plot"));
        // The page counter stays at 3, the value it had when the empty page came back.
        assertEquals(3, ((LatestProperty) shown(main)).page);

        RecyclerView.ViewHolder first = row(list, 0);
        // The price is shown in words, here as "Two Crore Fifty Lakh".
        assertTrue(StandIn.shows(first.itemView, "Two Crore Fifty Lakh"));
        // Glide brings the row's photo and the agency's logo from the server.
        ImageView photo = first.itemView.findViewById(R.id.property_image);
        ImageView logo = first.itemView.findViewById(R.id.imgAgencyLogo);
        // Both Glide loads are asynchronous, so this waits for both drawables rather than checking
        // them once.
        StandIn.idleUntil(() -> photo.getDrawable() != null && logo.getDrawable() != null);
        // Rebinding the rows asks for no further page.
        list.getAdapter().notifyDataSetChanged();
        titles(list);
        // The page is still 3 after the rebind, which shows that rebinding at the end asks for
        // nothing more.
        assertEquals(3, ((LatestProperty) shown(main)).page);
    }

    /**
     * Scrolls to the end of a list until its last page comes back empty. A list of fewer than
     * three rows never asks for another page.
     */
    static void loadAll(RecyclerView list) {
        // Each poll calls row on the last position, and that scroll makes the list request its
        // next page. For example, the six-row Buy list keeps polling until "No more properties!"
        // appears. The one-row Wanted list stops as soon as its only row is bound.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 0 && row(list, list.getAdapter().getItemCount() - 1) != null
                && (list.getAdapter().getItemCount() < 3 || dialogShows("No more properties!")));
        // The end-of-list dialog is dismissed so that later dialogShows checks and getLatestDialog
        // calls see the next dialog, not this one.
        if (dialogShows("No more properties!")) {
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void eachListShowsItsOwnProperties() {
        MainActivity main = main();
        // items, lists and expected are parallel arrays. Entry i pairs a drawer item with the
        // RecyclerView its fragment shows and the titles that list should hold, in order.
        int[] items = {R.id.nav_buy, R.id.nav_rent, R.id.nav_wanted, R.id.nav_plots, R.id.nav_projects};
        int[] lists = {R.id.my_recycler_view, R.id.propertyRecyclerView, R.id.rv_featured_properties, R.id.recycler_view, R.id.projectRecyclerView};
        String[][] expected = {{"Modern House", "Residential Plot", "Commercial Plot", "Shop on Main Road", "Lake View Villa", "Bungalow"},
                {"Corner Flat", "Office Floor", "Studio Flat"}, {"Family Home Wanted"}, {"Residential Plot", "Commercial Plot"},
                {"Garden Apartments", "Hill Top Residency"}};
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            // The drawer click queues a fragment transaction. Idling the main looper runs it, so
            // findViewById can find the new list.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView list = main.findViewById(lists[i]);
            loadAll(list);
            // The comparison is ordered, so it also checks the order in which the server returns
            // rows.
            assertEquals(java.util.Arrays.asList(expected[i]), titles(list));
        }
        RecyclerView projects = main.findViewById(R.id.projectRecyclerView);
        // Project rows show the size range instead of a price.
        assertTrue(StandIn.shows(row(projects, 0).itemView, "5-10 Marla"));
    }

    @Test
    public void aServerErrorShowsTheRetryPanelWhichLoadsThePageAgain() throws Exception {
        // The server is stopped before the activity exists, so the very first page request fails.
        StandIn.stop();
        MainActivity main = main();
        View retry = main.findViewById(R.id.networkLayout_latestProp);
        StandIn.idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        // The server is restarted before the click, so the reload triggered by the retry panel
        // succeeds.
        StandIn.restart();
        retry.performClick();
        RecyclerView list = main.findViewById(R.id.recycler_view_latest);
        assertEquals("Modern House", titles(list).get(0));
        // After a successful load the retry panel is hidden again.
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void findByIdOpensAKnownPropertyAndRefusesAnUnknownOne() {
        MainActivity main = main();
        StandIn.idleUntil(() -> dialogShows("No more properties!"));
        // Dismissing the paging dialog makes getLatestDialog below return the search sheet.
        ShadowDialog.getLatestDialog().dismiss();
        // "999" is tried first and must start nothing. "8" then has to open its detail screen.
        for (String id : new String[]{"999", "8"}) {
            main.findViewById(R.id.search).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(StandIn.shows(sheet.getWindow().getDecorView(), "Search By Id!"));
            ((EditText) sheet.findViewById(R.id.searchEditProp)).setText(id);
            sheet.findViewById(R.id.btnSearchProp).performClick();
            if (id.equals("999")) {
                StandIn.idleUntil(() -> StandIn.shows(main, "Property Not Found."));
                // getNextStartedActivity gives null when no activity was started.
                assertEquals(null, shadowOf(main).getNextStartedActivity());
            } else {
                // peek leaves the intent queued, so the get on the next line still returns it.
                StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
                Intent detail = shadowOf(main).getNextStartedActivity();
                assertEquals(PropertyDetailActivity.class.getName(), detail.getComponent().getClassName());
                assertEquals("8", detail.getStringExtra("PropertyId"));
                // A successful lookup also stores the property's title in TinyDB under "title".
                assertEquals("Lake View Villa", new TinyDB(main).getString("title"));
            }
        }
    }

    @Test
    public void aRowOpensTheDetailScreenWithItsGallery() {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.nav_rent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.propertyRecyclerView);
        // titles is called only to wait until the rent rows are in.
        titles(list);
        row(list, 0).itemView.performClick();
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The first rent row is property 2.
        assertEquals("2", intent.getStringExtra("PropertyId"));

        // The detail screen is built from the very intent the row started, just as the system
        // would build it.
        PropertyDetailActivity detail = Robolectric.buildActivity(PropertyDetailActivity.class, intent).setup().get();
        assertTrue(StandIn.shows(detail, "Corner Flat"));
        assertTrue(StandIn.shows(detail, "For Rent"));
        assertTrue(StandIn.shows(detail, "Clifton, Karachi"));
        assertTrue(StandIn.shows(detail, "Mobile: 03001234567"));
        assertTrue(StandIn.shows(detail, "parking space: 2"));
        assertTrue(StandIn.shows(detail, "https://www.listings.example/property/2"));
        RecyclerView gallery = detail.findViewById(R.id.detail_gallery);
        assertEquals(2, gallery.getAdapter().getItemCount());
        // The tapped picture opens large: the main image loads the picture its thumbnail shows.
        android.widget.ImageView tapped = row(gallery, 1).itemView.findViewById(R.id.pdil_propowner_image);
        // Before the tap, the main image shows a different picture from the second thumbnail.
        // After the tap, both carry the same Glide model.
        assertNotEquals(picture(tapped), picture(detail.mainImage));
        tapped.performClick();
        assertEquals(picture(tapped), picture(detail.mainImage));
    }

    /**
     * LISTS[i] opens the screen whose RecyclerView is LIST_VIEWS[i], in the same order as in
     * eachListShowsItsOwnProperties.
     */
    private static final int[] LISTS = {R.id.nav_buy, R.id.nav_rent, R.id.nav_wanted, R.id.nav_plots, R.id.nav_projects};
    private static final int[] LIST_VIEWS = {R.id.my_recycler_view, R.id.propertyRecyclerView, R.id.rv_featured_properties, R.id.recycler_view, R.id.projectRecyclerView};

    @Test
    public void aFailedDetailClosesItsDialogAndSaysSo() throws Exception {
        MainActivity main = main();
        for (int i = 0; i < LISTS.length; i++) {
            shadowOf(main).clickMenuItem(LISTS[i]);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView list = main.findViewById(LIST_VIEWS[i]);
            loadAll(list);
            // The server stops only after the list has loaded, so only the detail request fails.
            StandIn.stop();
            row(list, 0).itemView.performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // The loading dialog that the tap opened must close once the request fails.
            StandIn.idleNowUntil(() -> !loading.isShowing());
            // The CookieBar is found by the tag it carries, which is its class. Its text holds the
            // error name.
            View bar = main.findViewById(android.R.id.content).findViewWithTag(org.aviran.cookiebar2.CookieBar.class);
            assertTrue(StandIn.shows(bar, "NoConnectionError"));
            bar.performClick();
            // The server comes back before the next list is opened, so that list's pages load.
            StandIn.restart();
        }
    }

    @Test
    public void aReplyToAListTheUserLeftIsDropped() throws Exception {
        MainActivity main = main();
        for (int i = 0; i < LISTS.length; i++) {
            shadowOf(main).clickMenuItem(LISTS[i]);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView list = main.findViewById(LIST_VIEWS[i]);
            loadAll(list);
            // The detail is asked for, and the user goes on to another list before it comes.
            row(list, 0).itemView.performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            shadowOf(main).clickMenuItem(R.id.nav_saved);
            // executePendingTransactions makes the list fragment leave at once, before its detail
            // reply can arrive.
            main.getFragmentManager().executePendingTransactions();
            StandIn.idleUntil(() -> !loading.isShowing());
            // The reply closes the dialog but starts no detail screen.
            assertEquals(null, shadowOf(main).getNextStartedActivity());
        }
        // A page that fails after the user left shows nothing on the screen they went to.
        StandIn.stop();
        shadowOf(main).clickMenuItem(R.id.nav_rent);
        // Rent is opened with the server down, and the user moves on to Latest before the failed
        // page comes back.
        main.getFragmentManager().executePendingTransactions();
        RentProperties rent = (RentProperties) shown(main);
        shadowOf(main).clickMenuItem(R.id.nav_latest);
        main.getFragmentManager().executePendingTransactions();
        // The left fragment still closes its own progress dialog when its request fails.
        StandIn.idleUntil(() -> !rent.progressDialog.isShowing());
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnAgencyAndPlayMark() {
        MainActivity main = main();
        List<PropertyInfo> rows = new ArrayList<>();
        // Two rows that differ only in their agency. Row 0 has agency "1" with a logo and the name
        // Green Valley. Row 1 has an empty agency, an empty logo and an empty name.
        for (String agency : new String[]{"1", ""}) {
            PropertyInfo info = new PropertyInfo("13", "null", "House", "3", "2", "5", "Marla", "DHA, Lahore", "1", "5000000",
                    "http://www.listings.example/images/property/user_property/original_a.jpg", "1", "/property", "1",
                    agency, agency.isEmpty() ? "" : "green.png", "", "31.47", "74.40", "", "");
            info.setAgencyName(agency.isEmpty() ? "" : "Green Valley");
            rows.add(info);
        }
        // The FrameLayout exists only as a parent for inflating the holders.
        android.widget.FrameLayout parent = new android.widget.FrameLayout(main);
        PropertyAdapter listing = new PropertyAdapter(main, rows);
        // Each adapter gets a single holder, bound first to row 0 and then to row 1. The second
        // bind therefore reuses a holder that was showing an agency.
        PropertyAdapter.MyViewHolder listed = listing.onCreateViewHolder(parent, 0);
        welvenor.rightdeed.adapter.SavedPropertyAdapter saved = new welvenor.rightdeed.adapter.SavedPropertyAdapter(main, rows);
        welvenor.rightdeed.adapter.SavedPropertyAdapter.MyViewHolder kept = saved.onCreateViewHolder(parent, 0);
        // agencyViews[h] lists the agency views inside holders[h]. The two adapters use different
        // ids for them.
        int[][] agencyViews = {{R.id.layoutRl, R.id.imgAgencyLogo}, {R.id.agencyLayout, R.id.imageView10}};
        RecyclerView.ViewHolder[] holders = {listed, kept};
        for (int row = 0; row < 2; row++) {
            listing.onBindViewHolder(listed, row);
            saved.onBindViewHolder(kept, row);
            for (int h = 0; h < 2; h++) {
                for (int id : agencyViews[h]) {
                    // The agency views must be visible for row 0 and gone for row 1, even though
                    // the holder is reused.
                    assertEquals(row == 0 ? View.VISIBLE : View.GONE, holders[h].itemView.findViewById(id).getVisibility());
                }
            }
        }

        // The detail gallery's play mark sits on the first picture only, when there is a video.
        welvenor.rightdeed.adapter.PropertyDetailImageAdapter gallery = new welvenor.rightdeed.adapter.PropertyDetailImageAdapter(
                main, java.util.Arrays.asList("a.jpg", "b.jpg"), null, true);
        welvenor.rightdeed.adapter.PropertyDetailImageAdapter.MyViewHolder picture = gallery.onCreateViewHolder(parent, 0);
        gallery.onBindViewHolder(picture, 0);
        // Binding position 0 shows the play mark. Rebinding the same holder to position 1 must
        // hide it again.
        assertEquals(View.VISIBLE, picture.playImage.getVisibility());
        gallery.onBindViewHolder(picture, 1);
        assertEquals(View.GONE, picture.playImage.getVisibility());
    }

    /** The picture Glide loads into the view: the model of the request it tags the view with. */
    private static Object picture(android.widget.ImageView view) {
        // The tag's class is not public, so its private "model" field is read by reflection. Equal
        // models mean both views were asked to load the same picture.
        return org.robolectric.util.ReflectionHelpers.getField(view.getTag(), "model");
    }
}
