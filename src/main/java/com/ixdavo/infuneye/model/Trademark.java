/*
 * Brand with an optional id and a name, made Parcelable so it can travel in Intents and Bundles.
 * writeToParcel writes id then brandName, and the Parcel constructor reads them back in that same
 * order. equals and hashCode use both fields, so a brand with no id never equals the same name
 * with an id.
 */
package com.ixdavo.infuneye.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Trademark implements Parcelable {
    private String id;
    private String brandName;

    public Trademark() {
    }

    protected Trademark(Parcel in) {
        // Reads must follow the write order in writeToParcel; swapping either side would swap id
        // and name.
        id = in.readString();
        brandName = in.readString();
    }

    /**
     * Leaves id null, which getId reports as an empty string.
     */
    public Trademark(String brandName) {
        this.brandName = brandName;
    }

    public String getId() {
        // Callers always get a non-null id, "" when unset.
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public String getBrandName() {
        return brandName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(brandName);
    }

    public static final Parcelable.Creator<Trademark> CREATOR = new Parcelable.Creator<Trademark>() {
        @Override
        public Trademark createFromParcel(Parcel source) {
            return new Trademark(source);
        }

        @Override
        public Trademark[] newArray(int size) {
            return new Trademark[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Trademark trademark = (Trademark) o;

        // Two null ids count as equal; brandName must be non-null or this throws
        // NullPointerException.
        return (id != null ? id.equals(trademark.id) : trademark.id == null)
                && brandName.equals(trademark.brandName);

    }

    @Override
    public int hashCode() {
        // Mixes both fields with the usual 31 multiplier, matching equals so equal trademarks hash
        // alike.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + brandName.hashCode();
        return result;
    }
}
