// Stand-in for Google+ sign-in: the names the client is built with.
package com.google.android.gms.plus;

public final class Plus {
    /**
     * These are strings here; Play services uses Api and Scope objects.
     */
    public static final Object API = "plus";
    public static final Object SCOPE_PLUS_LOGIN = "plus.login";
}
