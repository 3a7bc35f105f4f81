/*
 * Holds the immutable data for one row of the configuration navigation list, tagged with the int
 * view type passed to BaseTypedViewModel. The six-argument constructor builds a navigation row
 * with a title, value text, a validity flag, a divider flag and the fragment type the row leads
 * to. The three-argument constructor builds a button row that has only text and an enabled flag.
 * isEnabled is the only field that can change after construction.
 */
package com.pelberio.shared.ui.configuration.navigation.viewmodels;

import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.configuration.navigation.BaseTypedViewModel;

@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class NavigationItem extends BaseTypedViewModel {

    private final boolean isValueValid;
    private final boolean showDivider;
    private final String title;
    private final String text;
    private final BaseFragmentType fragmentType;
    private boolean isEnabled;

    /**
     * isEnabled is not set here and keeps Java's default of false.
     */
    public NavigationItem(int type, String title, String text, boolean isValueValid, boolean showDivider, BaseFragmentType fragmentType) {
        super(type);
        this.title = title;
        this.text = text;
        this.isValueValid = isValueValid;
        this.showDivider = showDivider;
        this.fragmentType = fragmentType;
    }

    /**
     * Title and fragment type are null and isValueValid is false, so the item holder would skip
     * the title and show its warning icon for such an item.
     */
    public NavigationItem(int type, String text, boolean isEnabled) {
        super(type);
        this.title = null;
        this.text = text;
        this.isValueValid = false;
        this.isEnabled = isEnabled;
        this.showDivider = false;
        this.fragmentType = null;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public boolean isValueValid() {
        return isValueValid;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * The button holder reads this flag on each bind, so a change takes effect once the row is
     * bound again.
     */
    public void setIsEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean shouldShowDivider() {
        return showDivider;
    }

    public BaseFragmentType getFragmentType() {
        return fragmentType;
    }
}
