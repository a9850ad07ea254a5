/*
 * Two independent static helpers for an Android app: one copies the entries directly inside a
 * folder of the packaged assets into the app's private files directory, and the other builds a
 * list of ColorSwatch entries for a named picker. They share no fields, so neither keeps state
 * between calls and they can be called in any order. The copy streams each asset through a fixed
 * buffer and catches its own exceptions, so the caller gets no exception whether or not any file
 * was written. The swatch builder's output depends only on the listName it is given, and it
 * allocates a new list on every call.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;

import app.model.ColorSwatch;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Declared final and given only static members, so it is used through the class name and never
 * subclassed.
 */
public final class AssetHelper {

    /**
     * Copies every entry listed under srcFolderPath in the assets into a folder of the same
     * relative name under getFilesDir(). Files that already exist there are overwritten. Only one
     * level is copied, because each listed name is opened as a file. If an entry is a subfolder,
     * or its file cannot be written, that entry is skipped and the copy goes on with the next.
     */
    public static void copyAssetFolder(Context context, String srcFolderPath) {
        // The destination mirrors the asset path under getFilesDir(), so a call with "a/b" writes
        // into <filesDir>/a/b, and mkdirs creates every missing parent folder on the way.
        File dstFolder = new File(context.getFilesDir(), srcFolderPath);
        // The boolean result of mkdirs is not read; if the folder still cannot be made, each
        // entry's FileOutputStream fails later and is reported through the inner catch instead.
        if (!dstFolder.exists()) {
            dstFolder.mkdirs();
        }
        // Only a failure from list lands in the outer catch, and it stops the method before any
        // entry is opened; the inner try below confines every other failure to a single entry.
        try {
            // list returns child names such as "x.bin", not full asset paths, which is why the
            // open call below has to join the folder and the name again. If the listing is empty,
            // the loop runs zero times and only the empty destination folder is left.
            String[] files = context.getResources().getAssets().list(srcFolderPath);
            // Opening goes through the context's AssetManager, fetched once before the loop and
            // reused for every entry.
            AssetManager am = context.getAssets();
            // Entries are handled in the order list returns them, one at a time on the calling
            // thread, so the caller is blocked until every entry has been tried.
            for (int i = 0; i < files.length; i++) {

                // The file keeps its asset name inside dstFolder, so a second call writes to the
                // same paths. If a read or write fails partway, this file keeps whatever bytes
                // were written before the failure, since opening the output already emptied any
                // earlier copy.
                File destFile = new File(dstFolder.getAbsolutePath(), files[i]);
                // The asset path is built with "/" between the parts, because asset paths are
                // always relative and use forward slashes.
                // Both streams are closed when the entry is done, whether or not it failed.
                try (InputStream in = new BufferedInputStream(am.open(srcFolderPath + "/" + files[i]), 8192);
                     OutputStream out = new FileOutputStream(destFile.getAbsolutePath())) {

                    // Data moves in 1024-byte chunks out of the 8192-byte BufferedInputStream, so
                    // each refill from the asset serves several reads of this loop.
                    byte[] buffer = new byte[1024];
                    int n;
                    // read returns -1 only at the end of the asset. Any other value, including a
                    // short count, is data to keep. For a 2500-byte asset the loop typically sees
                    // 1024, 1024 and 452, then -1.
                    while ((n = in.read(buffer)) != -1) {
                        // Writing only n bytes matters on the last pass. With 452 new bytes, the
                        // other 572 bytes of the buffer still hold data from the previous read,
                        // and writing all 1024 would add them to the file.
                        out.write(buffer, 0, n);
                    }
                    // The output is a plain FileOutputStream with no buffer of its own, so each
                    // write has already passed its bytes on. The flush comes just before
                    // try-with-resources closes both streams.
                    out.flush();
                } catch (Exception e) {
                    // A failed entry is only printed, and the next entry is still copied.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Listing the folder failed, so nothing was copied. The method returns normally.
            e.printStackTrace();
        }


    }

    /**
     * Builds the swatch list for a picker. The order is fixed: an optional leading entry, then
     * black and white, then 19 groups of single-colour entries, then optional two-colour entries.
     * Callers that index into the list depend on this order. listName must not be null, because
     * equals is called on it, and the match is exact and case-sensitive.
     */
    public static ArrayList<ColorSwatch> getColorPresets(String listName){
        // A new list is made on every call, so a caller may add, remove or reorder entries without
        // changing what later calls return.
        ArrayList<ColorSwatch> colorPresets = new ArrayList<>();
        // Only these two exact names get the extra leading swatch; "shadow" or "Neon " with a
        // trailing space do not. A name can match at most one of this check and the later
        // Stroke/Color check, so no list gets both the leading entry and the two-colour tail.
        if(listName.equals("Shadow") || listName.equals("Neon")){
            // This entry is built from the literal 1 rather than a parsed colour. Every value from
            // Color.parseColor on a six-digit "#RRGGBB" string has its top byte set to 0xFF and so
            // is a negative int, which means 1 can never equal any other first value in this list.
            colorPresets.add(new ColorSwatch(1, 0));
        }

        // White is added before black. Color.parseColor("#ffffff") gives 0xFFFFFFFF, which as an
        // int is -1, and "#000000" gives 0xFF000000, because a six-digit string gets full alpha.
        // White sits at index 1 when the leading entry was added and at index 0 otherwise.
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffffff"), 0));
        // Black follows at index 2 or 1, so the first block below starts at index 3 or 2 depending
        // on listName.
        colorPresets.add(new ColorSwatch(Color.parseColor("#000000"), 0));


        // The single-colour entries come in 19 blocks separated by blank lines. The first 16
        // blocks hold 14 entries each and the last three hold 10 each, giving 16 × 14 + 3 × 10 =
        // 254 entries, all with 0 as the second argument. Changing the size of any block shifts
        // the index of every later swatch.
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffebee"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffcdd2"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ef9a9a"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#e57373"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ef5350"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#f44336"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#e53935"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#d32f2f"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#c62828"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#b71c1c"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff8a80"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff5252"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff1744"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#d50000"), 0));

        // The second block starts at index 16 without the leading entry (2 + 14) or at 17 with it;
        // each 14-entry block moves the next start forward by 14.
        colorPresets.add(new ColorSwatch(Color.parseColor("#fce4ec"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#f8bbd0"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#f48fb1"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#f06292"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ec407a"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#e91e63"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#d81b60"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#c2185b"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ad1457"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#880e4f"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff80ab"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff4081"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#f50057"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#c51162"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#f3e5f5"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#e1bee7"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ce93d8"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ba68c8"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ab47bc"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#9c27b0"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#8e24aa"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#7b1fa2"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#6a1b9a"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#4a148c"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ea80fc"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#e040fb"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#d500f9"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#aa00ff"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#ede7f6"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#d1c4e9"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#b39ddb"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#9575cd"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#7e57c2"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#673ab7"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#5e35b1"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#512da8"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#4527a0"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#311b92"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#b388ff"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#7c4dff"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#651fff"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#6200ea"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#e8eaf6"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#c5cae9"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#9fa8da"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#7986cb"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#5c6bc0"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#3f51b5"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#3949ab"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#303f9f"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#283593"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#1a237e"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#8c9eff"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#536dfe"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#3d5afe"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#304ffe"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#e3f2fd"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#bbdefb"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#90caf9"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#64b5f6"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#42a5f5"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#2196f3"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#1e88e5"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#1976d2"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#1565c0"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#0d47a1"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#82b1ff"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#448aff"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#2979ff"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#2962ff"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#e1f5fe"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#b3e5fc"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#81d4fa"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#4fc3f7"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#29b6f6"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#03a9f4"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#039be5"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#0288d1"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#0277bd"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#01579b"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#80d8ff"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#40c4ff"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#00b0ff"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#0091ea"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#e0f7fa"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#b2ebf2"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#80deea"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#4dd0e1"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#26c6da"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#00bcd4"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#00acc1"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#0097a7"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#00838f"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#006064"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#84ffff"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#18ffff"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#00e5ff"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#00b8d4"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#e0f2f1"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#b2dfdb"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#80cbc4"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#4db6ac"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#26a69a"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#009688"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#00897b"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#00796b"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#00695c"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#004d40"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#a7ffeb"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#64ffda"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#1de9b6"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#00bfa5"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#e8f5e9"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#c8e6c9"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#a5d6a7"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#81c784"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#66bb6a"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#4caf50"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#43a047"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#388e3c"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#2e7d32"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#1b5e20"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#b9f6ca"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#69f0ae"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#00e676"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#00c853"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#f1f8e9"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#dcedc8"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#c5e1a5"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#aed581"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#9ccc65"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#8bc34a"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#7cb342"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#689f38"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#558b2f"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#33691e"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ccff90"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#b2ff59"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#76ff03"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#64dd17"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#f9fbe7"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#f0f4c3"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#e6ee9c"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#dce775"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#d4e157"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#cddc39"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#c0ca33"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#afb42b"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#9e9d24"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#827717"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#f4ff81"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#eeff41"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#c6ff00"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#aeea00"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#fffde7"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#fff9c4"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#fff59d"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#fff176"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffee58"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffeb3b"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#fdd835"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#fbc02d"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#f9a825"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#f57f17"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffff8d"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffff00"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffea00"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffd600"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#fff8e1"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffecb3"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffe082"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffd54f"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffca28"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffc107"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffb300"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffa000"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff8f00"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff6f00"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffe57f"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffd740"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffc400"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffab00"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#fff3e0"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffe0b2"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffcc80"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffb74d"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffa726"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff9800"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#fb8c00"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#f57c00"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ef6c00"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#e65100"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffd180"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffab40"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff9100"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff6d00"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#fbe9e7"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffccbc"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ffab91"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff8a65"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff7043"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff5722"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#f4511e"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#e64a19"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#d84315"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#bf360c"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff9e80"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff6e40"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#ff3d00"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#dd2c00"), 0));

        // This is the first of the three shorter blocks, with 10 entries instead of 14. Without
        // the leading entry it starts at index 2 + 16 × 14 = 226.
        colorPresets.add(new ColorSwatch(Color.parseColor("#efebe9"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#d7ccc8"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#bcaaa4"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#a1887f"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#8d6e63"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#795548"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#6d4c41"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#5d4037"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#4e342e"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#3e2723"), 0));

        colorPresets.add(new ColorSwatch(Color.parseColor("#fafafa"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#f5f5f5"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#eeeeee"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#e0e0e0"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#bdbdbd"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#9e9e9e"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#757575"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#616161"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#424242"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#212121"), 0));

        // This is the last single-colour block. Without the leading entry its final swatch is
        // element 256, at index 255, since 2 + 254 = 256.
        colorPresets.add(new ColorSwatch(Color.parseColor("#eceff1"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#cfd8dc"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#b0bec5"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#90a4ae"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#78909c"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#607d8b"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#546e7a"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#455a64"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#37474f"), 0));
        colorPresets.add(new ColorSwatch(Color.parseColor("#263238"), 0));


        // The two-colour tail is appended only for these exact names, after every single-colour
        // entry, so adding it never moves an index computed above. With "Stroke" or "Color" the
        // list holds 2 + 254 + 14 = 270 entries. With "Shadow" or "Neon" it holds 1 + 2 + 254 =
        // 257, and any other name gives 256.
        if(listName.equals("Stroke") || listName.equals("Color")) {
            // Each of the 14 entries in this tail passes two parsed colours instead of a colour
            // and 0. The hex strings mix upper and lower case, which Color.parseColor accepts
            // alike. This first set of five pairs fills indices 256 to 260.
            colorPresets.add(new ColorSwatch(Color.parseColor("#FBD3E9"), Color.parseColor("#f5af19")));
            colorPresets.add(new ColorSwatch(Color.parseColor("#FBD3E9"), Color.parseColor("#BB377D")));
            colorPresets.add(new ColorSwatch(Color.parseColor("#5f2c82"), Color.parseColor("#49a09d")));
            colorPresets.add(new ColorSwatch(Color.parseColor("#3D7EAA"), Color.parseColor("#FFE47A")));
            colorPresets.add(new ColorSwatch(Color.parseColor("#348F50"), Color.parseColor("#56B4D3")));

            // The second set of five pairs fills indices 261 to 265.
            colorPresets.add(new ColorSwatch(Color.parseColor("#CC95C0"), Color.parseColor("#7AA1D2")));
            colorPresets.add(new ColorSwatch(Color.parseColor("#833ab4"), Color.parseColor("#fcb045")));
            colorPresets.add(new ColorSwatch(Color.parseColor("#1f4037"), Color.parseColor("#99f2c8")));
            colorPresets.add(new ColorSwatch(Color.parseColor("#7F7FD5"), Color.parseColor("#91EAE4")));
            colorPresets.add(new ColorSwatch(Color.parseColor("#8A2387"), Color.parseColor("#E94057")));

            // The last four pairs fill indices 266 to 269, bringing the tail to 5 + 5 + 4 = 14.
            colorPresets.add(new ColorSwatch(Color.parseColor("#a8c0ff"), Color.parseColor("#3f2b96")));
            colorPresets.add(new ColorSwatch(Color.parseColor("#FC5C7D"), Color.parseColor("#6A82FB")));
            colorPresets.add(new ColorSwatch(Color.parseColor("#7F00FF"), Color.parseColor("#E100FF")));
            colorPresets.add(new ColorSwatch(Color.parseColor("#f79d00"), Color.parseColor("#64f38c")));
        }

        // The list is returned without a copy or wrapper, so it belongs to the caller. A malformed
        // hex string in any entry above would make parseColor throw IllegalArgumentException
        // before this point is reached.
        return colorPresets;

    }
}
