/*
 * Creates a new PKAudienceAdapter on every invoke, serving as a no-argument function value.
 */
package com.pelnonor.room.pk

object AudienceAdapterFactory : () -> PKAudienceAdapter {
    override fun invoke(): PKAudienceAdapter {
        return PKAudienceAdapter()
    }
}
