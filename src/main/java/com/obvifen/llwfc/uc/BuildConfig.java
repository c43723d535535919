package com.obvifen.llwfc.uc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
