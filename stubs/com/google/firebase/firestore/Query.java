// Stand-in for com.google.firebase.firestore.Query (Cloud Firestore): documents of one collection filtered by
// field values, compared as Firestore orders them (numbers numerically, strings lexically, false before true;
// values of different kinds never match a range filter). Results come in id order, or with a range filter in
// the order of that field, then id.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.internal.MainThreadTasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Runs each query in memory against the FirebaseFirestore maps on the main thread, with no server
 * or offline cache behind it.
 */
public class Query {

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<Filter>());
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        return with(new Filter(field, false, value));
    }

    /**
     * Unlike Firestore, which rejects a null value in a range filter with an
     * IllegalArgumentException, this stub accepts it, and the filter then matches no document.
     */
    public Query whereGreaterThan(String field, Object value) {
        return with(new Filter(field, true, value));
    }

    public Task<QuerySnapshot> get() {
        return MainThreadTasks.run(new Callable<QuerySnapshot>() {
            @Override
            public QuerySnapshot call() {
                return new QuerySnapshot(matches());
            }
        });
    }

    /**
     * Calls the listener with the current matches, then again after every write that changes them, until the
     * registration is removed.
     */
    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        final Listening listening = new Listening(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listening.removed) {
                    firestore.listen(listening);
                }
            }
        });
        return listening;
    }

    private Query with(Filter filter) {
        List<Filter> all = new ArrayList<>(filters);
        all.add(filter);
        return new Query(firestore, collectionPath, all);
    }

    private List<QueryDocumentSnapshot> matches() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        Filter range = null;
        for (Filter filter : filters) {
            if (filter.greater && range == null) {
                range = filter;
            }
        }
        for (Map.Entry<String, Map<String, Object>> document : firestore.documents(collectionPath).entrySet()) {
            boolean matching = true;
            for (Filter filter : filters) {
                matching &= filter.matches(document.getValue());
            }
            if (matching) {
                found.add(new QueryDocumentSnapshot(
                        new DocumentReference(firestore, collectionPath, document.getKey()), document.getValue()));
            }
        }
        if (range != null) {
            final String field = range.field;
            // A stable sort keeps id order among equal values.
            Collections.sort(found, new Comparator<QueryDocumentSnapshot>() {
                @Override
                public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                    return compareValues(a.get(field), b.get(field));
                }
            });
        }
        return found;
    }

    /** Kind of a value in Firestore's order of kinds. */
    private static int kind(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Number) {
            return 2;
        } else if (value instanceof String) {
            return 3;
        }
        return 4;
    }

    private static int compareValues(Object a, Object b) {
        int kind = kind(a);
        if (kind != kind(b)) {
            return Integer.compare(kind, kind(b));
        }
        switch (kind) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                Number x = (Number) a;
                Number y = (Number) b;
                if (isIntegral(x) && isIntegral(y)) {
                    return Long.compare(x.longValue(), y.longValue());
                }
                // Double.compare ranks NaN above every number, so a NaN field passes a
                // greater-than filter and sorts last, whereas Firestore orders NaN before all
                // other numbers.
                return Double.compare(x.doubleValue(), y.doubleValue());
            case 3:
                return ((String) a).compareTo((String) b);
            default:
                return 0;
        }
    }

    private static boolean isIntegral(Number number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short
                || number instanceof Byte;
    }

    private static final class Filter {
        final String field;
        final boolean greater;
        final Object value;

        Filter(String field, boolean greater, Object value) {
            this.field = field;
            this.greater = greater;
            this.value = value;
        }

        boolean matches(Map<String, Object> fields) {
            // Field names are looked up as literal keys, so "a.b" matches only a key spelled that
            // way, while Firestore reads it as a path into nested maps.
            if (!fields.containsKey(field)) {
                return false;
            }
            Object actual = fields.get(field);
            if (!greater) {
                return kind(actual) < 4 ? kind(actual) == kind(value) && compareValues(actual, value) == 0
                        : actual.equals(value);
            }
            return kind(actual) == kind(value) && kind(actual) > 0 && kind(actual) < 4
                    && compareValues(actual, value) > 0;
        }
    }

    /** One snapshot listener and the matches it was last told about. */
    final class Listening implements ListenerRegistration {
        private final EventListener<QuerySnapshot> listener;
        private List<QueryDocumentSnapshot> delivered;
        boolean removed;

        Listening(EventListener<QuerySnapshot> listener) {
            this.listener = listener;
        }

        @Override
        public void remove() {
            removed = true;
            firestore.unlisten(this);
        }

        void deliverIfChanged() {
            if (removed) {
                return;
            }
            List<QueryDocumentSnapshot> current = matches();
            if (delivered != null && same(delivered, current)) {
                return;
            }
            delivered = current;
            listener.onEvent(new QuerySnapshot(current), null);
        }

        private boolean same(List<QueryDocumentSnapshot> a, List<QueryDocumentSnapshot> b) {
            if (a.size() != b.size()) {
                return false;
            }
            for (int i = 0; i < a.size(); i++) {
                if (!a.get(i).getReference().getId().equals(b.get(i).getReference().getId())
                        || !a.get(i).getData().equals(b.get(i).getData())) {
                    return false;
                }
            }
            return true;
        }
    }
}
