/*
 * Allocates two arrays of one given length, one of plain objects and one of ThreadContextElement
 * entries, with every slot starting out null.
 */
package i2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import d2.ThreadContextElement;

public final class Slots {
    public final Object[] objects;
    public final ThreadContextElement[] entries;

    public Slots(int size, DefaultConstructorMarker constructorMarker) {
        this.objects = new Object[size];
        this.entries = new ThreadContextElement[size];
    }
}
