/*
 * Data and Member mirror the two nested levels, so reading the number takes
 * getData().getData().getKeyClubNumber(). Each getter returns null while its level is unset, and
 * nothing here has a setter.
 */
package com.galnevel.Blanchards.Pojo.Response.Specs;

/** Sign-in reply of the Specs service: {"success": .., "data": {"data": {"keyClubNumber": ..}}}. */
public class SpecsLoginResponse {
    private boolean success;
    private Data data;

    public boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private Member data;

        public Member getData() {
            return data;
        }
    }

    public static class Member {
        private int keyClubNumber;

        public int getKeyClubNumber() {
            return keyClubNumber;
        }
    }
}
