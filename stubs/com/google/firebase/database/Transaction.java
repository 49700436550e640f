// Stand-in for Firebase Realtime Database (not served): a read-modify-write of one location,
// run by DatabaseReference.runTransaction against the in-process tree.
package com.google.firebase.database;

public class Transaction {

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    /** Only success is offered (nothing aborts), so a result is the value to write. */
    public static class Result {
        final Object value;

        private Result(Object value) {
            this.value = value;
        }
    }

    public static Result success(MutableData resultData) {
        return new Result(resultData.value);
    }
}
