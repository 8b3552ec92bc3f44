/*
 * Converts an IBinder to a remote service interface through RemoteServiceStub.asInterface; the two
 * shared instances differ only in the kind value their constructors store.
 */
package melnotro.assetpacks;

import android.os.IBinder;

import melnotro.internal.InterfaceConverter;
import melnotro.internal.RemoteServiceStub;

public final class BinderConverter implements InterfaceConverter {

    public static final InterfaceConverter NULL_CONVERTER = new BinderConverter((byte[]) (null));
    public static final InterfaceConverter DEFAULT_CONVERTER = new BinderConverter();
    public final int kind;

    public BinderConverter(byte[] kind) {
        this.kind = 1;
    }

    public BinderConverter() {
        this.kind = 0;
    }

    @Override
    public final Object convert(IBinder b) {
        int i = this.kind;
        return RemoteServiceStub.asInterface(b);

    }
}
