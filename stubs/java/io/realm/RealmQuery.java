package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Stand-in for Realm's query (see Realm): filters a snapshot of one class's stored objects. */
public class RealmQuery<E> {
    private final List<Object> rows;

    RealmQuery(List<Object> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        List<Object> kept = new ArrayList<>();
        for (Object row : rows) {
            try {
                // Only int or Integer fields match here, unlike Realm, which also matches long
                // fields.
                if (Objects.equals(Realm.fieldValue(row, row.getClass().getDeclaredField(fieldName)), value)) {
                    kept.add(row);
                }
            } catch (NoSuchFieldException e) {
                throw new IllegalArgumentException(fieldName, e);
            }
        }
        return new RealmQuery<>(kept);
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        return rows.isEmpty() ? null : (E) rows.get(0);
    }
}
