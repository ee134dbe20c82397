/*
 * Holds one Account for the whole process; getCurrentAccount returns that same instance every
 * time.
 */
package com.gallavia.ksing.bean;

public class Session {

    private static Account currentAccount = new Account();

    public static Account getCurrentAccount() {
        return currentAccount;
    }
}
