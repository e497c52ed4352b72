package com.obvovia.Mecha.baidu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
