package i2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import d2.g0_2;

public final class Slots {
    public final Object[] objects;
    public final g0_2[] entries;

    public Slots(int size, DefaultConstructorMarker $constructor_marker) {
        this.objects = new Object[size];
        this.entries = new g0_2[size];
    }
}
