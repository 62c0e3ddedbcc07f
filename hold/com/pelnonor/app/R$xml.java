/*
 * Declares eight int IDs for XML resources, all with type byte 0x13 and entries numbered 0 through
 * 7 in name order.
 */
package com.pelnonor.app;

public final class R$xml {
  public static final int com_android_billingclient_phenotype = 0x7f130000;

  public static final int file_paths = 0x7f130001;

  public static final int file_paths_public = 0x7f130002;

  public static final int standalone_badge = 0x7f130003;

  public static final int standalone_badge_gravity_bottom_end = 0x7f130004;

  public static final int standalone_badge_gravity_bottom_start = 0x7f130005;

  public static final int standalone_badge_gravity_top_start = 0x7f130006;

  public static final int standalone_badge_offset = 0x7f130007;

  /**
   * With a private constructor and a final class, the static fields are the only way to use it.
   */
  private R$xml() {}
}
