/*
 * Holds one application's control code and URL from a parsed application information table as a
 * metadata entry. It prints as Ait(controlCode=…,url=…). It writes the URL before the control code
 * to a Parcel, and a Parcel must be read back in that same order.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MetadataParcelCreator;

import com.google.android.gms.measurement.internal.SharedSteps;

import app.mediadata.Entry;

public final class AitUrlEntry implements Entry {

        public static final Parcelable.Creator<AitUrlEntry> CREATOR = new MetadataParcelCreator(11);

        public final int controlCode;
        public final String url;

        public AitUrlEntry(int controlCode, String url) {
            this.controlCode = controlCode;
            this.url = url;
        }

        @Override
        public final int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public final String toString() {
            String str = this.url;
            int capacity = SharedSteps.builderCapacity(str, 33);
            StringBuilder sb = new StringBuilder(capacity);
            sb.append("Ait(");
            sb.append("controlCode=");
            sb.append(this.controlCode);
            sb.append(",url=");
            sb.append(str);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.url);
            parcel.writeInt(this.controlCode);
        }
}
