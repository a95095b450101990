// Stand-in for GMS's GoogleSignInAccount: a signed-in account's identity, parcelled as tagged
// fields 1-12 in the layout its Creator (GoogleSignInAccountCreator) reads.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

/**
 * The values are public fields here, rather than reached through getters such as getEmail() and
 * getIdToken() as in the Play services class.
 */
public final class GoogleSignInAccount extends AbstractSafeParcelable {
    final int versionCode;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSecs;
    public final String obfuscatedIdentifier;
    public final List grantedScopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName,
            Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier,
            List grantedScopes, String givenName, String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = begin(parcel, 20293);
        parcel.writeInt(1 | (4 << 16));
        parcel.writeInt(versionCode);
        String[] strings = {id, idToken, email, displayName};
        for (int i = 0; i < strings.length; i++) {
            writeString(parcel, 2 + i, strings[i]);
        }
        if (photoUrl != null) {
            int field = begin(parcel, 6);
            photoUrl.writeToParcel(parcel, flags);
            end(parcel, field);
        }
        writeString(parcel, 7, serverAuthCode);
        parcel.writeInt(8 | (8 << 16));
        parcel.writeLong(expirationTimeSecs);
        writeString(parcel, 9, obfuscatedIdentifier);
        if (grantedScopes != null) {
            // A typed list: the count, then each item behind its length.
            int field = begin(parcel, 10);
            parcel.writeInt(grantedScopes.size());
            for (Object scope : grantedScopes) {
                int item = parcel.dataPosition();
                parcel.writeInt(0);
                ((Parcelable) scope).writeToParcel(parcel, 0);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(item);
                parcel.writeInt(itemEnd - item - 4);
                parcel.setDataPosition(itemEnd);
            }
            end(parcel, field);
        }
        writeString(parcel, 11, givenName);
        writeString(parcel, 12, familyName);
        end(parcel, start);
    }

    private static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int field = begin(parcel, id);
            parcel.writeString(value);
            end(parcel, field);
        }
    }

    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
