package com.torvinex.halflife3d;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
