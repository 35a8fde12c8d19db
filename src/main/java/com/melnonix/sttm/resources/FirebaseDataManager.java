/*
 * Static helpers that read and write one user's data in Firebase Realtime Database. Every write
 * goes under USERS/<uid>/<section>, and the admin check is the only read. Each method builds a
 * DatabaseReference from the constants below, then merges fields with updateChildren, sets one
 * value, or removes a node. A CompletionListener, when given, is passed to the client; otherwise
 * the write is not followed up. The calls are asynchronous and return before the server answers.
 */
package com.melnonix.sttm.resources;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteItemModel;
import com.melnonix.sttm.firebase.FirebaseBookmarkVerseModel;
import com.melnonix.sttm.firebase.FirebaseHistoryModel;
import com.melnonix.sttm.modern.model.Translation;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDataManager {


    /**
     * Top-level node with one subtree per uid; all writes in this class are under USERS/<uid>.
     */
    public static final String USERS = "USERS";
    public static final String STATISTIC = "STATISTIC";
    public static final String SETTINGS = "SETTINGS";
    public static final String MARKED_VERSES = "MARKED_VERSES";
    public static final String BOOKMARK_VERSES = "BOOKMARK_VERSES";
    public static final String BOOKMARK_PAGES = "BOOKMARK_PAGES";
    public static final String PERSISTED_PAGE = "PERSISTED_PAGES";
    public static final String FAVOURITE_GROUPS = "FAVOURITE_GROUPS";
    public static final String HISTORY = "HISTORY";
    public static final String PRESENTING = "Presenting";

    public static final String TEXT = "TEXT";

    /**
     * Root node read by checkIsUserAdmin; a user counts as an admin when any value exists at
     * ADMINS/<uid>.
     */
    public static final String ADMINS = "ADMINS";
    public static final String PENDING_RESOURCES = "PENDING_RESOURCES";
    public static final String CONFIRMED_RESOURCES = "CONFIRMED_RESOURCES";

    public interface OnCheckIsUserAdminListener{
        public void isUserAdmin(boolean isAdmin);
    }

    /**
     * Reads once and does not keep listening. Any non-null value reports true; a missing node or a
     * cancelled read (for example one refused by database rules) reports false. A null listener is
     * allowed.
     */
    public static void checkIsUserAdmin(final String uid, final OnCheckIsUserAdminListener listener){
        FirebaseDatabase.getInstance().getReference(FirebaseDataManager.ADMINS)
                .child(uid)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if(dataSnapshot.getValue() == null){
                            if(listener != null)  listener.isUserAdmin(false);
                        } else {
                            if(listener != null)  listener.isUserAdmin(true);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if(listener != null)  listener.isUserAdmin(false);
                    }
                });
    }

    /**
     * Starts a group by writing its first item at index 0, since the group node exists once it has
     * a child. The declared DatabaseException can come synchronously from the client, for example
     * for an invalid path string or a value it cannot serialise.
     */
    public static void createNewFavouriteGroup(String uid, String groupID, int verseID) throws DatabaseException {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference(USERS)
                .child(uid)
                .child(FAVOURITE_GROUPS)
                .child(groupID);

        FavouriteItemModel model = new FavouriteItemModel();
        model.setVerseId(verseID);
        model.setIndexInGroup(0);

        // push() makes a unique, time-ordered key on the client without a network round-trip;
        // updateChildren then adds only that child and leaves its siblings alone.
        String key = reference.push().getKey();

        Map<String, Object> map = new HashMap<>();
        map.put(key, model);

        reference.updateChildren(map);

    }

    /**
     * Adds an item with the index the caller gives. Nothing checks for an item with the same verse
     * or index, so two calls store two entries.
     */
    public static void addVerseIdToFavouriteGroup(String uid, String groupID, int indexInGroup,  int verseID, DatabaseReference.CompletionListener completionListener) {
        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(FAVOURITE_GROUPS)
                .child(groupID);

        FavouriteItemModel model = new FavouriteItemModel();
        model.setVerseId(verseID);
        model.setIndexInGroup(indexInGroup);

        String key = reference.push().getKey();

        Map<String, Object> map = new HashMap<>();
        map.put(key, model);

        if(completionListener != null){
            reference.updateChildren(map, completionListener);
        } else {
            reference.updateChildren(map);
        }
    }

    /**
     * verseID is used as the child key, so it has to match the key the item is stored under in the
     * group, which the add methods make with push(). setValue replaces only the indexInGroup
     * field.
     */
    public static void addIndexInGroupChild(String uid, String groupID, String verseID, int indexInGroup, DatabaseReference.CompletionListener completionListener) {
        FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(FAVOURITE_GROUPS)
                .child(groupID)
                .child(verseID)
                .child("indexInGroup")
                .setValue(indexInGroup, completionListener);
    }

    /**
     * Writes the same path and value as addIndexInGroupChild.
     */
    public static void updateVerseIndexFavouriteGroup(String uid, String groupID, String verseID, int newIndex, DatabaseReference.CompletionListener completionListener) {
        FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(FAVOURITE_GROUPS)
                .child(groupID)
                .child(verseID)
                .child("indexInGroup")
                .setValue(newIndex, completionListener);
    }

    /**
     * Each call adds a new entry under a push key, so opening one verse again gives several
     * entries, each with its own time. updatedTime is whole seconds: 12,345 ms becomes 12.
     */
    public static void addVerseIdToHistory(String uid,  int verseID, DatabaseReference.CompletionListener completionListener) {
        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(HISTORY);

        FirebaseHistoryModel model = new FirebaseHistoryModel();
        model.setUpdatedTime(System.currentTimeMillis() / 1000L);
        model.setVerseId(verseID);

        String key = reference.push().getKey();

        Map<String, Object> map = new HashMap<>();
        map.put(key, model);

        if(completionListener != null){
            reference.updateChildren(map, completionListener);
        } else {
            reference.updateChildren(map);
        }
    }

    /**
     * Removes the whole history node in one write, not entry by entry.
     */
    public static void clearHistory(String uid, DatabaseReference.CompletionListener completionListener){
        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(HISTORY);

        if(completionListener != null){
            reference.removeValue(completionListener);
        } else {
            reference.removeValue();
        }
    }

    /**
     * updateChildren merges, so colour fields already stored on the same marked verse stay;
     * updatedTime is cut to int seconds.
     */
    public static void setCommentToVerse(String uid, String verseID, String comment, DatabaseReference.CompletionListener completionListener){
        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(MARKED_VERSES).
                        child(verseID);

        HashMap<String, Object> map = new HashMap<>();
        map.put("verseComment", comment);
        map.put("updatedTime", (int)(System.currentTimeMillis() / 1000L));

        if(completionListener != null){
            reference.updateChildren(map, completionListener);
        } else {
            reference.updateChildren(map);
        }
    }

    /**
     * The field name comes from translation.getType(context), so each translation kind keeps its
     * own colour on the marked-verse node, and other kinds' colours and the comment stay
     * untouched.
     */
    public static void setColorToVerseTv(Context context, String uid, String verseID, Translation translation, int color, DatabaseReference.CompletionListener completionListener){
        String fbTag = translation.getType(context);
        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(MARKED_VERSES).
                        child(verseID);

        HashMap<String, Object> map = new HashMap<>();
        map.put(fbTag, color);
        map.put("updatedTime", (int)(System.currentTimeMillis() / 1000L));

        if(completionListener != null){
            reference.updateChildren(map, completionListener);
        } else {
            reference.updateChildren(map);
        }
    }

    /**
     * Deletes the whole marked-verse node: every colour, the comment and updatedTime.
     */
    public static void removeMarkedVerse(String uid, String verseID, DatabaseReference.CompletionListener completionListener){
        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(MARKED_VERSES).
                        child(verseID);

        if(completionListener != null){
            reference.removeValue(completionListener);
        } else {
            reference.removeValue();
        }
    }

    /**
     * Removes only verseComment; colours and updatedTime stay.
     */
    public static void removeCommentFromMarkedVerse(String uid, String verseID, DatabaseReference.CompletionListener completionListener){
        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(MARKED_VERSES).
                        child(verseID)
                .child("verseComment");;

        if(completionListener != null){
            reference.removeValue(completionListener);
        } else {
            reference.removeValue();
        }

    }

    /**
     * The caller supplies the key, so writing the same key again replaces that bookmark and does
     * not add a second one. The created time is seconds with a fraction: 1,500 ms gives 1.5.
     */
    public static void addVerseToBookmarks(String uid, String key, String ref, DatabaseReference.CompletionListener completionListener){

        double currentTime = System.currentTimeMillis();

        currentTime = currentTime / 1000.0;

        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(BOOKMARK_VERSES);


        FirebaseBookmarkVerseModel model = new FirebaseBookmarkVerseModel();
        model.setReference(ref);
        model.setCreatedUnixTime(currentTime);

        HashMap<String, Object> map = new HashMap<>();
        map.put(key, model);

        if(completionListener != null){
            reference.updateChildren(map, completionListener);
        } else {
            reference.updateChildren(map);
        }
    }

    /**
     * Same as addVerseToBookmarks, but under BOOKMARK_PAGES, with the same overwrite-by-key rule.
     */
    public static void addPageToBookmark(String uid, String key, String ref, DatabaseReference.CompletionListener completionListener){

        double currentTime = System.currentTimeMillis();

        currentTime = currentTime / 1000.0;

        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(BOOKMARK_PAGES);

        FirebaseBookmarkVerseModel model = new FirebaseBookmarkVerseModel();
        model.setReference(ref);
        model.setCreatedUnixTime(currentTime);

        HashMap<String, Object> map = new HashMap<>();
        map.put(key, model);

        if(completionListener != null){
            reference.updateChildren(map, completionListener);
        } else {
            reference.updateChildren(map);
        }
    }

    /**
     * Uses ref as the child key under PERSISTED_PAGES and merges pageID into it, so each ref holds
     * one page id and a new call replaces it.
     */
    public static void addPersistedPage(String uid, String ref, String pageID, DatabaseReference.CompletionListener completionListener){
        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(PERSISTED_PAGE)
                .child(ref);

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageID", pageID);

        if(completionListener != null){
            reference.updateChildren(map, completionListener);
        } else {
            reference.updateChildren(map);
        }
    }

    /**
     * key must be the one given to addVerseToBookmarks; removing a missing key only removes
     * nothing.
     */
    public static void removeVerseFromBookmarks(String uid, String key, DatabaseReference.CompletionListener completionListener){
        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(BOOKMARK_VERSES).
                        child(key);
        if(completionListener != null){
            reference.removeValue(completionListener);
        } else {
            reference.removeValue();
        }

    }

    /**
     * Mirrors removeVerseFromBookmarks for the BOOKMARK_PAGES node.
     */
    public static void removePageFromBookmarks(String uid, String key, DatabaseReference.CompletionListener completionListener){

        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .child(BOOKMARK_PAGES).
                        child(key);
        if(completionListener != null){
            reference.removeValue(completionListener);
        } else {
            reference.removeValue();
        }
    }

    /**
     * setValue(null) deletes the whole USERS/<uid> subtree, including history, bookmarks,
     * favourite groups and marked verses, in one write with no completion callback.
     */
    public static void removeData(String uid) {
        FirebaseDatabase.getInstance()
                .getReference(USERS)
                .child(uid)
                .setValue(null);
    }

    /**
     * Only builds the two user root references here; the work runs in MoveDataRunnable on a new
     * plain Thread, and this method returns at once with no callback.
     */
    public static void moveData(String fromUid, String toUid) {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference oldUserRootReference = database.getReference(USERS)
                .child(fromUid);
        final DatabaseReference currentUserRootReference = database.getReference(USERS)
                .child(toUid);

        new Thread(new MoveDataRunnable(oldUserRootReference, currentUserRootReference)).start();
    }
}
