/*
 * Holds one plurals resource ID, passed with a count to Resources.getQuantityString.
 */
package com.pelnonor.room;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131623936;

    private R$plurals() {}
}
