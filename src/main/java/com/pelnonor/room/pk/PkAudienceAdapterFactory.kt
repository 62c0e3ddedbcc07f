/*
 * Supplies a new PK audience adapter each time it is invoked.
 */
package com.pelnonor.room.pk

object PkAudienceAdapterFactory : () -> PKAudienceAdapter {
    override fun invoke(): PKAudienceAdapter = PKAudienceAdapter()
}
