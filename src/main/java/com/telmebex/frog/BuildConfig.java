package com.telmebex.frog;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
