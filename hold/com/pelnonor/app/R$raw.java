/*
 * Lists int IDs for four raw resources, type byte 0x0f, with entries 0x0000 through 0x0003 in name
 * order.
 */
package com.pelnonor.app;

public final class R$raw {
  public static final int com_android_billingclient_heterodyne_info = 0x7f0f0000;

  public static final int com_android_billingclient_registration_info = 0x7f0f0001;

  public static final int gift_sound = 0x7f0f0002;

  public static final int gift_sound_50 = 0x7f0f0003;

  private R$raw() {}
}
