/*
 * Exercises RealmHelper through the save, query, update and delete calls the screens make. Each
 * test stores model objects from the small factories at the bottom, then reads them back through
 * the helper's queries and checks ids, counts, order or field values.
 */
package com.evbebex.omni.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evbebex.omni.model.LoadItem;
import com.evbebex.omni.model.TrackingHistoryItems;
import com.evbebex.omni.model.TrackingItem;
import com.evbebex.omni.model.UnUploadedRecords;
import com.evbebex.omni.model.UserInfoRealm;
import com.evbebex.omni.utils.AppConstants.JobStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J18: RealmHelper as the screens use it. */
@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    private final RealmHelper helper = new RealmHelper();

    @Test
    public void userInfoSavedTwiceWithTheSameIdStaysOneRowWithTheNewValues() {
        // Both saves use the same rapid UID. The fetch returning "Bea" shows the second save
        // replaced the first instead of adding a row.
        helper.saveUserInfoToDatabase(user("uid-1", "Ann"));
        helper.saveUserInfoToDatabase(user("uid-1", "Bea"));

        UserInfoRealm stored = helper.fetchUserInfoToDatabase();
        assertEquals("Bea", stored.getFirstName());
        helper.deleteAll();
        // After deleteAll, fetching the user gives null rather than an empty object.
        assertEquals(null, helper.fetchUserInfoToDatabase());
    }

    @Test
    public void jobsSplitIntoPendingAndCompletedAndAStatusUpdateMovesThem() {
        // "Loaded" is a plain string, not a JobStatus constant. The test expects it to land with
        // Initial in the pending list, while Delivered, Rejected and Finished count as completed.
        helper.saveTrackingItem(Arrays.asList(job("1", JobStatus.Initial), job("2", "Loaded"),
                job("3", JobStatus.Delivered), job("4", JobStatus.Rejected), job("5", JobStatus.Finished)));

        assertEquals(Arrays.asList("1", "2"), ids(helper.getAllPendingTrackingItems()));
        assertEquals(Arrays.asList("3", "4", "5"), ids(helper.getAllCompletedTrackingItems()));

        // Setting job 2 to Finished drops it from pending, and the total stays 5, so the status is
        // changed in place.
        helper.updateTrackingStatus(helper.getTrackingItemFromId("2"), JobStatus.Finished);
        assertEquals(Arrays.asList("1"), ids(helper.getAllPendingTrackingItems()));
        assertEquals(JobStatus.Finished, helper.getTrackingItemFromId("2").getStatus());
        assertEquals(5, helper.getAllTrackingItems().size());
    }

    @Test
    public void aJobIsDeletedWithItsLoadsBeforeTheCallback() {
        helper.saveTrackingItem(Arrays.asList(job("1", JobStatus.Initial), job("2", JobStatus.Initial)));
        helper.saveLoadItem(Arrays.asList(load("1", "pallets"), load("1", "boxes"), load("2", "crates")));
        // A one-element array lets the lambda write the count. The starting -1 makes the assert
        // fail if the callback never runs.
        final int[] loadsLeftAtCallback = {-1};

        // The callback reads job 1's loads. Zero there proves both of its loads were removed
        // before the callback fired, while job 2's crate load survives.
        helper.deleteTrackingItem(helper.getTrackingItemFromId("1"),
                () -> loadsLeftAtCallback[0] = helper.getLoadItemFromTrackingId("1").size());

        assertEquals(0, loadsLeftAtCallback[0]);
        assertEquals(Arrays.asList("2"), ids(helper.getAllTrackingItems()));
        assertEquals(1, helper.getLoadItemFromTrackingId("2").size());
    }

    @Test
    public void historyOfOneDateComesBackSortedByTimeStamp() {
        // Dates are dd-MM-yyyy strings. The 09:30 point is saved after the 10:00 point, yet it
        // comes back first, so the result is sorted by timestamp, not by insertion order.
        helper.saveAllTrackingHistoryData(Arrays.asList(point("02-03-2026", "02-03-2026 10:00:00"),
                point("01-03-2026", "01-03-2026 08:00:00"), point("02-03-2026", "02-03-2026 09:30:00")));

        List<TrackingHistoryItems> day = helper.getAllTrackingHistoryFromDate("02-03-2026");
        assertEquals(2, day.size());
        assertEquals("02-03-2026 09:30:00", day.get(0).getTimeStamp());
        assertEquals("02-03-2026 10:00:00", day.get(1).getTimeStamp());

        helper.deleteTrackingHistory();
        // Clearing history also removes the other day's point, not just the day queried above.
        assertTrue(helper.getAllTrackingHistoryFromDate("01-03-2026").isEmpty());
    }

    @Test
    public void unuploadedRecordsAreListedLiveAndDeletedOneByOne() {
        helper.saveUnUploadedRecords(Arrays.asList(record("a"), record("b"), record("c")));
        List<UnUploadedRecords> live = helper.getAllUnUploadedRecords();
        assertEquals(3, live.size());

        for (UnUploadedRecords each : live) {
            helper.deleteUnUploadedRecord(each);
        }
        // The list fetched before the deletions now reports 0, so it tracks the store rather than
        // holding a copy.
        assertEquals(0, live.size());

        helper.saveUnUploadedRecords(Arrays.asList(record("d"), record("e")));
        // Removes every remaining record in one call.
        helper.deleteAllUpUploadedData();
        assertEquals(0, helper.getAllUnUploadedRecords().size());
    }

    private static UserInfoRealm user(String uid, String firstName) {
        UserInfoRealm user = new UserInfoRealm();
        user.setRapidUID(uid);
        user.setFirstName(firstName);
        return user;
    }

    private static TrackingItem job(String id, String status) {
        TrackingItem item = new TrackingItem();
        item.setId(id);
        item.setStatus(status);
        return item;
    }

    private static LoadItem load(String trackingId, String what) {
        LoadItem item = new LoadItem();
        item.setTrackingId(trackingId);
        item.setLoadItem(what);
        return item;
    }

    private static TrackingHistoryItems point(String date, String timeStamp) {
        TrackingHistoryItems item = new TrackingHistoryItems();
        item.setDate(date);
        item.setTimeStamp(timeStamp);
        return item;
    }

    private static UnUploadedRecords record(String name) {
        UnUploadedRecords record = new UnUploadedRecords();
        record.setNAME(name);
        // Every record gets the same timestamp, so only the name tells them apart.
        record.setTIME_STAMP("01-03-2026 08:00:00");
        return record;
    }

    /**
     * Keeps input order, so the list equality checks above also check order.
     */
    private static List<String> ids(List<TrackingItem> items) {
        List<String> ids = new ArrayList<>();
        for (TrackingItem item : items) {
            ids.add(item.getId());
        }
        return ids;
    }
}
