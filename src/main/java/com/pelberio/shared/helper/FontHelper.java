/*
 * Builds one shared font helper by handing the base helper a fonts folder and a list of font
 * types, each pairing a type constant with a file name inside that folder; the list is assembled
 * on first access and reused afterward.
 */
package com.pelberio.shared.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * @see at.solvonex.mobile.csslib.helper.FontHelper
 */
public class FontHelper extends at.solvonex.mobile.csslib.helper.FontHelper {
    private static final String FONTS_FOLDER = "fonts/";
    public static final int FONT_TYPE_REGULAR = 0;
    public static final int FONT_TYPE_BOLD = 1;

    private static FontHelper instance; // singleton instance

    private static final String fileNameRegularFont = "SwarovskiFutura-Light.otf";
    private static final String fileNameBoldFont = "SwarovskiFutura-Med.otf";

    private FontHelper(final String fontsFolder, final List<FontType> fontTypes) {
        super(fontsFolder, fontTypes);
    }

    /**
     * Only the first call builds the list and the instance; later calls return that same object,
     * so the folder and file names take effect once.
     */
    public static FontHelper getInstance() {
        if (instance == null) {
            List<FontType> fontTypes = new ArrayList<>();
            addFontIfNotEmpty(fileNameRegularFont, fontTypes, FONT_TYPE_REGULAR);
            addFontIfNotEmpty(fileNameBoldFont, fontTypes, FONT_TYPE_BOLD);

            instance = new FontHelper(FONTS_FOLDER, fontTypes);
        }

        return instance;
    }

    /**
     * Null or empty names are skipped, so the list holds at most two entries, regular before bold.
     */
    private static void addFontIfNotEmpty(final String fileName, final List<FontType> fontTypes, final int fontType) {
        if (fileName != null && !fileName.isEmpty()) {
            fontTypes.add(new FontType(fontType, fileName));
        }
    }
}
