/*
 * Wraps one Realm default instance, opened in the constructor, behind save, query and delete
 * methods for user info, tracking jobs, their load items, tracking history and records waiting for
 * upload. Writes run either in an explicit begin/commit pair or in executeTransaction on that
 * shared instance, so a helper should be used on the thread that built it, since Realm instances
 * are confined to one thread. Most reads return copyFromRealm copies that are detached from the
 * database. getAllUnUploadedRecords and fetchUserInfoToDatabase return managed objects instead,
 * and deleteUnUploadedRecord relies on that. Tracking items link to load items by trackingId, and
 * deleteTrackingItem removes both together.
 */
package com.evbebex.omni.realm;

import com.evbebex.omni.activity.AfterJobActivity;
import com.evbebex.omni.model.LoadItem;
import com.evbebex.omni.model.TrackingHistoryItems;
import com.evbebex.omni.model.TrackingItem;
import com.evbebex.omni.model.UnUploadedRecords;
import com.evbebex.omni.model.UserInfoRealm;
import com.evbebex.omni.utils.AppConstants;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RealmHelper {
    /**
     * Taken once per helper in the constructor; every method uses it except deleteAll.
     */
    Realm realm;

    public RealmHelper() {
        realm = Realm.getDefaultInstance();
    }

    /**
     * insertOrUpdate overwrites the row with the same primary key where the model declares one;
     * otherwise it writes a new row.
     */
    public void saveUserInfoToDatabase(UserInfoRealm userInfoRealm) {
        realm.beginTransaction();
        realm.insertOrUpdate(userInfoRealm);
        realm.commitTransaction();

    }

    /**
     * Opens its own default instance here instead of using the field, closed again afterwards, and
     * wipes every stored class, user info included.
     */
    public void deleteAll(){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();

    }

    /**
     * Returns the first stored user info as a managed object tied to this instance, or null when
     * nothing has been saved; changing it needs a transaction.
     */
    public UserInfoRealm fetchUserInfoToDatabase() {
        return realm.where(UserInfoRealm.class).findFirst();
    }


    public void saveTrackingItem(List<TrackingItem> trackingItems){
        realm.beginTransaction();
        realm.insertOrUpdate(trackingItems);
        realm.commitTransaction();
    }

    /**
     * Setting the status inside the transaction matters for a managed item, because Realm rejects
     * writes outside one. For a detached copy, such as one from getAllTrackingItems,
     * copyToRealmOrUpdate then writes the change back.
     */
    public void updateTrackingStatus(TrackingItem trackingItem,String status){
        realm.beginTransaction();
        trackingItem.setStatus(status);
        realm.copyToRealmOrUpdate(trackingItem);
        realm.commitTransaction();
    }

    /**
     * Deletes, in one synchronous transaction, each TrackingItem whose id equals the given item's
     * id and each LoadItem whose trackingId equals it, then calls deleteItem.onDelete(). The
     * callback runs before commit, so if it throws, executeTransaction cancels and both deletions
     * roll back.
     */
    public void deleteTrackingItem(TrackingItem trackingItem, AfterJobActivity.DeleteItem deleteItem){

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<TrackingItem> result = realm.where(TrackingItem.class).equalTo("id", trackingItem.getId()).findAll(); // do query
                result.deleteAllFromRealm(); // and delete all items matching the query

                RealmResults<LoadItem> loadItems = realm.where(LoadItem.class)
                        .equalTo("trackingId", trackingItem.getId()).findAll();
                loadItems.deleteAllFromRealm();

                deleteItem.onDelete();
            }

        });

    }

    /**
     * Each load item needs its job's trackingId, because getLoadItemFromTrackingId and
     * deleteTrackingItem find load items by that field.
     */
    public void saveLoadItem(List<LoadItem>itemList){
        realm.beginTransaction();
        realm.insertOrUpdate(itemList);
        realm.commitTransaction();

    }

    public List<TrackingItem> getAllTrackingItems(){
       RealmResults<TrackingItem>  items = realm.where(TrackingItem.class).findAll();
       // The copy can be read and changed freely without a transaction, but edits are not stored
       // until written back.
       return  realm.copyFromRealm(items);
    }

    /**
     * Keeps items whose status is none of Delivered, Rejected or Finished, so a job in Unload or
     * Initial counts as pending. The filter runs in Java over every row, and the kept managed
     * objects are copied out at the end.
     */
    public List<TrackingItem> getAllPendingTrackingItems(){
        RealmResults<TrackingItem>  items = realm.where(TrackingItem.class).findAll();
        List<TrackingItem> filterdTrackingItems = new ArrayList<>();
        for (int i =0;i<items.size();i++){
            if (!items.get(i).getStatus().equals(AppConstants.JobStatus.Delivered)
                    && !items.get(i).getStatus().equals(AppConstants.JobStatus.Rejected)
                    && !items.get(i).getStatus().equals(AppConstants.JobStatus.Finished)) {
                filterdTrackingItems.add(items.get(i));
            }
        }
        return  realm.copyFromRealm(filterdTrackingItems);
    }

    /**
     * Exact complement of getAllPendingTrackingItems: a job lands here only when its status equals
     * Delivered, Rejected or Finished.
     */
    public List<TrackingItem> getAllCompletedTrackingItems(){
        RealmResults<TrackingItem>  items = realm.where(TrackingItem.class).findAll();
        List<TrackingItem> filterdTrackingItems = new ArrayList<>();
        for (int i =0;i<items.size();i++){
            if (items.get(i).getStatus().equals(AppConstants.JobStatus.Delivered)
                    || items.get(i).getStatus().equals(AppConstants.JobStatus.Rejected)
                    || items.get(i).getStatus().equals(AppConstants.JobStatus.Finished)) {
                filterdTrackingItems.add(items.get(i));
            }
        }
        return  realm.copyFromRealm(filterdTrackingItems);
    }


    /**
     * Matches trackingId exactly; an unknown id gives an empty list.
     */
    public  List<LoadItem>getLoadItemFromTrackingId(String trackingId){
        RealmResults<LoadItem> result =realm.where(LoadItem.class).equalTo("trackingId", trackingId).findAll(); // do query

        return  realm.copyFromRealm(result);
    }

    /**
     * Returns rows whose date string equals the argument exactly, sorted by timeStamp in ascending
     * order, so the argument must use the same format as the stored date field.
     */
    public List<TrackingHistoryItems>getAllTrackingHistoryFromDate(String date){

        RealmResults<TrackingHistoryItems> result = realm.where(TrackingHistoryItems.class)
                .equalTo("date", date)
                .findAllSorted("timeStamp"); // do query

        return  realm.copyFromRealm(result);

    }

    /**
     * Returns live managed results rather than a copy, so the elements can be passed to
     * deleteUnUploadedRecord.
     */
    public List<UnUploadedRecords> getAllUnUploadedRecords(){
        return realm.where(UnUploadedRecords.class).findAll();

    }

    public void saveUnUploadedRecords(List<UnUploadedRecords> records) {
        realm.beginTransaction();
        // Unlike the other save methods, this uses plain insert, which adds rows without
        // update-by-key.
        realm.insert(records);
        realm.commitTransaction();
    }

    /**
     * Removes every UnUploadedRecords row in one transaction.
     */
    public void deleteAllUpUploadedData(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<UnUploadedRecords> records = realm.where(UnUploadedRecords.class).findAll();
                records.deleteAllFromRealm();
            }
        });
    }

    public void saveAllTrackingHistoryData(List<TrackingHistoryItems> items){
        realm.beginTransaction();
        realm.insertOrUpdate(items);
        realm.commitTransaction();
    }

    public void deleteTrackingHistory(){
        realm.beginTransaction();
        // Deletes every TrackingHistoryItems row, whatever its date.
        realm.delete(TrackingHistoryItems.class);
        realm.commitTransaction();
    }

    /**
     * Fetches one job by id and returns a detached copy; edits to it reach the database only
     * through a write such as updateTrackingStatus.
     */
    public  TrackingItem getTrackingItemFromId(String id){
        TrackingItem trackingItem = realm.where(TrackingItem.class).equalTo("id",id).findFirst();
        return realm.copyFromRealm(trackingItem);

    }

    /**
     * records must be a managed object from this helper's instance, such as an element of
     * getAllUnUploadedRecords; deleteFromRealm does not work on an unmanaged copy.
     */
    public void deleteUnUploadedRecord(UnUploadedRecords records){
        realm.beginTransaction();
        records.deleteFromRealm();
        realm.commitTransaction();

    }
}
