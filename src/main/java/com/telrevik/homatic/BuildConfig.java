package com.telrevik.homatic;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
