/*
 * Rebuilds a GoogleSignInAccount from a parcel in the safe-parcel field format. It reads the
 * object header to learn where the object ends, then walks tagged fields up to that position,
 * storing each known field id into a local. Finally it passes all twelve values to the account
 * constructor. Unknown ids are skipped, so extra fields from newer writers do not break reading.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's fields end; the loop below
        // stops there.
        int validateObjectHeader = SafeParcelReader.readHeader(parcel);
        // Fields missing from the parcel keep these defaults: 0 for the version and expiration
        // time, null for everything else.
        int versionCode = 0;
        String id = null;
        String tokenId = null;
        String email = null;
        String displayName = null;
        Uri imageUri = null;
        String serverAuthCode = null;
        long expirationTime = 0;
        String obfuscatedIdentifier = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            // Each field begins with a header int; getFieldId extracts the id from it, and every
            // reader gets the same int back to read the payload.
            int readInt = parcel.readInt();
            // For example, a parcel carrying only ids 2 and 4 sets id and email and leaves the
            // other ten values at their defaults.
            switch (SafeParcelReader.getFieldId(readInt)) {
                case 1:
                    versionCode = SafeParcelReader.readIntField(parcel, readInt);
                    break;
                case 2:
                    id = SafeParcelReader.readStringField(parcel, readInt);
                    break;
                case 3:
                    tokenId = SafeParcelReader.readStringField(parcel, readInt);
                    break;
                case 4:
                    email = SafeParcelReader.readStringField(parcel, readInt);
                    break;
                case 5:
                    displayName = SafeParcelReader.readStringField(parcel, readInt);
                    break;
                case 6:
                    imageUri = (Uri) SafeParcelReader.readParcelableField(
                            parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = SafeParcelReader.readStringField(parcel, readInt);
                    break;
                case 8:
                    expirationTime = SafeParcelReader.readLongField(parcel, readInt);
                    break;
                case 9:
                    obfuscatedIdentifier = SafeParcelReader.readStringField(parcel, readInt);
                    break;
                case 10:
                    grantedScopes = SafeParcelReader.readTypedListField(
                            parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    givenName = SafeParcelReader.readStringField(parcel, readInt);
                    break;
                case 12:
                    familyName = SafeParcelReader.readStringField(parcel, readInt);
                    break;
                default:
                    // An id outside 1 to 12 is passed to skipField, so reading continues at the
                    // next field header.
                    SafeParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Called with the same end position once every field has been consumed, before the account
        // is built.
        SafeParcelReader.finishHeader(parcel, validateObjectHeader);
        GoogleSignInAccount googleSignInAccount = new GoogleSignInAccount(
                versionCode,
                id,
                tokenId,
                email,
                displayName,
                imageUri,
                serverAuthCode,
                expirationTime,
                obfuscatedIdentifier,
                grantedScopes,
                givenName,
                familyName);
        return googleSignInAccount;
    }

    @Override
    public final Object[] newArray(int size) {
        // A typed array, so callers asking for a GoogleSignInAccount array receive that type
        // rather than Object[].
        return new GoogleSignInAccount[size];
    }
}
