// Stands in for the downloadable-fonts provider of Google Play services (authority
// "com.google.android.gms.fonts" in package "com.google.android.gms", a host that is not rebuilt
// here), which FontsContractCompat asks for a font family by name.
package fontprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import androidx.core.provider.FontsContractCompat;

import com.evronia.textonphoto.textart.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import app.editor.FontStore;

/**
 * Holds the families of the app's font list (FontStore.fonts) and serves a copy of the machine's
 * DejaVu Sans under each of them; a family it does not hold gets a "font not found" row.
 */
public class FontProviderStub extends ContentProvider {
    public static final String AUTHORITY = "com.google.android.gms.fonts";

    public static final String PACKAGE = "com.google.android.gms";

    /** The font every family is served as (Debian's fonts-dejavu-core). */
    public static final String FONT_FILE = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

    /**
     * Installs the provider's package in Robolectric's package manager, signed with the first (dev)
     * certificate set of R.array.com_google_android_gms_fonts_certs, and registers the provider under its authority.
     */
    public static FontProviderStub register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.packageName = PACKAGE;
        info.name = FontProviderStub.class.getName();

        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PACKAGE;
        packageInfo.providers = new ProviderInfo[] {info};
        packageInfo.signatures = certificates(RuntimeEnvironment.getApplication().getResources());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);

        return Robolectric.buildContentProvider(FontProviderStub.class).create(info).get();
    }

    /** The first certificate set of the app's font certificate array, decoded from base64. */
    static Signature[] certificates(Resources resources) {
        TypedArray sets = resources.obtainTypedArray(R.array.com_google_android_gms_fonts_certs);
        String[] certs = resources.getStringArray(sets.getResourceId(0, 0));
        sets.recycle();
        Signature[] signatures = new Signature[certs.length];
        for (int i = 0; i < certs.length; i++) {
            signatures[i] = new Signature(Base64.decode(certs[i], Base64.DEFAULT));
        }
        return signatures;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Answers FontProvider's query: selection "query = ?" with "name=<family>&besteffort=true".
     * One row: the family's file (its position in FontStore.fonts), or RESULT_CODE_FONT_NOT_FOUND.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String family = null;
        // Only the name= part is read. A weight or italic part of the query is ignored here and
        // every request gets the one regular file, where the real provider answers the asked
        // style.
        for (String part : selectionArgs[0].split("&")) {
            if (part.startsWith("name=")) {
                family = part.substring("name=".length());
            }
        }
        int index = indexOf(family);

        MatrixCursor cursor = new MatrixCursor(new String[] {FontsContractCompat.Columns._ID,
                FontsContractCompat.Columns.FILE_ID, FontsContractCompat.Columns.RESULT_CODE});
        cursor.addRow(new Object[] {index, index, index < 0
                ? FontsContractCompat.Columns.RESULT_CODE_FONT_NOT_FOUND : FontsContractCompat.Columns.RESULT_CODE_OK});
        return cursor;
    }

    /** The family's position in FontStore.fonts, or -1. */
    static int indexOf(String family) {
        for (int i = 0; i < FontStore.fonts.size(); i++) {
            if (FontStore.fonts.get(i).label.equals(family)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Serves content://AUTHORITY/file/<file id>: a copy of FONT_FILE named for the family, made in
     * the cache dir on its first request.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String family = FontStore.fonts.get((int) ContentUris.parseId(uri)).label;
        File copy = new File(new File(getContext().getCacheDir(), "fonts"), family + ".ttf");
        try {
            if (!copy.exists()) {
                copy.getParentFile().mkdirs();
                Files.copy(new File(FONT_FILE).toPath(), copy.toPath());
            }
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
        return ParcelFileDescriptor.open(copy, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
