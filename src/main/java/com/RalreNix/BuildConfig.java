package com.RalreNix;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
