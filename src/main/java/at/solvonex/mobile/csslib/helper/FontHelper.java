/*
 * Loads Typefaces from asset files by integer font id and applies them to TextViews. Each id is
 * looked up in the FontType list, loaded from rootFolder plus its filename, and cached per id.
 * When loading fails, the type's fallback typeface is used instead.
 */
package at.solvonex.mobile.csslib.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.widget.TextView;

import at.solvonex.mobile.csslib.log.Log;

import java.util.ArrayList;
import java.util.List;

public class FontHelper {
    /**
     * Default folder used by the constructor that takes only font types.
     */
    private String rootFolder = "fonts/";
    private List<FontType> fontTypes = new ArrayList<>();
    /**
     * Keyed by font id; only fonts that loaded successfully are stored here.
     */
    private SparseArray<Typeface> typefaceCache = new SparseArray<>();

    public FontHelper(String rootFolder, List<FontType> fontTypes) {
        this.rootFolder = rootFolder;
        this.fontTypes = fontTypes;
    }

    public FontHelper(List<FontType> fontTypes) {
        this.fontTypes = fontTypes;
    }

    /**
     * Synchronized because SparseArray is not thread-safe and callers may come from several
     * threads. Returns null for an unknown id. A fallback typeface is not cached, so a font that
     * fails is retried on every call.
     */
    public synchronized Typeface getTypeface(int id, Context ctx) {
        Typeface typeface = null;
        // Try to figure out if we already loaded the font or not
        typeface = typefaceCache.get(id);
        if (typeface == null) {
            // Then lookup the font type
            FontType fontType = getFontType(id);
            if (fontType != null) {
                // For example, "fonts/" with "title.ttf" gives "fonts/title.ttf" inside the assets
                // folder.
                String filename = rootFolder + fontType.getFilename();
                // used as fallback if the font cannot be loaded
                Typeface defaultTypeface = fontType.getDefaultTypeface();
                Log.d(this, "Font " + filename
                        + " is not cached, loading it now.");
                try {
                    // then actually load the font
                    typeface = Typeface.createFromAsset(ctx.getAssets(),
                            filename);

                    // cache it!
                    typefaceCache.put(id, typeface);
                } catch (Exception e) {
                    Log.w(this, "Error while loading font: " + filename
                            + ", using default.", e);
                    // assume the default
                    typeface = defaultTypeface;
                }
            } else {
                Log.w(this, "Could not find font type with type id: " + id);
            }
        }
        if (typeface != null) {
            Log.v(this, "Loaded font for type id: " + id);
        }
        return typeface;
    }

    /**
     * Font padding is turned off by default.
     */
    public void setTypeface(TextView textView, int type) {
        setTypeface(textView, type, false);
    }

    public void setTypeface(int type, TextView... textViews) {
        if (textViews != null) {
            for (TextView textView : textViews) {
                setTypeface(textView, type);
            }
        }
    }

    public void setTypeface(TextView textView, int type,
            boolean includeFontPadding) {
        // A null view, or one without a context, is silently left unchanged.
        if (textView != null && textView.getContext() != null) {
            Typeface font = getTypeface(type, textView.getContext());
            textView.setTypeface(font);
            textView.setIncludeFontPadding(includeFontPadding);
        }
    }

    /**
     * Linear scan over the list; if ids repeat, the first match wins. Returns null when nothing
     * matches.
     */
    public FontType getFontType(int id) {
        for (FontType typ : fontTypes) {
            if (typ.getId() == id) {
                return typ;
            }
        }
        return null;
    }

    /**
     * Pairs a font id with its asset filename and a fallback typeface. The fallback is
     * Typeface.DEFAULT unless another one is given.
     */
    public static class FontType {
        private int id = 0;
        private String filename;
        private Typeface defaultTypeface = Typeface.DEFAULT;

        public FontType(int id, String filename) {
            this.filename = filename;
            this.id = id;
        }

        public FontType(int id, String filename, Typeface defaultTypeface) {
            this(id, filename);
            this.defaultTypeface = defaultTypeface;
        }

        public String getFilename() {
            return filename;
        }

        public Typeface getDefaultTypeface() {
            return defaultTypeface;
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
