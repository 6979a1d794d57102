/*
 * Records that one work spec depends on another, pairing the dependent work spec id with the id of
 * the prerequisite it waits on.
 */
package work;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class to represent dependency between work specs.
 */

public final class Dependency {

    public final String workSpecId;
    public final String prerequisiteId;

    public Dependency(String workSpecId, String prerequisiteId) {
        // Only the prerequisite id is null-checked; workSpecId is stored as given.
        Intrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
