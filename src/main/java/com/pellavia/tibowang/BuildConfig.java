package com.pellavia.tibowang;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
