package androidx.versionedparcelable;

import android.os.Parcelable;
import android.support.annotation.RestrictTo;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utilities for {@link Parcelable} &amp; {@link VersionedParcelable}.
 * <p>This allows a {@link VersionedParcelable} to be transferred
 * as a {@link Parcelable}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ParcelUtils {
    private ParcelUtils() {
    }

    /**
     * Creates {@link Parcelable} instance of {@link VersionedParcelable}.
     * @param val The {@link VersionedParcelable} object.
     * @return The new {@link Parcelable} object wrapping the given one.
     */
    public static Parcelable toParcelable(VersionedParcelable val) {
        return new ParcelImpl(val);
    }

    /**
     * (Always) Returns an instance of VersionedParcelable.
     * @param p The {@link Parcelable} object to read from.
     * @param <T> The type of the expected object.
     * @return The {@link VersionedParcelable} instance, read back from
     * the given object.
     * @throws IllegalArgumentException if p is not an instance of ParcelImpl.
     */
    @SuppressWarnings("unchecked")
    public static <T extends VersionedParcelable> T fromParcelable(Parcelable p) {
        // Only ParcelImpl carries a wrapped VersionedParcelable, so any other Parcelable is
        // rejected here instead of being cast.
        if (!(p instanceof ParcelImpl)) {
            throw new IllegalArgumentException("Invalid parcel");
        }
        // This cast is unchecked, so a mismatch between T and the stored object appears as a
        // ClassCastException where the caller assigns the result.
        return (T) ((ParcelImpl) p).getVersionedParcel();
    }

    /**
     * Creates {@link VersionedParcelable} from stream.
     * @param from {@link InputStream} that produced by
     * {@link #writeToStream(VersionedParcelable, OutputStream)}
     * @param <T> The type of the expected object
     * @return The {@link VersionedParcelable}, read from
     * stream.
     */
    @SuppressWarnings("unchecked")
    public static <T extends VersionedParcelable> T fromInputStream(InputStream from) {
        // The stream is only read, so no output side is given.
        VersionedParcelStream vpc = new VersionedParcelStream(from, null);
        return (T) vpc.readVersionedParcelable();
    }

    /**
     * Writes {@link VersionedParcelable} to the given stream
     * @param val The versioned object to be converted to stream
     * @param to The output stream to write the new stream
     */
    public static void writeToStream(VersionedParcelable val, OutputStream to) {
        VersionedParcelStream vpc = new VersionedParcelStream(null, to);
        vpc.writeVersionedParcelable(val);
        // The last field opened during the write is closed before returning.
        vpc.closeField();
    }
}
