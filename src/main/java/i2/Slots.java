package i2;

import M1.i_2;

import d2.g0_2;

public final class Slots {
    public final Object[] objects;
    public final g0_2[] entries;

    public Slots(int size, i_2 $constructor_marker) {
        this.objects = new Object[size];
        this.entries = new g0_2[size];
    }
}
