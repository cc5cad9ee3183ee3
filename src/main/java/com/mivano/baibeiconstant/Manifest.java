/*
 * Holds the name of a custom push-message permission as a constant.
 */
package com.mivano.baibeiconstant;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.mivano.baibeicontant.permission.JPUSH_MESSAGE";
  }
}
