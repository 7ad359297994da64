package com.galnevel.Blanchards.Observers;

import java.util.Observable;

/**
 * Shared base of the observer singletons: setValue hands one reply to every registered screen,
 * which casts it to T in its update().
 */
public class BaseObserver<T> extends Observable {
    public void setValue(T value) {
        // Required: without setChanged, notifyObservers notifies no one.
        setChanged();
        notifyObservers(value);
    }
}
