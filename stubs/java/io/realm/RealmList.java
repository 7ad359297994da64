package io.realm;

import java.util.ArrayList;

/** Stand-in for Realm's list type (see Realm): an ordinary ArrayList. */
public class RealmList<E> extends ArrayList<E> {
}
