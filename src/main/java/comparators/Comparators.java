/*
 * Returns a raw Comparator that orders Comparable values by Kotlin's natural ordering.
 */
package comparators;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class Comparators {

    @NotNull
    static public Comparator getComparator() {
        return kotlin.comparisons.ComparisonsKt.naturalOrder();
    }
}
