package comparators;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class Comparators extends ComparatorsBase {

    @NotNull
    static public Comparator getComparator() {
        return DefaultComparator.INSTANCE;
    }
}
