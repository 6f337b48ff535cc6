package com.obriren;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
