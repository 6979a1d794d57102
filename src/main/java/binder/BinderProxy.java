package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Holds a remote binder and exposes it through {@link #asBinder()}.
 */
public final class BinderProxy implements IInterface {

    /**
     * Public and mutable; asBinder returns whatever was last assigned, null before that.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
