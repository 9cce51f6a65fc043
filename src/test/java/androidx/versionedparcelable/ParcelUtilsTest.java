/*
 * Checks that an IconCompat survives ParcelUtils conversion both through an Android Parcel and
 * through a byte stream, and that VersionedParcelParcel writes only the requested slice of a byte
 * array. Each round trip builds a resource icon, serialises it, reads it back and hands both to
 * assertSameIcon, which compares type, resource id and package and also requires a distinct
 * object. A plain Bundle passed to fromParcelable must be rejected with the message "Invalid
 * parcel".
 */
package androidx.versionedparcelable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.graphics.drawable.IconCompat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import edk.bestf.apestory.R;

/** Jobs 10 and 11: a VersionedParcelable through a Parcel and through a stream. */
@RunWith(RobolectricTestRunner.class)
public class ParcelUtilsTest {

    /**
     * Builds the icon from a drawable resource of the app, so type, resource id and package are
     * all set and can be compared after a round trip.
     */
    private static IconCompat icon() {
        return IconCompat.createWithResource(RuntimeEnvironment.getApplication(), R.drawable.image2);
    }

    private static void assertSameIcon(IconCompat expected, IconCompat actual) {
        // A read that returned the same instance would prove nothing about serialisation, so the
        // copy must be a new object.
        assertNotSame(expected, actual);
        assertEquals(expected.getType(), actual.getType());
        assertEquals(expected.getResId(), actual.getResId());
        assertEquals(expected.getResPackage(), actual.getResPackage());
    }

    @Test
    public void parcelRoundTrip() {
        IconCompat icon = icon();
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(ParcelUtils.toParcelable(icon), 0);
        // Rewinds to the start so the read sees the bytes just written; without it readParcelable
        // would begin at the end of the data.
        parcel.setDataPosition(0);

        // The ParcelImpl class loader is passed so the wrapper type written by toParcelable can be
        // resolved when reading.
        Parcelable read = parcel.readParcelable(ParcelImpl.class.getClassLoader());

        assertSameIcon(icon, ParcelUtils.<IconCompat>fromParcelable(read));
        parcel.recycle();
    }

    @Test
    public void byteArraySliceRoundTrip() {
        Parcel parcel = Parcel.obtain();
        // Offset 1 and length 2 of {1, 2, 3, 4} select the elements 2 and 3, which is exactly what
        // the read must return.
        new VersionedParcelParcel(parcel).writeByteArray(new byte[] {1, 2, 3, 4}, 1, 2);
        parcel.setDataPosition(0);

        assertArrayEquals(new byte[] {2, 3}, new VersionedParcelParcel(parcel).readByteArray());
        parcel.recycle();
    }

    @Test
    public void otherParcelablesAreRefused() {
        try {
            ParcelUtils.fromParcelable(new Bundle());
            // Reached only if nothing was thrown; AssertionError is not an
            // IllegalArgumentException, so it escapes the catch and fails the test.
            throw new AssertionError("no exception");
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid parcel", e.getMessage());
        }
    }

    @Test
    public void streamRoundTrip() {
        IconCompat icon = icon();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ParcelUtils.writeToStream(icon, out);

        // Reads from exactly the bytes written, so the stream must carry everything
        // fromInputStream needs to rebuild the icon.
        IconCompat read = ParcelUtils.fromInputStream(new ByteArrayInputStream(out.toByteArray()));

        assertSameIcon(icon, read);
    }
}
