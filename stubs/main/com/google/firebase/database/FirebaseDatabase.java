// Stand-in for com.google.firebase:firebase-database (FirebaseDatabase), which no Maven registry here serves.
// The whole database lives in this process: one tree of immutable nodes (TreeMap / String / Long / Double /
// Boolean), replaced along the written path on every write. Events go to the main thread, as the real client does.
// Start content: the JSON file named by the system property "firebase.database.seed" (read at the first getInstance()).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final String SEED_PROPERTY = "firebase.database.seed";
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime;
    private static FirebaseDatabase instance;

    private final Object lock = new Object();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Object root;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            // The data starts empty or from this JSON file and lasts only as long as the process,
            // unlike Firebase, which loads and keeps it on its server.
            instance.root = readSeed(System.getProperty(SEED_PROPERTY));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, join(Collections.<String>emptyList(), path));
    }

    private static Object readSeed(String file) {
        if (file == null) return null;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return TreeMapper.toNode(new Gson().fromJson(reader, Object.class));
        } catch (IOException e) {
            throw new DatabaseException("Cannot read the database seed " + file, e);
        }
    }

    // ---- paths and keys

    static List<String> join(List<String> base, String path) {
        List<String> result = new ArrayList<>(base);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) result.add(TreeMapper.checkKey(segment));
        }
        return Collections.unmodifiableList(result);
    }

    /** 8 characters of milliseconds, then 12 random ones (counted up within one millisecond), so keys sort by time. */
    static synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = lastRandom.length - 1;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        } else {
            lastPushTime = now;
            for (int i = 0; i < lastRandom.length; i++) lastRandom[i] = RANDOM.nextInt(64);
        }
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, now /= 64) key[i] = PUSH_CHARS.charAt((int) (now % 64));
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(key);
    }

    // ---- the tree

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> copy = node instanceof Map
                ? new TreeMap<>((TreeMap<String, Object>) node) : new TreeMap<String, Object>(TreeMapper.KEY_ORDER);
        String key = path.get(index);
        Object child = put(copy.get(key), path, index + 1, value);
        if (child == null) copy.remove(key); else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    /** Applies all writes at once, then tells every persistent listener whose value changed, then completes. */
    Task<Void> write(final DatabaseReference ref, Map<List<String>, Object> writes, final DatabaseReference.CompletionListener listener) {
        final TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        synchronized (lock) {
            Object before = root;
            for (Map.Entry<List<String>, Object> entry : writes.entrySet()) {
                root = put(root, entry.getKey(), 0, entry.getValue());
            }
            for (Registration registration : registrations) {
                Object now = get(root, registration.path);
                if (!registration.once && !Objects.equals(get(before, registration.path), now)) {
                    deliver(registration, now);
                }
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    // The error is always null and completion never waits for a server
                    // acknowledgment, unlike Firebase, which can report a rejected write, for
                    // example one denied by security rules.
                    if (listener != null) listener.onComplete(null, ref);
                    done.setResult(null);
                }
            });
        }
        return done.getTask();
    }

    // ---- listeners

    void listen(List<String> path, ValueEventListener listener, boolean once) {
        synchronized (lock) {
            Registration registration = new Registration(path, listener, once);
            registrations.add(registration);
            deliver(registration, get(root, path));
        }
    }

    void unlisten(List<String> path, ValueEventListener listener) {
        synchronized (lock) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration registration = registrations.get(i);
                if (registration.listener == listener && registration.path.equals(path)) {
                    registration.active = false;
                    registrations.remove(i);
                }
            }
        }
    }

    private void deliver(final Registration registration, Object node) {
        final DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, registration.path), node);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!registration.active) return;
                if (registration.once) {
                    registration.active = false;
                    synchronized (lock) {
                        registrations.remove(registration);
                    }
                }
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;
        final boolean once;
        volatile boolean active = true;

        Registration(List<String> path, ValueEventListener listener, boolean once) {
            this.path = path;
            this.listener = listener;
            this.once = once;
        }
    }
}
