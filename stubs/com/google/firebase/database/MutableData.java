// Stand-in for Firebase Realtime Database (not served): the value a transaction reads and replaces.
package com.google.firebase.database;

public class MutableData {

    Object value;

    MutableData(Object node) {
        this.value = node;
    }

    public <T> T getValue(Class<T> valueType) {
        return Values.toClass(Values.toTree(value, System.currentTimeMillis(), null), valueType);
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
