/*
 * Maps VersionedParcel onto an Android Parcel as a run of fields, each framed by an int size and
 * an int id, followed by the field's data. When writing, setOutputField opens a field and reserves
 * its size slot, and closeField patches that slot once the data is written, so the last field
 * needs an explicit closeField. When reading, readField scans headers forward to the requested id,
 * and createSubParcel bounds a new instance to the current field for nested objects.
 */
package androidx.versionedparcelable;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RestrictTo;
import android.util.SparseIntArray;

@RestrictTo(RestrictTo.Scope.LIBRARY)
class VersionedParcelParcel extends VersionedParcel {
    private static final String TAG = "VersionedParcelParcel";
    private static final boolean DEBUG = false;

    /**
     * Maps a field id to the offset of its size slot, which closeField uses to patch the size;
     * writing the same id again overwrites the earlier offset.
     */
    private final SparseIntArray positionLookup = new SparseIntArray();
    private final Parcel p;
    private final int frameStart;
    private final int frameEnd;
    private final String indent;

    private int currentFieldId = -1;
    /**
     * This only moves forward, so fields must be read in write order; readField returns false for
     * an id that lies before this position.
     */
    private int fieldScanPosition = 0; // Position of scan for next field.

    VersionedParcelParcel(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "");
    }

    VersionedParcelParcel(Parcel p, int frameStart, int frameEnd, String prefix) {
        this.p = p;
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        fieldScanPosition = this.frameStart;
        indent = prefix;
    }

    /**
     * Reads each header and advances by the stored size, which covers both header and data.
     * Example: a field with id 1 holding one int, written at offset 0, has size 12; the scan reads
     * 12 and 1, moves to 12, and returns 8.
     */
    private int findFieldPosition(int fieldTarget) {
        while (fieldScanPosition < frameEnd) {
            p.setDataPosition(fieldScanPosition);
            final int size = p.readInt();
            final int id = p.readInt();
            fieldScanPosition += size;
            if (id == fieldTarget) {
                return p.dataPosition();
            }
        }

        return -1;
    }

    @Override
    public void closeField() {
        if (currentFieldId >= 0) {
            // Save position offset to length
            final int offset = positionLookup.get(currentFieldId);
            final int position = p.dataPosition();
            // The size is counted from the start of the size slot, so it includes the 8 header
            // bytes. The position is restored afterwards so that writing continues at the end.
            final int size = position - offset;
            p.setDataPosition(offset);
            p.writeInt(size);
            p.setDataPosition(position);
        }
    }

    @Override
    public boolean readField(int fieldTarget) {
        final int fieldPosition = findFieldPosition(fieldTarget);
        if (fieldPosition == -1) {
            return false;
        }
        p.setDataPosition(fieldPosition);
        return true;
    }

    @Override
    public IBinder readStrongBinder() {
        return p.readStrongBinder();
    }

    @Override
    public double readDouble() {
        return p.readDouble();
    }

    @Override
    public String readString() {
        return p.readString();
    }

    @Override
    public byte[] readByteArray() {
        final int c = p.readInt();
        // A count of -1 marks null, as written by writeByteArray; otherwise the count sizes the
        // array before Parcel.readByteArray fills it.
        if (c < 0) {
            return null;
        } else {
            final byte[] bytes = new byte[c];
            p.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public Bundle readBundle() {
        return p.readBundle(getClass().getClassLoader());
    }

    @Override
    public long readLong() {
        return p.readLong();
    }

    @Override
    public void writeDouble(double i) {
        p.writeDouble(i);
    }

    @Override
    public void writeFloat(float i) {
        p.writeFloat(i);
    }

    @Override
    public void writeInt(int i) {
        p.writeInt(i);
    }

    @Override
    public void writeLong(long i) {
        p.writeLong(i);
    }

    @Override
    public void writeBundle(Bundle val) {
        p.writeBundle(val);
    }

    @Override
    public void writeStrongBinder(IBinder val) {
        p.writeStrongBinder(val);
    }

    @Override
    public void writeStrongInterface(IInterface val) {
        p.writeStrongInterface(val);
    }

    @Override
    public void writeParcelable(Parcelable val) {
        p.writeParcelable(val, 0);
    }

    @Override
    public void writeString(String i) {
        p.writeString(i);
    }

    @Override
    public void writeBoolean(boolean val) {
        // Booleans are stored as ints; readBoolean treats any nonzero value as true.
        p.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            p.writeInt(b.length);
            p.writeByteArray(b);
        } else {
            p.writeInt(-1);
        }
    }

    @Override
    public void writeByteArray(byte[] b, int offset, int len) {
        if (b != null) {
            // The prefix is len rather than b.length, so the reader allocates only the slice.
            p.writeInt(len);
            p.writeByteArray(b, offset, len);
        } else {
            p.writeInt(-1);
        }
    }

    @Override
    public int readInt() {
        return p.readInt();
    }

    @Override
    public boolean readBoolean() {
        return p.readInt() != 0;
    }

    @Override
    protected VersionedParcel createSubParcel() {
        // The sub-parcel ends where the field just found by readField ends; if no field has been
        // scanned yet, it falls back to this frame's end.
        return new VersionedParcelParcel(p, p.dataPosition(),
                fieldScanPosition == frameStart ? frameEnd : fieldScanPosition,
                indent + "  ");
    }

    @Override
    public void setOutputField(int fieldInfo) {
        // Closing first patches the size of any field that is still open before the new one
        // starts.
        closeField();

        currentFieldId = fieldInfo;

        positionLookup.put(currentFieldId, p.dataPosition());
        // Save room for size field.
        writeInt(0);
        // Write field id.
        writeInt(currentFieldId);
    }

    @Override
    public float readFloat() {
        return p.readFloat();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return p.readParcelable(getClass().getClassLoader());
    }
}
